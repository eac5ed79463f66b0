package unnamed;

/** Refresh hook a page hands to its host. */
public interface Callback {
	void onRefresh();
}
