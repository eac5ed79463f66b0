package unnamed;

/** Told where a list is scrolled to (through its ListConfig). */
public interface ScrollListener {
	void onScroll(int firstVisible, int visibleCount, int totalCount);
}
