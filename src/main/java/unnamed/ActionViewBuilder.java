/*
 * Builds the content of an ActionView from its loaded response and then marks the view loaded. For
 * displayType 0 it adds one view per response field, then a right-aligned row with one button per
 * response action, each wired to ActionButtonClickListener. Other display types are built by
 * ActionView.addResponseView. Afterwards it sets the activity title and flags the view as loaded.
 * It then replays any activity result that ActivityResultHandler stored while loading was still in
 * progress.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ActionView;

import java.util.ArrayList;

public final class ActionViewBuilder implements Runnable {
	final ActionView actionView;
	
	public ActionViewBuilder(ActionView actionView) {
		this.actionView = actionView;
	}
	
	@Override
	public final void run()
    {
        if (ActionView.getResponse(actionView).displayType == 0) {
            int i = ActionView.getResponse(actionView).fields.size();
            for (int j = 0; j < i; j++) {
               // A field whose view fails to build is skipped silently so the remaining fields
               // still appear; j is passed as the field's index.
               try {
				ActionView.addFieldView(actionView, ActionView.getContentLayout(actionView), (FieldInfo)ActionView.getResponse(actionView).fields.get(j), j);
               } catch (Exception exception) { }
            }
            ActionView.finishFieldViews(actionView);
            LinearLayout linearlayout = new LinearLayout(ActionView.getActivity(actionView));
            android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearlayout.setLayoutParams(layoutparams);
            linearlayout.setOrientation(LinearLayout.HORIZONTAL);
            linearlayout.setGravity(Gravity.TOP | Gravity.RIGHT);
            if (ActionView.getResponse(actionView).actions != null && ActionView.getResponse(actionView).actions.size() > 0) {
                for (int k = 0; k < ActionView.getResponse(actionView).actions.size(); k++) {
                    Button button = new Button(ActionView.getActivity(actionView));
                    button.setBackgroundResource(R.drawable.form_button_bg);
                    button.setTextColor(actionView.getResources().getColor(R.color.button_text_normal));
                    button.setText(((ActionItem)ActionView.getResponse(actionView).actions.get(k)).title);
                    // Text size is in scaled pixels, while the padding and margins are raw pixels.
                    button.setTextSize(20F);
                    button.setPadding(60, 15, 60, 15);
                    ActionItem actionitem = (ActionItem)ActionView.getResponse(actionView).actions.get(k);
                    ArrayList arraylist = ActionView.getResponse(actionView).fields;
                    button.setOnClickListener(new ActionButtonClickListener(this, actionitem, arraylist));
                    android.widget.LinearLayout.LayoutParams buttonParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    buttonParams.setMargins(0, 20, 8, 0);
                    linearlayout.addView(button, buttonParams);
                    // The row is removed and re-added for every button so it stays a single child
                    // placed after the fields; removing it before it has been added has no effect.
                    ActionView.getContentLayout(actionView).removeView(linearlayout);
                    ActionView.getContentLayout(actionView).addView(linearlayout, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }

            }
        } else {
            ActionView.addResponseView(actionView, ActionView.getContentLayout(actionView), ActionView.getResponse(actionView));
        }
        ActionView.getActivity(actionView).updateTitle(ActionView.getResponse(actionView).title, null);
        // The loaded flag is set before the stored result is replayed, because from then on
        // ActivityResultHandler handles new results directly instead of storing them.
        ActionView.setLoaded(actionView, Boolean.valueOf(true));
        // deliver an activity result that arrived before loading finished
        if (ActionView.hasPendingResult(actionView)) {
        	actionView.handleActivityResult(ActionView.getPendingRequestCode(actionView), ActionView.getPendingResultCode(actionView), ActionView.getPendingData(actionView));
            ActionView.setPendingResult(actionView, Boolean.valueOf(false));
        }
    }

}
