package unnamed;

/** One picture of a LayoutImageView block: its address opens it enlarged. */
public class LayoutImageItem {
	public String sourceId = "";
}
