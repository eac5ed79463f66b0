/*
 * Footer view for XListView that inflates list_footer and switches its status text and progress
 * bar by state. setState picks which parts are visible. setBottomMargin and getBottomMargin move
 * the footer body, and collapse and expand set the body height to zero or back to wrap content.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.XListView;

public final class LoadingFooter extends LinearLayout {

    private View bodyView;
    private View progressView;
    private TextView statusText;
    private Context context;

    public LoadingFooter(XListView listView, Context context) {
        super(context);

        this.context = context;
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.list_footer, null);
        addView(layout);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));

        bodyView = layout.findViewById(R.id.ll_header_body);
        progressView = layout.findViewById(R.id.pb_loading_header);
        statusText = (TextView) layout.findViewById(R.id.tv_header_status);
    }

    public final void setState(int state) {
        // Both views are hidden first, so each state only has to turn on what it shows.
        statusText.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.INVISIBLE);

        // State 1 shows the release text. State 2 shows the progress bar and leaves the status
        // text as it was. State 0 removes both from layout with GONE, and any other value shows
        // the load-more text.
        if (state == 1) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.footer_release);
        } else if (state == 2) {
            progressView.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
        } else if (state == 0) {
        	statusText.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.footer_load_more);
        }
    }

    /**
     * Sets the bottom margin of the footer body; negative values are ignored.
     *
     * @param height
     */
    public final void setBottomMargin(int height) {
        if (height < 0) return;
        // The cast to LinearLayout.LayoutParams holds only while list_footer keeps ll_header_body
        // inside a LinearLayout; getBottomMargin, collapse and expand rely on the same cast.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bodyView
                .getLayoutParams();
        lp.bottomMargin = height;
        bodyView.setLayoutParams(lp);
    }

    /**
     * Returns the bottom margin of the footer body.
     *
     * @return
     */
    public final int getBottomMargin() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bodyView
                .getLayoutParams();
        return lp.bottomMargin;
    }

    public final void collapse() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bodyView
                .getLayoutParams();
        // A height of 0 hides the body content without removing the footer; expand undoes this by
        // going back to WRAP_CONTENT.
        lp.height = 0;
        bodyView.setLayoutParams(lp);
    }

    public final void expand() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bodyView
                .getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        bodyView.setLayoutParams(lp);
    }
}
