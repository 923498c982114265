/*
 * Robolectric tests for the signed-in user's account settings: avatar, sex, anonymity switch,
 * nickname and logout. account() signs in and reaches AccountSettingActivity through the home
 * screen's avatar, and StoreTest reuses it as its own entry point. Each change is checked both in
 * UserPreferences and in the user record read back from the server with serverUser, so local and
 * remote copies must agree.
 */
package cn.selmezo.sjdp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.HomePageActivity;
import cn.selmezo.sjdp.activity.user.AccountSettingActivity;
import cn.selmezo.sjdp.activity.user.HeadRivActivity;
import cn.selmezo.sjdp.activity.user.NickNameModifyActivity;
import cn.selmezo.sjdp.util.UserPreferences;

public class AccountSettingTest extends UserScreens {

	static AccountSettingActivity account() {
		signIn();
		return open(home(), R.id.mine_head_riv, AccountSettingActivity.class);
	}

	@Test
	public void headerAvatarOpensAccountSettingsWithTheUser() {
		UserPreferences.setPortrait("");
		AccountSettingActivity a = account();
		assertEquals("张三", text(a, R.id.account_setting_nickname_tv));
		// The phone number appears masked: 13800000001 is shown as 138****0001, its middle four
		// digits hidden.
		assertEquals("138****0001", text(a, R.id.account_setting_phone_tv));
		assertEquals("男", text(a, R.id.account_setting_sex_iv));
		HeadRivActivity big = open(a, R.id.account_setting_userhead_riv, HeadRivActivity.class);
		// Tapping the enlarged avatar closes that screen.
		click(big, R.id.zoom_image_view);
		assertTrue(big.isFinishing());
	}

	@Test
	public void pickedHeadIconIsUploaded() {
		AccountSettingActivity a = account();
		click(a, R.id.account_setting_userhead_ll);
		settle();
		// Without mounted external storage the gallery choice only shows 没有SD卡 and the popup goes
		// away; the second attempt mounts storage first.
		click(a, R.id.head_icon_popup_gallery_btn);
		assertEquals("没有SD卡", ShadowToast.getTextOfLatestToast());
		settle();
		assertNull(a.findViewById(R.id.head_icon_popup_gallery_btn));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(a, R.id.account_setting_userhead_ll);
		settle();
		click(a, R.id.head_icon_popup_gallery_btn);
		ShadowActivity.IntentForResult pick = forResult(a);
		// The gallery choice starts a document picker with request code 3.
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
		assertEquals(3, pick.requestCode);
		Intent crop = new Intent().putExtra("data", Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888));
		// The activity receives a result with request code 257 holding a 160×160 bitmap in the
		// data extra and uploads it; the portrait kept locally must then equal the server's.
		shadowOf(a).callOnActivityResult(257, Activity.RESULT_OK, crop);
		await(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));
		String portrait = serverUser("13800000001", "zhang123").getString("portrait");
		assertEquals(portrait, UserPreferences.getPortrait());
	}

	@Test
	public void sexPickerSendsTheChosenSex() {
		AccountSettingActivity a = account();
		click(a, R.id.account_setting_sex_ll);
		settle();
		// The panel's second button chooses 女; the label, the stored value and the server record
		// all follow.
		click(a, R.id.icon_panel_second_btn);
		await(() -> "女".equals(text(a, R.id.account_setting_sex_iv)));
		assertEquals("女", UserPreferences.getSex());
		assertEquals("女", serverUser("13800000001", "zhang123").getString("sex"));
	}

	@Test
	public void anonymitySwitchIsSentBothWays() {
		AccountSettingActivity a = account();
		CheckBox box = (CheckBox) a.findViewById(R.id.account_setting_anonymity_cb);
		box.performClick();
		await(() -> "匿名评论模式已开启".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1", serverUser("13800000001", "zhang123").getString("anonymity"));
		// Turning the switch off shows its toast straight away, while the server's 0 arrives
		// later, so only the server value is awaited.
		box.performClick();
		assertEquals("匿名评论模式已关闭", ShadowToast.getTextOfLatestToast());
		await(() -> "0".equals(serverUser("13800000001", "zhang123").getString("anonymity")));
		assertFalse(UserPreferences.isChecked());
	}

	@Test
	public void nicknameIsCheckedThenSent() {
		AccountSettingActivity a = account();
		NickNameModifyActivity n = open(a, R.id.account_setting_nickname_ll, NickNameModifyActivity.class);
		// Blank input is refused as empty, and a space inside the name breaks the
		// allowed-character rule, so both stop before anything is sent.
		type(n, R.id.nn_modify_name_et, "  ");
		click(n, R.id.modify_nickname_confirm_iv);
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
		type(n, R.id.nn_modify_name_et, "张 三");
		click(n, R.id.modify_nickname_confirm_iv);
		assertEquals("昵称只能输入汉字、字母、数字及下划线", ShadowToast.getTextOfLatestToast());
		type(n, R.id.nn_modify_name_et, "张三丰");
		click(n, R.id.modify_nickname_confirm_iv);
		// The screen closes once a valid name has been sent, after which the stored and server
		// nicknames match.
		await(n::isFinishing);
		assertEquals("张三丰", UserPreferences.getNickname());
		assertEquals("张三丰", serverUser("13800000001", "zhang123").getString("nickname"));
		// the keyboard's Done sends it as the confirm button does
		NickNameModifyActivity d = open(a, R.id.account_setting_nickname_ll, NickNameModifyActivity.class);
		type(d, R.id.nn_modify_name_et, "张小三");
		d.<android.widget.EditText>findViewById(R.id.nn_modify_name_et).onEditorAction(EditorInfo.IME_ACTION_DONE);
		await(() -> "张小三".equals(serverUser("13800000001", "zhang123").getString("nickname")));
		await(d::isFinishing);
		assertEquals("张小三", UserPreferences.getNickname());
	}

	@Test
	public void logoutClearsTheUserAndReturnsToTheLoginPanel() {
		AccountSettingActivity a = account();
		click(a, R.id.account_setting_logout_tv);
		// The confirmation dialog's logout row signs out, closes the settings screen and opens
		// HomePageActivity with side=right.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.logout_dialog_logout_ll).performClick();
		assertFalse(UserPreferences.isLoggedIn());
		assertTrue(a.isFinishing());
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("right", next.getStringExtra("side"));
		// Launching that intent shows the login panel in place of the user's header.
		HomePageActivity home = launch(HomePageActivity.class, next);
		assertNotNull(home.findViewById(R.id.login_phone_et));
		assertNull(home.findViewById(R.id.mine_nickname_tv));
	}
}
