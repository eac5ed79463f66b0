/*
 * Uploads one evaluation photo in the background and tracks its state on the adapter entry at the
 * given position. The constructor resets the entry to "uploading, 0%". The background step encodes
 * the file as PNG and posts it with the adapter and entry to HttpClient.upload. On success
 * onPostExecute records the returned PicItem and sets progress to 100. On an exception,
 * UploadResetRunnable marks the entry failed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopEvaluationView;

public final class ImageUploadTask extends AsyncTask
{
	private PicItem result;
	/**
	 * Index into the adapter's list; the task reads the entry again at each step rather than
	 * keeping it.
	 */
	int position;
	final WeShopEvaluationView evaluationView;

	public ImageUploadTask(WeShopEvaluationView owner, int index)
	{
		this.evaluationView=owner;
		this.position = index;
		// Clearing failed and progress first hides the delete button and shows a full mask at 0%
		// before the upload begins.
		WeShopEvaluationView.imageAdapter(this.evaluationView).getEntry(this.position).failed = 0;
		WeShopEvaluationView.imageAdapter(this.evaluationView).getEntry(this.position).progress = 0;
		WeShopEvaluationView.imageAdapter(this.evaluationView).notifyDataSetChanged();
	}
	protected final Object doInBackground(Object[] params)
	{
		return uploadPicture();
	}
	private PicItem uploadPicture()
	{
		try
		{
			byte[] bytes = null;
			// Only type 1 entries are read from disk. For any other type the upload file carries
			// null bytes under the same name and content type.
			if (1 == WeShopEvaluationView.imageAdapter(this.evaluationView).getEntry(this.position).type)
			{
				Bitmap bitmap = BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(this.evaluationView, WeShopEvaluationView.imageAdapter(this.evaluationView).getEntry(this.position).imageId));
				bytes = ImageUtils.bitmapToPngBytes(bitmap, false);
			}
			UploadFile file = new UploadFile("Camera.png", bytes, WeShopEvaluationView.imageAdapter(this.evaluationView).getEntry(this.position).imageId+"", "image/png");
			this.result = new PicItem(HttpClient.upload(WeShopEvaluationView.getActivity(this.evaluationView), WeShopEvaluationView.getActivity(this.evaluationView).getString(R.string.upload_service_url)+"/PicUpload."+UrlHelper.extension, "itemId=0&picType=2"+UrlHelper.getCommonParams(WeShopEvaluationView.getActivity(this.evaluationView)),  new UploadFile[]{file}, WeShopEvaluationView.getUiHandler(this.evaluationView), WeShopEvaluationView.imageAdapter(this.evaluationView),  WeShopEvaluationView.imageAdapter(this.evaluationView).getEntry(this.position)));
			return this.result;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// The reset is posted to the UI handler because adapter changes must not happen on
			// this background thread.
			WeShopEvaluationView.getUiHandler(this.evaluationView).post(new UploadResetRunnable(this));
		}
		return null;
	}

	/**
	 * Runs on the UI thread after the upload and marks the entry as complete; a failed upload
	 * (null) stays as UploadResetRunnable marked it.
	 */
	protected final void onPostExecute(Object result){
		PicItem picItem = (PicItem)result;
		if (picItem == null)
			return;
		// Successful uploads collect in the view's uploaded list; progress 100 makes the adapter
		// hide the mask and percent label.
		WeShopEvaluationView.getUploadedPics(this.evaluationView).add(picItem);
		WeShopEvaluationView.imageAdapter(this.evaluationView).getEntry(this.position).progress = 100;
		WeShopEvaluationView.imageAdapter(this.evaluationView).notifyDataSetChanged();
	}
}
