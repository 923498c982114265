/*
 * Robolectric tests for the user's store address list and its add, edit and delete flows. myStores
 * opens MyStoreActivity from the account settings screen and waits for the two stores user 1
 * starts with; list and row read the ListView's adapter, and serverStores fetches that user's list
 * straight from the server so outcomes are checked where they are kept. Adding and editing go
 * through AddNewAdressActivity, started for a result; the test launches it from the recorded
 * intent and, when needed, hands its result back to the list screen.
 */
package cn.selmezo.sjdp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.fennolio.bal.util.HttpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.AccountSettingActivity;
import cn.selmezo.sjdp.activity.user.AddNewAdressActivity;
import cn.selmezo.sjdp.activity.user.MyStoreActivity;
import cn.selmezo.sjdp.activity.user.OtherStoreActivity;
import cn.selmezo.sjdp.common.widget.wheel.WheelView;
import cn.selmezo.sjdp.entity.MyStoreBean;

public class StoreTest extends UserScreens {

	static MyStoreActivity myStores() {
		MyStoreActivity s = open(AccountSettingTest.account(), R.id.account_setting_storeadd_ll, MyStoreActivity.class);
		await(() -> list(s).getCount() == 2);
		return s;
	}

	static ListAdapter list(Activity a) {
		return ((ListView) a.findViewById(R.id.lv_shopdetail)).getAdapter();
	}

	/**
	 * Builds the row through the adapter with no recycled view, so it can be clicked without the
	 * list having laid out its children.
	 */
	static View row(Activity a, int pos) {
		ListView lv = (ListView) a.findViewById(R.id.lv_shopdetail);
		return lv.getAdapter().getView(pos, null, lv);
	}

	static JSONArray serverStores(String userId) {
		return JSON.parseArray(HttpUtil.get("http://www.appserver.example/service/api/v1/my/shopAddress/list?userid=" + userId));
	}

