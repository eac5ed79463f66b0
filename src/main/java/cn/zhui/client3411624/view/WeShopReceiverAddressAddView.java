/*
 * Builds the receiver address form in code and holds its state for the listeners that act on it.
 * The constructor lays out a row of three area labels, four text fields, a default checkbox and a
 * save button. setup picks the ReceiverInfo to edit and fills the fields when modifying. Only then
 * does it attach the area-row, save and activity-result listeners. Those listeners reach the
 * fields, the chosen cities, the handler and the mode through the static accessors.
 */
package cn.zhui.client3411624.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.AddressSaveClickListener;
import unnamed.CityPickerClickListener;
import unnamed.CityResultListener;
import unnamed.AddressEmptyDialogListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * The receiver form (action 211 new, 213 modify with extra "IsModify"): province, city and district
 * from the area picker, street, name, mobile, postcode and whether it is the default.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * Public and created in setup, so it is null until setup runs.
	 */
	public Dialog progressDialog;
	private final Handler handler = new Handler();
	/**
	 * Index 0 is the province, 1 the city and 2 the district, as the getters name them.
	 */
	private final TextView[] areaTexts = new TextView[3];
	private final EditText addressEdit, nameEdit, mobileEdit, postCodeEdit;
	private final CheckBox defaultBox;
	private final Button saveButton;
	private final LinearLayout areaRow;
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private boolean modify;
	/**
	 * Set only through setSelectedCities, so it is null until something calls that.
	 */
	private ArrayList selectedCities;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		areaRow = new LinearLayout(context);
		for (int i = 0; i < 3; i++) {
			areaTexts[i] = new TextView(context);
			areaTexts[i].setPadding(16, 16, 16, 16);
			areaRow.addView(areaTexts[i]);
		}
		// Only the first label gets a hint; the other two start empty.
		areaTexts[0].setHint(R.string.msv_info_error_invoice_area);
		addView(areaRow);
		// Each call adds its field to the view, so these four lines fix the fields' order on
		// screen.
		addressEdit = edit(context, R.string.receiver_street);
		nameEdit = edit(context, R.string.receiver_name);
		mobileEdit = edit(context, R.string.receiver_mobile);
		postCodeEdit = edit(context, R.string.receiver_postcode);
		defaultBox = new CheckBox(context);
		defaultBox.setText(R.string.receiver_set_default);
		defaultBox.setTextColor(0xFF333333);
		addView(defaultBox);
		saveButton = new Button(context);
		saveButton.setText(R.string.save);
		addView(saveButton);
	}

	private EditText edit(Context context, int hint) {
		EditText edit = new EditText(context);
		edit.setHint(hint);
		addView(edit);
		return edit;
	}

	public void setup(BaseActivity activity, boolean modify, ReceiverInfo info) {
		this.activity = activity;
		this.modify = modify;
		// A new address gets a new ReceiverInfo; when modifying, the passed one is kept and is
		// what getReceiverInfo returns.
		receiverInfo = modify ? info : new ReceiverInfo();
		progressDialog = LoadingDialog.create(activity);
		if (modify) {
			// Splits into at most 4 pieces: the first three words and the rest. The loop fills
			// only pieces that have another piece after them, so "P C D 5 Road" fills all three
			// labels, while "P C" fills only the province, with "P".
			String[] parts = info.fullAddress.split(" ", 4);
			for (int i = 0; i < 3 && i < parts.length - 1; i++)
				areaTexts[i].setText(parts[i]);
			addressEdit.setText(info.address);
			nameEdit.setText(info.receiverName);
			mobileEdit.setText(info.mobileNumber);
			postCodeEdit.setText(info.postCode);
			defaultBox.setChecked(info.isDefault);
		}
		// Listeners are attached here rather than in the constructor, after the activity, mode and
		// ReceiverInfo above are set.
		areaRow.setOnClickListener(new CityPickerClickListener(this));
		saveButton.setOnClickListener(new AddressSaveClickListener(this));
		activity.addActivityResultListener(new CityResultListener(this));
	}

	public static BaseActivity getBaseActivity(WeShopReceiverAddressAddView v) {
		return v.activity;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView v) {
		return v.receiverInfo;
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView v) {
		return v.areaTexts[0];
	}

	public static TextView getCityText(WeShopReceiverAddressAddView v) {
		return v.areaTexts[1];
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView v) {
		return v.areaTexts[2];
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView v) {
		return v.addressEdit;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView v) {
		return v.nameEdit;
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView v) {
		return v.mobileEdit;
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView v) {
		return v.postCodeEdit;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView v) {
		return v.defaultBox.isChecked();
	}

	public static boolean isModify(WeShopReceiverAddressAddView v) {
		return v.modify;
	}

	public static ArrayList getSelectedCities(WeShopReceiverAddressAddView v) {
		return v.selectedCities;
	}

	public static void setSelectedCities(WeShopReceiverAddressAddView v, ArrayList cities) {
		v.selectedCities = cities;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView v) {
		return v.handler;
	}

	public static void showError(WeShopReceiverAddressAddView v, BaseActivity activity, String message) {
		// The OK button gets an AddressEmptyDialogListener for this view.
		new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
				.setPositiveButton(R.string.ok, new AddressEmptyDialogListener(v)).show();
	}
}
