package unnamed;

import java.io.Serializable;

/**
 * The group an opened action belongs to, handed to the page it opens. mode 0 lets the home hint
 * icon open the first item.
 */
public class InnerItem implements Serializable {
	public boolean isGroup;
	public ActionGroup group;
	public ActionItem selected;
	public int mode;

	public InnerItem(boolean isGroup, ActionGroup group, ActionItem selected) {
		this.isGroup = isGroup;
		this.group = group;
		this.selected = selected;
	}
}