	@Test
	public void storeIsDeletedAfterConfirmation() {
		MyStoreActivity s = myStores();
		assertEquals("麻辣香锅（望京店）", ((MyStoreBean) list(s).getItem(0)).getProjectname());
		// A long press on the first row asks for confirmation; the positive button deletes it, and
		// the list, toast and server all drop to one store.
		row(s, 0).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> list(s).getCount() == 1);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, serverStores("1").size());
	}

	@Test
	public void newStoreNeedsAllFieldsAndReloadsTheList() {
		MyStoreActivity s = myStores();
		click(s, R.id.btn_addnewadress);
		ShadowActivity.IntentForResult add = forResult(s);
		// Adding uses request code 4097; editing, below, uses 4098.
		assertEquals(4097, add.requestCode);
		AddNewAdressActivity a = launch(AddNewAdressActivity.class, add.intent);
		type(a, R.id.addressname_et, "烘焙工坊（徐汇店）");
		// Save checks the detail address before the region, one toast per missing field.
		click(a, R.id.iv_save);
		assertEquals("请输入店铺详细地址！", ShadowToast.getTextOfLatestToast());
		type(a, R.id.et_detail_adress, "天钥桥路1号");
		click(a, R.id.iv_save);
		assertEquals("您还没有选择省、市、区！", ShadowToast.getTextOfLatestToast());
		WheelView province = (WheelView) a.findViewById(R.id.pcc_province_wv);
		NumberPicker picker = (NumberPicker) province.getChildAt(0);
		// NumberPicker.setValue does not notify its listener, so the wheel's onValueChange is
		// called by hand to make the choice count; index 1 gives 上海市 上海市 黄浦区.
		picker.setValue(1);
		province.onValueChange(picker, 0, 1);
		assertEquals("上海市 上海市 黄浦区", text(a, R.id.tv_district));
		click(a, R.id.iv_save);
		await(a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		// The new store is the third entry on the server.
		assertEquals("黄浦区", serverStores("1").getJSONObject(2).getString("county"));
		// Handing the RESULT_OK back makes the list screen reload, raising its count to three.
		shadowOf(s).receiveResult(add.intent, Activity.RESULT_OK, new Intent());
		await(() -> list(s).getCount() == 3);
	}

	@Test
	public void twentyFirstStoreIsRefused() {
		MyStoreActivity s = myStores();
		// Posts stores 3 through 20 straight to the server: 18 more on top of the first two makes
		// 20.
		for (int i = 3; i <= 20; i++) {
			java.util.Map<String, String> p = new java.util.HashMap<>();
			p.put("userid", "1");
			p.put("projectname", "店" + i);
			p.put("province", "北京市");
			p.put("city", "北京市");
			p.put("address", "路" + i + "号");
			HttpUtil.post("http://api.shop.example/app/api/v1/my/shopAddress/save", p);
		}
		click(s, R.id.btn_addnewadress);
		AddNewAdressActivity a = launch(AddNewAdressActivity.class, forResult(s).intent);
		type(a, R.id.addressname_et, "第21家");
		type(a, R.id.et_detail_adress, "某路1号");
		WheelView province = (WheelView) a.findViewById(R.id.pcc_province_wv);
		NumberPicker picker = (NumberPicker) province.getChildAt(0);
		// The picker stays at 0; calling onValueChange still registers that first region as
		// chosen, so every field is filled.
		province.onValueChange(picker, 0, 0);
		click(a, R.id.iv_save);
		// The server refuses a 21st store with this toast and keeps 20.
		await(() -> "所输入店铺条目最多为20条，请先删除后再添加".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(20, serverStores("1").size());
	}

	@Test
	public void storeIsEditedInPlace() {
		MyStoreActivity s = myStores();
		row(s, 1).performClick();
		ShadowActivity.IntentForResult edit = forResult(s);
		assertEquals(4098, edit.requestCode);
		AddNewAdressActivity a = launch(AddNewAdressActivity.class, edit.intent);
		// Editing opens with the row's name and region already filled in.
		assertEquals("麻辣香锅（中关村店）", text(a, R.id.addressname_et));
		assertEquals("北京 北京市 海淀区", text(a, R.id.tv_district));
		type(a, R.id.et_detail_adress, "中关村大街28号");
		click(a, R.id.iv_save);
		await(a::isFinishing);
		JSONArray stores = serverStores("1");
		// The edit replaces the second store instead of adding one: still two, with the new
		// address and the county kept.
		assertEquals(2, stores.size());
		assertEquals("中关村大街28号", stores.getJSONObject(1).getString("address"));
		assertEquals("海淀区", stores.getJSONObject(1).getString("county"));
	}

	@Test
	public void anotherUsersStoresAreListed() {
		signIn();
		// Another user's stores are chosen by the userId extra; user 2 has one.
		OtherStoreActivity o = launch(OtherStoreActivity.class, new Intent().putExtra("userId", "2"));
		await(() -> list(o).getCount() == 1);
		assertEquals("奶茶工坊（徐家汇店）", ((MyStoreBean) list(o).getItem(0)).getProjectname());
		// the loading view leaves the filled list
		assertEquals(View.GONE, o.findViewById(R.id.label_list_adv).getVisibility());
	}

	@Test
	public void aFailedSaveCanBeSentAgain() throws java.io.IOException {
		MyStoreActivity s = myStores();
		row(s, 1).performClick();
		AddNewAdressActivity a = launch(AddNewAdressActivity.class, forResult(s).intent);
		type(a, R.id.et_detail_adress, "中关村大街28号");
		// Binding and closing a socket on a free port gives a port nothing listens on; pointing
		// http.proxyPort at it makes the save's request unable to connect.
		java.net.ServerSocket closed = new java.net.ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		click(a, R.id.iv_save);
		await(() -> "提交失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		// Setting the proxy port back to the test server lets the same save button succeed, and
		// the new address reaches the server.
		System.setProperty("http.proxyPort", String.valueOf(server.httpPort()));
		click(a, R.id.iv_save);
		await(a::isFinishing);
		assertEquals("中关村大街28号", serverStores("1").getJSONObject(1).getString("address"));
	}
}
