/*
 * Exercises the receiver pages reached from the user centre: the list, a receiver's detail, the
 * add and modify form, and the three-level area picker. Pages answer their caller through result
 * codes. The tests pass each result on by hand with result, then check the caller's reaction and
 * the server's Receivers array. Views are found by child index, so the tests follow each page's
 * child order.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.WeShopReceiverAddressAddView;
import cn.zhui.client3411624.view.WeShopReceiverAddressMgtView;

/** The user's receivers from the user centre, the receiver form and the area picker. */
public class ReceiversTest extends AppBase {
	/**
	 * Opens the list with the login flag set and waits until its receiver data has loaded, so rows
	 * can be read at once.
	 */
	private BaseActivity receivers() {
		main home = startMain("demo-login");
		MyApplication.isLoggedIn = true;
		openFromHome(home, "个人中心");
		BaseActivity centre = waitForNext(home, BaseActivity.class);
		centre.findViewById(R.id.uc_entry_address).performClick();
		BaseActivity a = next(centre, BaseActivity.class);
		waitFor(() -> WeShopReceiverAddressMgtView.getReceiverData(mgt(a)) != null);
		return a;
	}

	private static WeShopReceiverAddressMgtView mgt(BaseActivity a) {
		return (WeShopReceiverAddressMgtView) a.contentLayout.getChildAt(0);
	}

	/**
	 * Row i is built afresh from the adapter of the list, which is the management view's first
	 * child.
	 */
	private static View row(BaseActivity a, int i) {
		ListView list = (ListView) mgt(a).getChildAt(0);
		return list.getAdapter().getView(i, null, list);
	}

	private static ViewGroup page(BaseActivity a) {
		return (ViewGroup) a.contentLayout.getChildAt(0);
	}

	private static View cityRow(BaseActivity a, int i) {
		ListView list = (ListView) page(a).getChildAt(0);
		return list.getAdapter().getView(i, null, list);
	}

	/** Passes a result to a from the page it opened. */
	private static void result(Activity a, int code, Intent data) {
		shadowOf(a).receiveResult(new Intent(a, BaseActivity.class), code, data);
	}

	/**
	 * The server's live receiver array; entry 0 belongs to the first row.
	 */
	private JSONArray stored() throws Exception {
		return server.data.getJSONArray("Receivers");
	}

