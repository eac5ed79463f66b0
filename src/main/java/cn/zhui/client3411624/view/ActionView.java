/*
 * Builds and drives a server-described page inside a scroll view. setup stores the page, registers
 * result, state-saving and refresh hooks with the activity, and posts a builder; the builder fills
 * the page through addFieldView, finishFieldViews and addResponseView. runAction gathers the
 * values of the field holders, checked boxes, photo and file into a query string, stores it as
 * requestParams, shows the progress dialog and starts retryRunnable on a new thread. refreshViews
 * swaps lastAnswer in as the page and rebuilds it on the UI thread. showResult offers choices
 * after a failed request, and static accessors let helper classes in another package share this
 * state.
 */
package cn.zhui.client3411624.view;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionDialogClickListener;
import unnamed.ActionImageClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemView;
import unnamed.ActionLauncher;
import unnamed.ActionResponse;
import unnamed.ActionResultCallback;
import unnamed.ActionRunner;
import unnamed.ActionStateSaver;
import unnamed.ActionViewBuilder;
import unnamed.ActivityResultHandler;
import unnamed.ApiResponse;
import unnamed.CameraCaptureClickListener;
import unnamed.CatalogCheckedChangeListener;
import unnamed.CatalogItem;
import unnamed.CatalogItemSelectedListener;
import unnamed.CheckBoxItemView;
import unnamed.ClearImageClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.CommentItemView;
import unnamed.CommentTextWatcher;
import unnamed.DismissDialogListener;
import unnamed.EmptyDialogClickListener;
import unnamed.FieldHolder;
import unnamed.FieldInfo;
import unnamed.FileChooserClickListener;
import unnamed.ImageHolder;
import unnamed.LoadingDialog;
import unnamed.NoOpEditorActionListener;
import unnamed.PageHolder;
import unnamed.PageRequest;
import unnamed.ResultDialogClickListener;
import unnamed.ResultLinkClickListener;
import unnamed.StringPair;

/**
 * A page the server describes: a form of fields with a row of action buttons, or a result with
 * the action it links to. Pressing a button sends the fields' values to that action; the answer
 * replaces the page, or a failure lists what can be done next.
 */
public class ActionView extends LinearLayout {
	/**
	 * Created on the thread that builds the view; refreshViews queues its rebuild steps on it so
	 * they run in order.
	 */
	public Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionResponse response;
	/**
	 * The newest answer. refreshViews turns it into the page's response, so it must be set before
	 * refreshViews is called.
	 */
	private ActionResponse lastAnswer;
	private LinearLayout contentLayout;
	/**
	 * One holder per field whose value is read from a widget: spinner, checkbox group, comment
	 * input or text field. Image, photo and file fields add none; photo and file values travel
	 * through imageUri and fileUri instead.
	 */
	private final ArrayList fieldHolders = new ArrayList();
	/**
	 * Name and value pairs (title and subtitle) for checked boxes. runAction appends each one, and
	 * a rebuild clears them.
	 */
	private final ArrayList checkedValues = new ArrayList();
	/**
	 * Null means nothing is attached, so runAction adds no parameter for it; a rebuild resets both
	 * to null.
	 */
	private Uri fileUri;
	private Uri imageUri;
	private String fileField;
	private String photoField;
	private View fileSelectView;
	private View fileInfoView;
	private TextView fileInfoText;
	private ImageHolder imageHolder;
	private LoadingDialog progressDialog;
	private ActionRunner retryRunnable;
	/**
	 * The request built by the last runAction. refreshViews reads its uiControl, so a refresh must
	 * follow a runAction.
	 */
	private ActionItem requestParams;
	private boolean loaded;
	private boolean running;
	private boolean pendingResult;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingData;
	private int shareType;

