package unnamed;

import cn.zhui.client3411624.view.ContentShowView;

/**
 * Callback whose onRefresh() passes the view's current contentshowInfo to the activity's
 * showDetail.
 */
public final class ContentInfoAction implements Callback {
    private ContentShowView contentView;

    public ContentInfoAction(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override
    public final void onRefresh() {
        this.contentView.context.showDetail(this.contentView.contentshowInfo);
    }
}