	@Test
	public void selectAReceiverForTheCart() {
		BaseActivity a = receivers();
		// Row 0 is the default receiver and shows the default mark. Row 1's select button ends the
		// list with code 10002, with that receiver in the result.
		View first = row(a, 0);
		assertEquals("张三  13800000000", ((TextView) first.findViewById(R.id.address_detail)).getText().toString());
		assertEquals(View.VISIBLE, first.findViewById(R.id.address_default).getVisibility());
		assertEquals(View.GONE, row(a, 1).findViewById(R.id.address_default).getVisibility());
		row(a, 1).findViewById(R.id.address_select).performClick();
		assertEquals(10002, shadowOf(a).getResultCode());
		assertEquals("李四", ((ReceiverInfo) shadowOf(a).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
		assertTrue(a.isFinishing());
	}

	@Test
	public void openModifyAndTheListShowsIt() throws Exception {
		BaseActivity a = receivers();
		// Edit opens the detail page. Its child 1 joins province, city, district and street with
		// spaces, and child 4 opens the form prefilled from the receiver.
		row(a, 0).findViewById(R.id.address_edit).performClick();
		BaseActivity detail = next(a, BaseActivity.class);
		assertEquals("北京市 北京市 朝阳区 建国路88号", ((TextView) page(detail).getChildAt(1)).getText().toString());
		page(detail).getChildAt(4).performClick();
		BaseActivity form = next(detail, BaseActivity.class);
		WeShopReceiverAddressAddView v = (WeShopReceiverAddressAddView) page(form);
		assertEquals("朝阳区", WeShopReceiverAddressAddView.getDistrictText(v).getText().toString());
		assertEquals("张三", WeShopReceiverAddressAddView.getNameEdit(v).getText().toString());
		WeShopReceiverAddressAddView.getAddressEdit(v).setText("建国路99号");
		// The form's child 6 saves and changes the server entry; the form finishes with 10001. The
		// detail passes 10001 on and finishes, and the list reloads on 10001.
		page(form).getChildAt(6).performClick();
		waitFor(form::isFinishing);
		assertEquals(10001, shadowOf(form).getResultCode());
		assertEquals("建国路99号", stored().getJSONObject(0).getString("Address"));
		result(detail, 10001, shadowOf(form).getResultIntent());
		assertTrue(detail.isFinishing());
		result(a, 10001, null);
		waitFor(() -> ((TextView) row(a, 0).findViewById(R.id.address_text)).getText().toString().endsWith("建国路99号"));
	}

	@Test
	public void makeAReceiverTheDefault() throws Exception {
		BaseActivity a = receivers();
		row(a, 1).findViewById(R.id.address_edit).performClick();
		BaseActivity detail = next(a, BaseActivity.class);
		// The detail's child 5 makes that receiver the default. It finishes with 10003, and the
		// default flag moves from entry 0 to entry 1.
		page(detail).getChildAt(5).performClick();
		waitFor(detail::isFinishing);
		assertEquals(10003, shadowOf(detail).getResultCode());
		assertTrue(stored().getJSONObject(1).getBoolean("IsDefault"));
		assertFalse(stored().getJSONObject(0).getBoolean("IsDefault"));
	}

	@Test
	public void addAReceiverWithTheAreaPicker() throws Exception {
		BaseActivity a = receivers();
		mgt(a).getChildAt(1).performClick();
		BaseActivity form = next(a, BaseActivity.class);
		WeShopReceiverAddressAddView v = (WeShopReceiverAddressAddView) page(form);
		assertEquals(0xFF333333, ((TextView) page(form).getChildAt(5)).getCurrentTextColor());
		// Saving before an area is picked gives the pick-area toast.
		page(form).getChildAt(6).performClick();
		assertTrue(ShadowToast.showedToast("请选择省、市、区"));
		// Child 0 opens the picker: three provinces, then a city page, then a district page. Its
		// row 3 is picked and answered with code 10000.
		page(form).getChildAt(0).performClick();
		BaseActivity provinces = waitForNext(form, BaseActivity.class);
		assertEquals(3, ((ListView) page(provinces).getChildAt(0)).getAdapter().getCount());
		cityRow(provinces, 0).performClick();
		BaseActivity cities = waitForNext(provinces, BaseActivity.class);
		cityRow(cities, 1).performClick();
		BaseActivity districts = waitForNext(cities, BaseActivity.class);
		assertEquals("东城区", ((TextView) cityRow(districts, 2)).getText().toString());
		cityRow(districts, 3).performClick();
		assertEquals(10000, shadowOf(districts).getResultCode());
		Intent picked = shadowOf(districts).getResultIntent();
		// The city page finishes once it passes 10000 on, and the form then shows the picked
		// district.
		result(cities, 10000, picked);
		assertTrue(cities.isFinishing());
		result(form, 10000, picked);
		assertEquals("朝阳区", WeShopReceiverAddressAddView.getDistrictText(v).getText().toString());
		// Checks run street first, then post code. A mobile of 123 passes those local checks and
		// is refused afterwards in an alert.
		page(form).getChildAt(6).performClick();
		assertTrue(ShadowToast.showedToast("请填写街道地址"));
		WeShopReceiverAddressAddView.getAddressEdit(v).setText("光华路1号");
		WeShopReceiverAddressAddView.getNameEdit(v).setText("王五");
		WeShopReceiverAddressAddView.getMobileEdit(v).setText("123");
		page(form).getChildAt(6).performClick();
		assertTrue(ShadowToast.showedToast("请填写邮政编码"));
		WeShopReceiverAddressAddView.getPostCodeEdit(v).setText("100020");
		page(form).getChildAt(6).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("手机号码不正确", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		WeShopReceiverAddressAddView.getMobileEdit(v).setText("13700000000");
		page(form).getChildAt(6).performClick();
		// A valid save finishes with 10003 and a ReceiverInfo with new ID 10, whose full address
		// joins the picked area and the street. Passing it to the list reloads it to three rows.
		waitFor(form::isFinishing);
		assertEquals(10003, shadowOf(form).getResultCode());
		assertEquals(10, ((ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverId);
		assertEquals("北京市 北京市 朝阳区 光华路1号",
				((ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo")).fullAddress);
		result(a, 10003, shadowOf(form).getResultIntent());
		waitFor(() -> ((ListView) mgt(a).getChildAt(0)).getAdapter().getCount() == 3);
	}

	@Test
	public void areaWithoutChildrenAndGoingBackUp() {
		BaseActivity a = receivers();
		mgt(a).getChildAt(1).performClick();
		BaseActivity form = next(a, BaseActivity.class);
		page(form).getChildAt(0).performClick();
		BaseActivity provinces = waitForNext(form, BaseActivity.class);
		// Province row 2 has no lower level, so an alert appears and the picker stays. On the next
		// level, row 0 repeats the parent province, and clicking it finishes that page, going back
		// up.
		cityRow(provinces, 2).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("该地区没有下级地区", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		cityRow(provinces, 1).performClick();
		BaseActivity cities = waitForNext(provinces, BaseActivity.class);
		assertEquals("广东省", ((TextView) cityRow(cities, 0)).getText().toString());
		cityRow(cities, 0).performClick();
		assertTrue(cities.isFinishing());
	}

	@Test
	public void receiversRefused() {
		main home = startMain("demo-login");
		// With an unknown login string, action type 210 still opens the receiver page, but its
		// load is refused with the please-log-in toast.
		UrlHelper.loginStr = "gone";
		ActionItem item = new ActionItem();
		item.actionType = 210;
		ActionLauncher.launch(home, item, null);
		next(home, BaseActivity.class);
		waitFor(() -> ShadowToast.showedToast("请先登录"));
	}
}
