/*
 * Compass starts enabled.
 */
package com.google.android.gms.maps;

/** Stand-in for Google Maps' UiSettings. */
public final class UiSettings {
	private boolean compass = true;

	public void setCompassEnabled(boolean enabled) {
		compass = enabled;
	}

	public boolean isCompassEnabled() {
		return compass;
	}
}
