package unnamed;

/** Told when a page goes away for good. */
public interface DestroyCallback {
	void onDestroy();
}
