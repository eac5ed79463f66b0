package unnamed;

import android.view.View;

/** Removes a picture whose upload failed from the review's pictures. */
final class DeletePhotoClickListener implements View.OnClickListener {
	private EvaluationImageAdapter adapter;
	private int position;

	DeletePhotoClickListener(EvaluationImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		adapter.getItems().remove(position);
		adapter.notifyDataSetChanged();
	}
}
