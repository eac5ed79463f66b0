package unnamed;

/** The coupon chosen for the order of one shop of a cart; couponId -1: none. */
public class Coupon {
	public boolean selected;
	public int couponId = -1;
	public int shopId;
}
