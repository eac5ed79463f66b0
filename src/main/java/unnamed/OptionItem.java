/*
 * Pairs a menu row's title with a type that selects its click action.
 */
package unnamed;

import cn.zhui.client3411624.OptionListActivity;

final public class OptionItem {

	String title = "";
	int type = 0;

	public OptionItem(OptionListActivity activity, String _title, int _type) {
		title = _title;
		type = _type;
	}

}
