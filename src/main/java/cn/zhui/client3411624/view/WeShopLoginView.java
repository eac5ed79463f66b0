/*
 * Builds the phone login form in the constructor: it finds the phone, code and send-code views and
 * wires four click listeners, each given this view. The listeners reach the inputs, the keyboard
 * manager and a Handler through the static getters and report problems through showMessage, whose
 * OK goes to LoginEmptyDialogListener. The constructor also sets the activity's title to the login
 * title, passing null as the second argument.
 */
package cn.zhui.client3411624.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.LoginEmptyDialogListener;
import unnamed.FirstLinkClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.SecondLinkClickListener;
import unnamed.SendCodeClickListener;

/** Login with a phone number and the code the server sends to it; links to two partner apps. */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	private EditText phoneInput;
	private EditText codeInput;
	/**
	 * Kept as a field so listeners can change the button through getSendCodeButton.
	 */
	private TextView sendCodeButton;
	private InputMethodManager inputMethodManager;
	/**
	 * Created without a Looper, so it posts to the thread that constructed the view; work posted
	 * from other threads runs there.
	 */
	private Handler uiHandler = new Handler();

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_login, this);
		// Fetched once and shared with the listeners through getInputMethodManager.
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		phoneInput = (EditText) findViewById(R.id.weshop_login_phone);
		codeInput = (EditText) findViewById(R.id.weshop_login_code);
		sendCodeButton = (TextView) findViewById(R.id.weshop_login_getcode);
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.weshop_login_submit).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.weshop_login_link1).setOnClickListener(new FirstLinkClickListener(this));
		findViewById(R.id.weshop_login_link2).setOnClickListener(new SecondLinkClickListener(this));
		activity.updateTitle(activity.getString(R.string.login_title), null);
	}

	public static BaseActivity getBaseActivity(WeShopLoginView v) {
		return v.activity;
	}

	public static EditText getPhoneInput(WeShopLoginView v) {
		return v.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView v) {
		return v.codeInput;
	}

	public static TextView getSendCodeButton(WeShopLoginView v) {
		return v.sendCodeButton;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView v) {
		return v.inputMethodManager;
	}

	public static Handler getUiHandler(WeShopLoginView v) {
		return v.uiHandler;
	}

	public static void showMessage(WeShopLoginView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
				.setPositiveButton(R.string.ok, new LoginEmptyDialogListener(v)).show();
	}
}
