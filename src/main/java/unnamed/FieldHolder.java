package unnamed;

import java.util.ArrayList;

import android.view.View;

/** A form field with the view that edits it and, for lists, the options in spinner order. */
public class FieldHolder {
	public FieldInfo field;
	public View view;
	public ArrayList options;

	public FieldHolder(FieldInfo field, View view) {
		this.field = field;
		this.view = view;
		this.options = new ArrayList(field.options);
	}
}
