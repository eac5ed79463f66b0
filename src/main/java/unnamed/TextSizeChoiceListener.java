/*
 * Dialog choice handler for the text size. It saves the chosen text appearance to preferences,
 * closes the dialog and reloads the content so it is redrawn in the new size.
 */
package unnamed;

import android.content.DialogInterface;

/** Keeps the chosen text size and shows the content in it. */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * Indexed by the clicked item, so the dialog's choices must be small, medium and large in that
	 * order.
	 */
	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
			android.R.style.TextAppearance_Large };
	private TextSizeMenuListener menuListener;

	TextSizeChoiceListener(TextSizeMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// commit writes at once, so the reload below already reads the new size.
		menuListener.contentView.preferences.edit().putInt("txtSize", SIZES[which]).commit();
		menuListener.contentView.dialog.dismiss();
		new LoadDataRunnable(menuListener.contentView).run();
	}
}
