/*
 * Wraps SharedPreferences so each put is written at once with commit(), which blocks until stored;
 * reads go straight to the preferences.
 */
package unnamed;

import android.content.SharedPreferences;

/** Preferences that are saved as soon as they are put. */
public final class PrefStore {
	private SharedPreferences prefs;

	public PrefStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