	public ActionView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// The content sits in a scroll view that fills this view, so long forms can scroll.
		ScrollView scroll = new ScrollView(context);
		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(VERTICAL);
		contentLayout.setPadding(16, 16, 16, 16);
		scroll.addView(contentLayout);
		addView(scroll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setup(BaseActivity activity, ActionItem item, ActionResponse response, int shareType) {
		this.activity = activity;
		this.actionItem = item;
		this.response = response;
		this.shareType = shareType;
		progressDialog = LoadingDialog.create(activity);
		retryRunnable = new ActionRunner(this);
		// The hooks are registered before the build is posted, so activity results and saved state
		// reach this view.
		activity.addActivityResultListener(new ActivityResultHandler(this));
		activity.addBundleSaver(new ActionStateSaver(this));
		activity.refreshCallback = new ActionResultCallback(this, response);
		// Posted rather than run, so the page is built after setup returns.
		handler.post(new ActionViewBuilder(this));
	}

	/** A failed request: its message, then its actions, a retry (unless barred) and close. */
	public void showResult(ApiResponse status) {
		// Labels go in a fixed order: server actions first, then retry unless retryDisabled, then
		// close always last. For example, two actions with retry allowed give [a1, a2, retry,
		// close]; these indexes reach the click listener.
		ArrayList labels = new ArrayList();
		for (int i = 0; i < status.actions.size(); i++)
			labels.add(((ActionItem) status.actions.get(i)).title);
		if (!status.retryDisabled)
			labels.add(activity.getString(R.string.prompt_simple_retry));
		labels.add(activity.getString(R.string.close_text));
		// The same array is handed to the click listener together with the status.
		CharSequence[] items = (CharSequence[]) labels.toArray(new CharSequence[0]);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new ActionDialogClickListener(this, status, items)).show();
	}

