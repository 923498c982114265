/*
 * Tests the settings screen: its switches persist to UserPreferences, clearing the cache resets
 * the size label, the update check shows a dialog, its entries open the about, account and market
 * screens, and feedback is validated before it is sent. Every test starts from settings(), which
 * signs in and opens the screen from home.
 */
package cn.selmezo.sjdp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.AboutUsActivity;
import cn.selmezo.sjdp.activity.FeedbackActivity;
import cn.selmezo.sjdp.activity.user.AccountSettingActivity;
import cn.selmezo.sjdp.activity.user.SettingActivity;
import cn.selmezo.sjdp.util.UserPreferences;

public class SettingTest extends UserScreens {

	static SettingActivity settings() {
		signIn();
		return open(home(), R.id.mine_setting_tv, SettingActivity.class);
	}

	@Test
	public void switchesAreStored() {
		SettingActivity s = settings();
		// The current values are read first, so the clicks can be checked as toggles whatever the
		// defaults are.
		boolean push = UserPreferences.isPushMessageEnabled();
		boolean update = UserPreferences.isCheckUpdateEnabled();
		((CheckBox) s.findViewById(R.id.setting_push_message_cb)).performClick();
		((CheckBox) s.findViewById(R.id.setting_check_update_cb)).performClick();
		((CheckBox) s.findViewById(R.id.setting_23g_cache_cb)).setChecked(true);
		((CheckBox) s.findViewById(R.id.setting_23g_upload_cb)).setChecked(false);
		assertEquals(!push, UserPreferences.isPushMessageEnabled());
		assertEquals(!update, UserPreferences.isCheckUpdateEnabled());
		// setChecked does nothing and fires no listener when the box already has that state, so in
		// that case these checks rest on the value already stored.
		assertTrue(UserPreferences.is23gCacheEnabled());
		assertFalse(UserPreferences.is23gUploadEnabled());
	}

	@Test
	public void cacheIsCleared() {
		SettingActivity s = settings();
		click(s, R.id.setting_clean_cache_ll);
		await(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("(0.0KB)", text(s, R.id.setting_clean_cache_tv));
	}

	@Test
	public void updateCheckOffersTheNewerVersion() {
		// Turning the update check off before the screen opens means no dialog exists until the
		// entry is clicked.
		UserPreferences.setCheckUpdateEnabled(false);
		SettingActivity s = settings();
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("(当前版本:1.0)", text(s, R.id.setting_cur_version_tv));
		click(s, R.id.setting_check_update_ll);
		await(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			// The dialog appears later, so the whole condition is retried until it holds.
			return d != null && d.isShowing() && shadowOf(d).getMessage().toString().equals("检查到新版本");
		});
	}

	@Test
	public void entriesOpenAboutAccountAndTheMarket() {
		SettingActivity s = settings();
		AboutUsActivity about = open(s, R.id.setting_about_us_ll, AboutUsActivity.class);
		click(about, R.id.about_us_top_back_iv);
		assertTrue(about.isFinishing());
		// open only checks the started target and launches it; nothing is asserted on the account
		// screen.
		open(s, R.id.setting_account_ll, AccountSettingActivity.class);
		click(s, R.id.setting_grade_ll);
		Intent market = shadowOf(s).getNextStartedActivity();
		// The rating entry starts a market URI for the app's own package.
		assertEquals("market://details?id=cn.selmezo.sjdp", market.getDataString());
	}

	@Test
	public void feedbackChecksTheContactThenIsSent() {
		FeedbackActivity f = open(settings(), R.id.setting_feedback_ll, FeedbackActivity.class);
		type(f, R.id.feedback_info_et, "希望增加地图找店功能");
		type(f, R.id.feedback_contact_et, "qq 12345");
		click(f, R.id.feedback_submit_btn);
		// This assertion does not wait, so the contact check runs at once, before any network
		// call.
		assertEquals("请填写正确的联系方式", ShadowToast.getTextOfLatestToast());
		type(f, R.id.feedback_contact_et, "zhang@example.com");
		click(f, R.id.feedback_submit_btn);
		await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		// The looper runs for a second before the check, as the screen is expected to close only
		// after posted work runs.
		settle();
		assertTrue(f.isFinishing());
	}
}
