package unnamed;

/** An answered request of a page: the answer and what was asked. */
public class PageHolder {
	public ActionResponse result;
	public PageRequest request;

	public PageHolder(ActionResponse result, PageRequest request) {
		this.result = result;
		this.request = request;
	}
}
