/*
 * Sends the evaluation on its own thread and posts the outcome back through the evaluation view's
 * UI handler. Comment mode calls ApiClient.submitComment. Otherwise it builds an order-finish URL
 * from the text and picture ids and reads StatusInfo from the response. Each outcome posts one
 * runnable: a message on failure, or a toast and finish on success. Any exception shows its
 * message.
 */
package unnamed;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitTask implements Runnable {

	SubmitTask(SubmitClickListener parent, String fids) {
		this.clickListener = parent;
		this.picIds = fids;
	}

	final SubmitClickListener clickListener;

	/**
	 * 评论提交时图片id字串
	 */
	private String picIds;

	@Override
	public void run() {
		try {
			// picIds is the comma-joined list from SubmitClickListener, empty when no picture was
			// uploaded.
			String content = WeShopEvaluationView.getContentEdit(clickListener.evaluationView).getText().toString();
			// 只有图片没有文字时使用默认内容
			if (content.equals("") && !picIds.equals("")) {
				content = WeShopEvaluationView.getActivity(clickListener.evaluationView).getString(R.string.evaluation_default);
			}
			if (clickListener.actionItem.commentMode) {
				CommentSubmitResult commentSubmitResultResult = ApiClient.submitComment(WeShopEvaluationView.getActivity(clickListener.evaluationView),
						0L, content, 0L, 0L, 0L, picIds, WeShopEvaluationView.getOrderParams(clickListener.evaluationView));
				if (!commentSubmitResultResult.status.success) { // 判断响应状态为既为提交不成功
					// 提交出错
					WeShopEvaluationView.getUiHandler(clickListener.evaluationView).post(new ShowSubmitResultRunnable(this, commentSubmitResultResult));
				} else {
					WeShopEvaluationView.getUiHandler(clickListener.evaluationView).post(new SubmitSuccessRunnable(this));
				}
			} else {
				BaseActivity activity = WeShopEvaluationView.getActivity(clickListener.evaluationView);
				String detailIdStr = WeShopEvaluationView.getOrderParams(clickListener.evaluationView);
				// With order params a=1, text hello and picIds "5,9," the URL ends in
				// ?a=1&msg=hello&PicIds=5%2C9%2C followed by the common parameters.
				// URLEncoder.encode without a charset uses the platform default encoding.
				String url = UrlHelper.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + UrlHelper.extension + "?" + detailIdStr +
						"&msg=" + URLEncoder.encode(content) + "&PicIds=" + URLEncoder.encode(picIds)
						+ UrlHelper.getCommonParams(activity);
				// Only the StatusInfo object of the response is read.
				ApiResponse statusResult = new ApiResponse(HttpClient.request(activity, url, 0, true, false).optJSONObject("StatusInfo"));
				if (!statusResult.success) {
					WeShopEvaluationView.getUiHandler(clickListener.evaluationView).post(new ShowStatusErrorRunnable(this, statusResult));
				} else {
					WeShopEvaluationView.getUiHandler(clickListener.evaluationView).post(new SubmitOkRunnable(this));
				}
			}
		} catch (Exception e) {
			// Exceptions from either path are caught and posted, so the thread ends without
			// throwing.
			WeShopEvaluationView.getUiHandler(clickListener.evaluationView)
					.post(new ShowExceptionRunnable(this, e));
		}
	}
}
