/*
 * Keeps the evaluation screen's remaining-characters label in step with the comment text by
 * counting down from 140 after every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopEvaluationView;

/**
 * 评论文本的字数限制
 */
public final class CharCountWatcher implements TextWatcher {
	private WeShopEvaluationView evaluationView;

	public CharCountWatcher(WeShopEvaluationView wseValuationView) {
		super();
		this.evaluationView = wseValuationView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The count goes negative past 140 characters, since nothing here trims the input: 150
		// characters show -10.
		int remain = 140 - s.length();
		// Every '#' in remain_chars is replaced with the count.
		WeShopEvaluationView.getRemainText(evaluationView).setText(WeShopEvaluationView.getActivity(evaluationView).getString(R.string.remain_chars).replace("#", String.valueOf(remain)));
	}
}
