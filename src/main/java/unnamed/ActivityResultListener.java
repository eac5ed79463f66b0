package unnamed;

import android.content.Intent;

/** Receives the results that reach a page's activity. */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
