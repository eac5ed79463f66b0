/*
 * Keeps the checked values of a checkbox-style catalog field in the ActionView's shared
 * checked-value list. Each checkbox carries its CatalogItem as its tag. Checking adds the item's
 * value to the field's entry, and unchecking removes it.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client3411624.view.ActionView;

public final class CatalogCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
	private ActionView actionView;
	private FieldInfo fieldInfo;
	
	public CatalogCheckedChangeListener(ActionView actionView, FieldInfo fieldInfo){
		this.actionView = actionView;
		this.fieldInfo = fieldInfo;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		CatalogItem catalogItem = (CatalogItem) buttonView.getTag();
		
		// each entry holds a comma separated list of the checked values of one field
		if(isChecked == true) {
			// A new entry is created when the field has none yet. Otherwise the value is appended
			// to the entry whose title matches the field name.
			if(hasEntry()) {
				for(int i = 0;i < ActionView.getCheckedValues(actionView).size();i ++) {
					if(((StringPair) ActionView.getCheckedValues(actionView).get(i)).title.equals(fieldInfo.name)) {
						// The leading comma lets the search match the first value as well. With
						// subtitle "a,b,", checking b searches ",a,b," for ",b," and finds it, so
						// no duplicate is appended.
						if(("," + ((StringPair) ActionView.getCheckedValues(actionView).get(i)).subtitle).indexOf("," + catalogItem.value + ",") < 0) {
							((StringPair) ActionView.getCheckedValues(actionView).get(i)).subtitle += catalogItem.value + ",";
						}
					}
				}
			}else {
				ActionView.getCheckedValues(actionView).add(new StringPair(actionView, fieldInfo.name, catalogItem.value + ","));
			}
		}else {
			for(int i = 0;i < ActionView.getCheckedValues(actionView).size();i ++) {
				if(((StringPair) ActionView.getCheckedValues(actionView).get(i)).title.equals(fieldInfo.name)) {
					if(("," + ((StringPair) ActionView.getCheckedValues(actionView).get(i)).subtitle).indexOf("," + catalogItem.value + ",") >= 0) {
						StringPair pair = (StringPair) ActionView.getCheckedValues(actionView).get(i);
						// Removal works the same way: in ",a,b," replacing ",a," with "," gives
						// ",b,", and substring(1) drops the added comma to leave "b,".
						pair.subtitle = ("," + pair.subtitle).replace("," + catalogItem.value + ",", ",").substring(1);
					}	
				}
			}
		}
	}

	/**
	 * Reports whether any entry's title equals this field's name.
	 */
	private boolean hasEntry() {
		for(int i = 0;i < ActionView.getCheckedValues(actionView).size();i ++) {
			if(((StringPair) ActionView.getCheckedValues(actionView).get(i)).title.equals(fieldInfo.name)) {
				return true;
			}
		}
		return false;
	}
}
