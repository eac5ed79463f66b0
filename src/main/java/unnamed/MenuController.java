/*
 * Hands a new options menu to the content view and reloads its top menu, passing true only when
 * OrgURL is not empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3411624.view.ContentShowView;

public class MenuController {

	public final ContentShowView contentView;

	public MenuController(ContentShowView contentView){
		this.contentView = contentView;
	}

	public void updateMenu(Menu menu){
		this.contentView.mMenu = menu;
        // 刷新顶部菜单
        this.contentView.reloadMenu(!this.contentView.OrgURL.equals(""));
	}

}
