package unnamed;

import android.os.Bundle;

/** Saves a page's state with its activity's. */
public interface BundleSaver {
	void saveState(Bundle bundle);
}
