package unnamed;

/**
 * A row of a cart being checked out: a line (name, price, quantity) or, with a null name, the
 * summary of one seller's lines (remark, count, subtotal, discount, delivery options, note, tag).
 */
public class OrderCartItem {
	public String name;
	public double price;
	public int quantity;
	public long itemId;
	public long skuId;
	public String remark;
	public String subtotal;
	public Discount discount;
	public boolean hasOptions;
	public int groupId;
	public int noteFlag;
	public String note;
	public int tagFlag;
	public String tag;

	public static class Discount {
		private String text;

		public Discount(String text) {
			this.text = text;
		}

		public String getDisplayText() {
			return text;
		}
	}
}
