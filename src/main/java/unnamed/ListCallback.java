package unnamed;

/** Load-more hook of a paged list. */
public interface ListCallback {
	void onLoad();
}
