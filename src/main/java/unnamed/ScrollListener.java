package unnamed;

/** Told by a list widget where its rows stand after each scroll. */
public interface ScrollListener {
	void onScroll(int firstVisible, int visibleCount, int totalCount);
}
