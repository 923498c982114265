/*
 * Tests the preference-label picker and the screens that feed it: the multi-level picker started
 * for a result from settings, the drop-down preference screen under account settings, and the
 * user-info screen that takes the picked codes and uploads the profile. Codes are comma-joined
 * strings such as "0_2" or "1_3_1". They are checked in the result intent, in UserPreferences and
 * in the server's user record read through serverUser. The helpers find the picker's lists and
 * label groups by child position, so they break if the layout's child order changes.
 */
package cn.selmezo.sjdp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.AccountSettingActivity;
import cn.selmezo.sjdp.activity.user.PreferenceActivity;
import cn.selmezo.sjdp.activity.user.PreferenceSettingActivity;
import cn.selmezo.sjdp.activity.user.SettingActivity;
import cn.selmezo.sjdp.activity.user.UserInfoActivity;
import cn.selmezo.sjdp.common.widget.PreferenceLabelGroup;
import cn.selmezo.sjdp.util.UserIconStore;
import cn.selmezo.sjdp.util.UserPreferences;

public class PreferenceTest extends UserScreens {

	/** The list of one level of the preference picker. */
	static ListView level(Activity a, int n) {
		// The first child of the picker holds one ListView per level, side by side, so level 0 is
		// child 0 and so on.
		ViewGroup content = (ViewGroup) ((ViewGroup) a.findViewById(R.id.preference_pv)).getChildAt(0);
		return (ListView) content.getChildAt(n);
	}

	static void pick(ListView list, int pos) {
		// The row is built fresh and clicked without ever being laid out.
		list.getAdapter().getView(pos, null, list).performClick();
	}

	static PreferenceLabelGroup labels(Activity a, int group) {
		// As the tests below show, group n holds the codes that start with n: "0_2" is in group 0
		// and "3_2" is in group 3.
		return (PreferenceLabelGroup) ((LinearLayout) a.findViewById(R.id.preference_label_group_ll)).getChildAt(group);
	}

