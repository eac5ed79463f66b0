/*
 * Saves the current input of an ActionView's form fields into a Bundle, keyed by each field's
 * name.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client3411624.view.ActionView;

import java.util.ArrayList;

public final class ActionStateSaver implements BundleSaver {
	private ActionView actionView;
	
	public ActionStateSaver(ActionView actionView) {
		this.actionView = actionView;
	}
	
	@Override
	public final void saveState(Bundle bundle)
	{
		// EditText fields store their text and Spinner fields their selected position. Views of
		// other types are not saved, and fields sharing a name overwrite each other.
		for (FieldHolder fieldholder : (ArrayList<FieldHolder>) ActionView.getFieldHolders(actionView)) {
			if (fieldholder.view instanceof EditText) {
				bundle.putString(fieldholder.field.name, ((EditText)fieldholder.view).getText().toString());
			} else if (fieldholder.view instanceof Spinner) {
				bundle.putInt(fieldholder.field.name, ((Spinner)fieldholder.view).getSelectedItemPosition());
			}
        }
    }
}