	/** 1: the camera's photo; 3: the file picked in the file list. */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 acts only when a photo field was built. It reads camera.jpg from the app's
		// files directory on external storage, shows the decoded image and reveals the clear
		// button.
		if (requestCode == 1 && imageHolder != null) {
			File photo = new File(Environment.getExternalStorageDirectory(), "Android/data/" + activity.getPackageName()
					+ "/files/camera.jpg");
			imageUri = Uri.fromFile(photo);
			imageHolder.imageView.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
			imageHolder.clearButton.setVisibility(VISIBLE);
		} else if (requestCode == 3 && fileSelectView != null && data != null && data.getData() != null) {
			fileUri = data.getData();
			fileInfoText.setText(fileUri.getLastPathSegment());
			fileSelectView.setVisibility(GONE);
			fileInfoView.setVisibility(VISIBLE);
		}
	}

	public static BaseActivity getActivity(ActionView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(ActionView v) {
		return v.actionItem;
	}

	public static ActionResponse getResponse(ActionView v) {
		return v.response;
	}

	public static LinearLayout getContentLayout(ActionView v) {
		return v.contentLayout;
	}

	/** One row per field, by its type. */
	public static void addFieldView(ActionView v, LinearLayout layout, FieldInfo field, int index) {
		Context ctx = v.activity;
		// Comment fields draw no label; other fields get one unless their title is empty.
		if (field.type != 7 && !field.title.equals("")) {
			TextView label = new TextView(ctx);
			label.setText(field.title);
			layout.addView(label);
		}
		// Type 2 builds a spinner, 3 checkboxes, 4 an image, 5 a photo capture, 6 a file chooser
		// and 7 a comment box; any other type builds a plain text field.
		switch (field.type) {
		case 2: {
			Spinner spinner = new Spinner(ctx);
			v.fieldHolders.add(new FieldHolder(field, spinner));
			spinner.setAdapter(optionAdapter(v, field.options));
			layout.addView(spinner);
			break;
		}
		case 3: {
			LinearLayout boxes = new LinearLayout(ctx);
			boxes.setOrientation(VERTICAL);
			for (int i = 0; i < field.options.size(); i++) {
				CatalogItem option = (CatalogItem) field.options.get(i);
				CheckBoxItemView row = new CheckBoxItemView(v, ctx);
				row.checkBox.setText(option.name);
				// Each checkbox keeps its option as its tag, where the checked-change listener can
				// reach it.
				row.checkBox.setTag(option);
				row.checkBox.setOnCheckedChangeListener(new CatalogCheckedChangeListener(v, field));
				boxes.addView(row);
			}
			v.fieldHolders.add(new FieldHolder(field, boxes));
			layout.addView(boxes);
			break;
		}
		case 4: {
			ImageView image = new ImageView(ctx);
			v.activity.imageLoader.loadImage(ctx, field.value, image, v.activity.defaultImage, 0, 0, null, 0);
			image.setOnClickListener(new ActionImageClickListener(v, field));
			layout.addView(image, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			break;
		}
		case 5: {
			// A page keeps one photo field: a second type-5 field replaces photoField and
			// imageHolder. Type 6 likewise keeps one file field.
			v.photoField = field.name;
			Button take = new Button(ctx);
			take.setText(R.string.take_photo);
			take.setOnClickListener(new CameraCaptureClickListener(v));
			layout.addView(take);
			v.imageHolder = new ImageHolder();
			v.imageHolder.imageView = new ImageView(ctx);
			layout.addView(v.imageHolder.imageView,
					new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			Button clear = new Button(ctx);
			clear.setText(R.string.remove_text);
			clear.setVisibility(GONE);
			clear.setOnClickListener(new ClearPhotoClickListener(v));
			v.imageHolder.clearButton = clear;
			layout.addView(clear);
			break;
		}
		case 6: {
			v.fileField = field.name;
			Button choose = new Button(ctx);
			choose.setText(R.string.choose_file);
			choose.setOnClickListener(new FileChooserClickListener(v));
			v.fileSelectView = choose;
			layout.addView(choose);
			LinearLayout info = new LinearLayout(ctx);
			v.fileInfoText = new TextView(ctx);
			info.addView(v.fileInfoText);
			Button remove = new Button(ctx);
			remove.setText(R.string.remove_text);
			remove.setOnClickListener(new ClearImageClickListener(v));
			info.addView(remove);
			info.setVisibility(GONE);
			v.fileInfoView = info;
			layout.addView(info);
			break;
		}
		case 7: {
			CommentItemView comment = new CommentItemView(v, ctx);
			comment.input.setText(field.value);
			comment.input.addTextChangedListener(new CommentTextWatcher(v, comment));
			comment.input.setOnEditorActionListener(new NoOpEditorActionListener(v));
			// The comment's button sends with the current response's first action, and does
			// nothing if the response has no actions.
			comment.button.setOnClickListener(new OnClickListener() {
				public void onClick(View button) {
					if (v.response.actions.size() > 0)
						runAction(v, button.getContext(), (ActionItem) v.response.actions.get(0), v.response.fields);
				}
			});
			v.fieldHolders.add(new FieldHolder(field, comment.input));
			layout.addView(comment);
			break;
		}
		default: {
			EditText edit = new EditText(ctx);
			edit.setText(field.value);
			edit.setOnEditorActionListener(new NoOpEditorActionListener(v));
			v.fieldHolders.add(new FieldHolder(field, edit));
			layout.addView(edit);
		}
		}
	}

	/**
	 * Shows only the option names. runAction maps a selected position back to a value by index, so
	 * this order must match the options list.
	 */
	private static ArrayAdapter optionAdapter(ActionView v, ArrayList options) {
		String[] names = new String[options.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = ((CatalogItem) options.get(i)).name;
		ArrayAdapter adapter = new ArrayAdapter(v.activity, R.layout.spinner_item, names);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		return adapter;
	}

	/** Links each dependent list to its parent list, and puts back values saved before. */
	public static void finishFieldViews(ActionView v) {
		// Each child with a non-empty parent name gives the spinner of that name a listener. A
		// spinner holds only one such listener, so when children B and C both name A, C's listener
		// is the one left on A.
		for (int i = 0; i < v.fieldHolders.size(); i++) {
			FieldHolder child = (FieldHolder) v.fieldHolders.get(i);
			for (int j = 0; j < v.fieldHolders.size() && !child.field.parent.equals(""); j++) {
				FieldHolder parent = (FieldHolder) v.fieldHolders.get(j);
				if (parent.field.name.equals(child.field.parent) && parent.view instanceof Spinner)
					((Spinner) parent.view).setOnItemSelectedListener(new CatalogItemSelectedListener(v, child, parent));
			}
			// Saved values are put back by field name: text fields get a string and spinners a
			// position. Other view types are left as they are.
			if (v.activity.savedState != null && v.activity.savedState.containsKey(child.field.name)) {
				if (child.view instanceof EditText)
					((EditText) child.view).setText(v.activity.savedState.getString(child.field.name));
				else if (child.view instanceof Spinner)
					((Spinner) child.view).setSelection(v.activity.savedState.getInt(child.field.name));
			}
		}
	}

	/** A result page: its text and the action it links to. */
	public static void addResponseView(ActionView v, LinearLayout layout, ActionResponse response) {
		TextView text = new TextView(v.activity);
		text.setText(response.text);
		layout.addView(text);
		// Only the first action becomes a link; any later actions are not shown.
		if (response.actions.size() > 0) {
			ActionItem link = (ActionItem) response.actions.get(0);
			ActionItemView row = new ActionItemView(v, v.activity);
			row.actionButton.setText(link.title);
			if (!link.iconUrl.equals(""))
				v.activity.imageLoader.loadImage(v.activity, link.iconUrl, row.icon, null, 0, 0, null, 0);
			row.actionButton.setOnClickListener(new ResultLinkClickListener(v, response));
			layout.addView(row);
		}
	}

	public static boolean isLoaded(ActionView v) {
		return v.loaded;
	}

	/**
	 * The Boolean is unboxed, so passing null throws a NullPointerException; setPendingResult
	 * behaves the same way.
	 */
	public static void setLoaded(ActionView v, Boolean value) {
		v.loaded = value;
	}

	public static boolean hasPendingResult(ActionView v) {
		return v.pendingResult;
	}

	public static void setPendingResult(ActionView v, Boolean value) {
		v.pendingResult = value;
	}

	public static int getPendingRequestCode(ActionView v) {
		return v.pendingRequestCode;
	}

	public static void setPendingRequestCode(ActionView v, int value) {
		v.pendingRequestCode = value;
	}

	public static int getPendingResultCode(ActionView v) {
		return v.pendingResultCode;
	}

	public static void setPendingResultCode(ActionView v, int value) {
		v.pendingResultCode = value;
	}

	public static Intent getPendingData(ActionView v) {
		return v.pendingData;
	}

	public static void setPendingData(ActionView v, Intent value) {
		v.pendingData = value;
	}

	public static ArrayList getCheckedValues(ActionView v) {
		return v.checkedValues;
	}

	public static ArrayList getFieldHolders(ActionView v) {
		return v.fieldHolders;
	}

	public static void setFileUri(ActionView v, Uri uri) {
		v.fileUri = uri;
	}

	public static View getFileSelectView(ActionView v) {
		return v.fileSelectView;
	}

	public static View getFileInfoView(ActionView v) {
		return v.fileInfoView;
	}

	public static void setImageUri(ActionView v, Uri uri) {
		v.imageUri = uri;
	}

	public static ImageHolder getImageHolder(ActionView v) {
		return v.imageHolder;
	}

	public static LoadingDialog getProgressDialog(ActionView v) {
		return v.progressDialog;
	}

	public static Runnable getRetryRunnable(ActionView v) {
		return v.retryRunnable;
	}

	public static ActionItem getRequestParams(ActionView v) {
		return v.requestParams;
	}

	public static void setLastAnswer(ActionView v, ActionResponse answer) {
		v.lastAnswer = answer;
	}

	public static ActionResponse getLastAnswer(ActionView v) {
		return v.lastAnswer;
	}

	/**
	 * Called on the request thread: the answer becomes the page, rebuilt on the UI thread; its
	 * message shows in a dialog, whose OK does what the sent action's uiControl says.
	 */
	public static void refreshViews(final ActionView v) {
		// Three posts run in order on the handler's thread: swap the answer in and clear state,
		// rebuild, then show the message. Clearing the uris keeps old attachments out of the next
		// send.
		v.handler.post(new Runnable() {
			public void run() {
				v.response = v.lastAnswer;
				v.contentLayout.removeAllViews();
				v.fieldHolders.clear();
				v.checkedValues.clear();
				v.imageUri = null;
				v.fileUri = null;
			}
		});
		v.handler.post(new ActionViewBuilder(v));
		v.handler.post(new Runnable() {
			public void run() {
				// An empty message shows no dialog.
				if (v.lastAnswer.status.message.equals(""))
					return;
				AlertDialog.Builder dialog = new AlertDialog.Builder(v.activity).setMessage(v.lastAnswer.status.message);
				// When uiControl is above 0, OK passes the answer and the sent request to the
				// result listener, and Cancel is offered. Otherwise OK only dismisses.
				if (v.requestParams.uiControl > 0)
					dialog.setPositiveButton(R.string.simple_ok, new ResultDialogClickListener(new PageHolder(v.lastAnswer,
							new PageRequest(v.requestParams, v.activity)))).setNegativeButton(R.string.simple_cancel,
							new EmptyDialogClickListener(v.activity));
				else
					dialog.setPositiveButton(R.string.simple_ok, new DismissDialogListener(v.activity));
				dialog.show();
			}
		});
	}

	public static void setRunning(ActionView v, boolean value) {
		v.running = value;
	}

	/** Sends the fields' values to action on a worker thread. */
	public static void runAction(ActionView v, Context context, ActionItem action, ArrayList fields) {
		// Starts from the action's own actionParam and appends each value as "&name=value" with
		// the value encoded. For example, "a=1" plus a field q holding "x y" gives "a=1&q=x+y".
		StringBuilder params = new StringBuilder(action.actionParam);
		for (int i = 0; i < v.fieldHolders.size(); i++) {
			FieldHolder holder = (FieldHolder) v.fieldHolders.get(i);
			if (holder.view instanceof EditText) {
				param(params, holder.field.name, ((EditText) holder.view).getText().toString());
			} else if (holder.view instanceof Spinner) {
				int position = ((Spinner) holder.view).getSelectedItemPosition();
				// A spinner with nothing selected reports -1 and fails this check, so it sends no
				// parameter.
				if (position >= 0 && position < holder.options.size())
					param(params, holder.field.name, ((CatalogItem) holder.options.get(position)).value);
			}
		}
		for (int i = 0; i < v.checkedValues.size(); i++)
			param(params, ((StringPair) v.checkedValues.get(i)).title, ((StringPair) v.checkedValues.get(i)).subtitle);
		if (v.imageUri != null)
			param(params, v.photoField, v.imageUri.toString());
		if (v.fileUri != null)
			param(params, v.fileField, v.fileUri.toString());
		ActionItem request = new ActionItem();
		request.zid = action.zid;
		request.actionId = action.actionId;
		// An action without its own sourceId uses the sourceId of the page's item.
		request.sourceId = action.sourceId.equals("") ? v.actionItem.sourceId : action.sourceId;
		request.serverId = action.serverId;
		request.uiControl = action.uiControl;
		request.actionParam = params.toString();
		// requestParams is set before the worker starts, and refreshViews later reads its
		// uiControl.
		v.requestParams = request;
		v.progressDialog.show();
		new Thread(v.retryRunnable).start();
	}

	private static void param(StringBuilder params, String name, String value) {
		// Only the value is URL-encoded; the name is appended as it is.
		params.append('&').append(name).append('=').append(URLEncoder.encode(value));
	}

	/** Opens item with params appended to its own. */
	public static void launchAction(ActionView v, BaseActivity activity, ActionItem item, String params) {
		ActionLauncher.launchWithParam(activity, item, params, null, null);
	}
}