	/** A finger down and up in the middle of the view. */
	static void tap(View v) {
		// A view that has not been laid out has a size of 0, so the tap then lands at (0,0).
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		// The up event comes 10 ms after the down event, far below the long-press timeout.
		// Dispatching touches, rather than calling performClick, also reaches any OnTouchListener
		// on the view.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * Searches depth-first in child order, counting the view itself, and returns null when no
	 * ListView is found.
	 */
	static ListView firstList(View v) {
		if (v instanceof ListView)
			return (ListView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView l = firstList(((ViewGroup) v).getChildAt(i));
				if (l != null)
					return l;
			}
		return null;
	}

	@Test
	public void labelsArePickedRemovedAndSavedFromSettings() {
		signIn();
		// The picker should open with "0_2" already shown as a label.
		UserPreferences.setPreferences("0_2");
		UserIconStore.saveUserIcon(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
		SettingActivity s = open(home(), R.id.mine_setting_tv, SettingActivity.class);
		click(s, R.id.setting_preference_ll);
		ShadowActivity.IntentForResult req = forResult(s);
		// Request code 3 is the one the settings screen uses for the picker.
		assertEquals(3, req.requestCode);
		// The picker is launched with the exact intent settings asked for, so it gets the extras
		// settings set.
		PreferenceActivity p = launch(PreferenceActivity.class, req.intent);
		assertTrue(labels(p, 0).getLabelHashMap().containsKey("0_2"));
		pick(level(p, 0), 3);
		// On the top level the row index becomes the code as it is, while deeper levels add one:
		// row 3, then row 1, gives "3_2".
		pick(level(p, 1), 1);
		assertTrue(labels(p, 3).getLabelHashMap().containsKey("3_2"));
		pick(level(p, 0), 1);
		pick(level(p, 1), 2);
		// Following the same rule, rows 1, 2 and 0 give "1_3_1".
		pick(level(p, 2), 0);
		assertTrue(labels(p, 1).getLabelHashMap().containsKey("1_3_1"));
		((View) labels(p, 0).getLabelHashMap().get("0_2")).performClick();
		// Clicking a label removes it, which empties group 0.
		assertTrue(labels(p, 0).getLabelHashMap().isEmpty());
		click(p, R.id.preference_top_confirm_btn);
		await(p::isFinishing);
		Intent back = shadowOf(p).getResultIntent();
		HashSet<String> codes = new HashSet<>(Arrays.asList("3_2", "1_3_1"));
		// The codes are compared as sets, so their order in the result does not matter.
		assertEquals(codes, new HashSet<>(Arrays.asList(back.getStringExtra("preference").split(","))));
		// The server already holds the new codes before settings receives the result.
		assertEquals(codes, new HashSet<>(Arrays.asList(serverUser("13800000001", "zhang123").getString("preferences").split(","))));
		// The original request intent is passed back so Robolectric can match it to its request
		// code.
		shadowOf(s).receiveResult(req.intent, Activity.RESULT_OK, back);
		await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void dropDownsPickOneOptionPerGroup() {
		// Codes are set again after account(), so the screen reads "0_2,2_1" whatever was stored
		// along the way.
		UserPreferences.setPreferences("0_2,2_1");
		AccountSettingActivity a = AccountSettingTest.account();
		UserPreferences.setPreferences("0_2,2_1");
		PreferenceSettingActivity p = open(a, R.id.account_setting_preference_ll, PreferenceSettingActivity.class);
		assertEquals("1-5万", text(p, R.id.preference_setting_money_tv));
		assertEquals("学生", text(p, R.id.preference_setting_group_tv));
		// The model row starts hidden because no group-3 code is stored.
		assertEquals(View.GONE, p.findViewById(R.id.preference_setting_model_ll).getVisibility());
		// The row is opened by touch events, and settle then lets the drop-down appear.
		tap(p.findViewById(R.id.preference_setting_model_pl));
		settle();
		ListView options = firstList(p.findViewById(R.id.preference_setting_main_rl));
		assertEquals(3, options.getAdapter().getCount());
		// The first option gives "加盟", which ends up stored as code "3_1".
		options.getAdapter().getView(0, null, options).performClick();
		assertEquals("加盟", text(p, R.id.preference_setting_model_tv));
		click(p, R.id.preference_setting_money_tv);
		// The final codes lack "0_2", so this click is expected to drop the money choice.
		assertEquals(View.GONE, p.findViewById(R.id.preference_setting_money_ll).getVisibility());
		settle();
		click(p, R.id.preference_setting_top_send_btn);
		await(p::isFinishing);
		// This compares exact strings, so the order of the codes matters here, unlike in the
		// picker test.
		assertEquals("2_1,3_1", UserPreferences.getPreferences());
		assertEquals("2_1,3_1", serverUser("13800000001", "zhang123").getString("preferences"));
	}

	@Test
	public void userInfoTakesThePickedPreferencesAndUploadsTheProfile() {
		SettingActivity s = SettingTest.settings();
		// Written after settings(), so it replaces the "1,3" that signIn stored.
		UserPreferences.setPreferences("0_2,3_1");
		UserInfoActivity u = open(s, R.id.setting_user_info_ll, UserInfoActivity.class);
		// "0_2,3_1" holds two codes, so the label reads "2项".
		assertEquals("2项", text(u, R.id.userinfo_preference_tv));
		assertEquals("张三", text(u, R.id.userinfo_nickname_tv));
		click(u, R.id.userinfo_preference_ll);
		ShadowActivity.IntentForResult req = forResult(u);
		assertEquals(PreferenceActivity.class.getName(), req.intent.getComponent().getClassName());
		shadowOf(u).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putExtra("preference", "1_1_1"));
		assertEquals("1项", text(u, R.id.userinfo_preference_tv));
		// Storage is marked as mounted before the head-icon menu opens.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(u, R.id.userinfo_head_ll);
		settle();
		click(u, R.id.head_icon_popup_camera_btn);
		ShadowActivity.IntentForResult camera = forResult(u);
		assertEquals(2, camera.requestCode);
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
		Bitmap cropped = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
		// Request 4 is delivered directly with a cropped bitmap in "data", so the camera result
		// for request 2 is never replayed.
		shadowOf(u).callOnActivityResult(4, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		click(u, R.id.userinfo_submit_btn);
		await(() -> "上传信息成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(u.isFinishing());
		assertEquals("1_1_1", UserPreferences.getPreferences());
		// This is 20 above the 120 that signIn stored.
		assertEquals("140", UserPreferences.getIntegral());
		assertTrue(serverUser("13800000001", "zhang123").getString("portrait").length() > 0);
	}
}
