package unnamed;

/** The last row of a list while more pages follow; tapping it loads the next page. */
public class LoadMoreItem {
	public String label;

	public LoadMoreItem(String label) {
		this.label = label;
	}
}
