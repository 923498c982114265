/*
 * Exercises each sign-in route: phone and password from the home panel or the separate login
 * screen, registration by SMS code followed by nickname and password, the login prompt, and the QQ
 * and Weibo sign-ins. The third-party logins follow the system properties stub.qq.user and
 * stub.weibo.user. Unset, the click signs nobody in; set, that user authorizes. Each test clears
 * the properties in finally so later tests start without one. Success is judged by
 * UserPreferences, by the nickname view replacing the login panel, and for Weibo by the server's
 * hit counts.
 */
package cn.selmezo.sjdp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.HomePageActivity;
import cn.selmezo.sjdp.activity.user.AccountSettingActivity;
import cn.selmezo.sjdp.activity.user.LoginActivity;
import cn.selmezo.sjdp.activity.user.NicknamePasswordActivity;
import cn.selmezo.sjdp.util.LoginGuard;
import cn.selmezo.sjdp.util.UserPreferences;

public class LoginTest extends UserScreens {

	@Test
	public void passwordLoginFromTheHomePanelShowsTheHeader() {
		HomePageActivity home = home();
		type(home, R.id.login_phone_et, "13800000001");
		type(home, R.id.login_password_et, "zhang123");
		click(home, R.id.login_btn);
		// The nickname view exists only after the home screen swaps its login panel for the
		// signed-in header, so its appearance marks the login as complete.
		await(() -> home.findViewById(R.id.mine_nickname_tv) != null);
		assertTrue(UserPreferences.isLoggedIn());
		assertEquals("1", UserPreferences.getUserId());
		assertEquals("张三", text(home, R.id.mine_nickname_tv));
		// The points line comes from the server's record for user 1.
		assertEquals("积分：120", text(home, R.id.mine_integral_tv));
	}

	@Test
	public void emptyPhoneAndWrongPasswordAreRefused() {
		HomePageActivity home = home();
		type(home, R.id.login_password_et, "zhang123");
		click(home, R.id.login_btn);
		// The empty-phone check runs before any request, so its toast is read without waiting.
		assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
		type(home, R.id.login_phone_et, "13800000001");
		type(home, R.id.login_password_et, "wrong99");
		click(home, R.id.login_btn);
		await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(UserPreferences.isLoggedIn());
	}

	@Test
	public void phoneCodeIsSentAndCheckedBeforeRegistration() {
		HomePageActivity home = home();
		click(home, R.id.login_send_code_btn);
		assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
		type(home, R.id.login_phone_et, "13812345678");
		click(home, R.id.login_send_code_btn);
		await(() -> server.authCode("13812345678") != null);
		// Once the code has been sent, the button shows a countdown ending in 秒后重试.
		await(() -> text(home, R.id.login_send_code_btn).endsWith("秒后重试"));
		String code = server.authCode("13812345678");
		// A wrong code is made by taking whichever of two fixed values differs from the real one.
		type(home, R.id.login_code_et, code.equals("123456") ? "654321" : "123456");
		click(home, R.id.login_register_btn);
		await(() -> "验证码错误".equals(AccountSecurityTest.dialogMessage()));
		type(home, R.id.login_code_et, code);
		click(home, R.id.login_register_btn);
		// With the right code, registration continues on the nickname and password screen, which
		// receives the phone number as an extra.
		Intent next = awaitNextStarted(home);
		assertEquals(NicknamePasswordActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13812345678", next.getStringExtra("phonenum"));
	}

	@Test
	public void aRegisteredPhoneIsToldSoAfterTheCodeCheck() {
		HomePageActivity home = home();
		type(home, R.id.login_phone_et, "13800000002");
		click(home, R.id.login_send_code_btn);
		await(() -> server.authCode("13800000002") != null);
		type(home, R.id.login_code_et, server.authCode("13800000002"));
		click(home, R.id.login_register_btn);
		await(() -> "该手机号已注册，请直接登录".equals(AccountSecurityTest.dialogMessage()));
		// A phone that is already registered gets only a dialog, and no activity is started.
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void registrationChecksTheNicknameThenOpensAccountSettings() {
		Intent in = new Intent().putExtra("phonenum", "13812345678");
		NicknamePasswordActivity reg = launch(NicknamePasswordActivity.class, in);
		type(reg, R.id.nnps_password_et, "secret88");
		// A password alone is refused while the nickname is empty. The nickname is typed into
		// nnps_email_et below, as the later nickname assertion shows.
		click(reg, R.id.nnps_top_next_btn);
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.nnps_email_et, "小明");
		click(reg, R.id.nnps_top_next_btn);
		Intent next = awaitNextStarted(reg);
		assertEquals(AccountSettingActivity.class.getName(), next.getComponent().getClassName());
		// The settings screen is told it follows a registration, and the registration screen
		// closes.
		assertTrue(next.getBooleanExtra("isFromRegister", false));
		assertTrue(reg.isFinishing());
		assertTrue(UserPreferences.isLoggedIn());
		assertEquals("小明", UserPreferences.getNickname());
		assertEquals("13812345678", UserPreferences.getPhoneNum());
	}

	@Test
	public void registeringATakenPhoneFails() {
		Intent in = new Intent().putExtra("phonenum", "13800000002");
		NicknamePasswordActivity reg = launch(NicknamePasswordActivity.class, in);
		type(reg, R.id.nnps_email_et, "小明");
		type(reg, R.id.nnps_password_et, "secret88");
		click(reg, R.id.nnps_top_next_btn);
		// The server refuses a phone that is already taken. Preferences stay logged out and the
		// screen stays open.
		await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(UserPreferences.isLoggedIn());
		assertFalse(reg.isFinishing());
	}

	@Test
	public void loginPromptOpensTheLoginScreenWhichClosesOnSuccess() {
		HomePageActivity home = home();
		// With no one logged in, requireLogin returns false and shows a prompt, whose positive
		// button starts LoginActivity.
		assertFalse(LoginGuard.requireLogin(home));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent next = awaitNextStarted(home);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		LoginActivity login = launch(LoginActivity.class, next);
		type(login, R.id.login_phone_et, "13800000002");
		type(login, R.id.login_password_et, "lisi2024");
		click(login, R.id.login_btn);
		// The separate login screen finishes itself on success rather than swapping in a header.
		await(login::isFinishing);
		assertEquals("2", UserPreferences.getUserId());
		assertEquals("李四", UserPreferences.getNickname());
	}

	@Test
	public void qqSignInCancelsWithoutAUserAndSignsInWithOne() {
		HomePageActivity home = home();
		try {
			System.clearProperty("stub.qq.user");
			click(home, R.id.login_qq_iv);
			// With the property cleared, the QQ click leaves nobody logged in.
			assertFalse(UserPreferences.isLoggedIn());
			System.setProperty("stub.qq.user", "0A1B2C3D4E");
			click(home, R.id.login_qq_iv);
			await(() -> home.findViewById(R.id.mine_nickname_tv) != null);
		} finally {
			System.clearProperty("stub.qq.user");
		}
		// The QQ account maps to user 4 on the server, and the stored QQ uid is the stub user with
		// qq in front.
		assertEquals("4", UserPreferences.getUserId());
		assertEquals("qq0A1B2C3D4E", UserPreferences.getQqUid());
		assertEquals("QQ小赵", text(home, R.id.mine_nickname_tv));
	}

	/** After a logout the token kept from the first sign-in signs the same user in again, with no authorization. */
	@Test
	public void weiboSignInCancelsWithoutAUserAndSignsInWithOneAgainAfterLogout() {
		HomePageActivity home = home();
		try {
			System.clearProperty("stub.weibo.user");
			click(home, R.id.login_weibo_iv);
			// With no Weibo user, the click ends in a cancel toast.
			assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
			System.setProperty("stub.weibo.user", "5566778899");
			click(home, R.id.login_weibo_iv);
		} finally {
			System.clearProperty("stub.weibo.user");
		}
		// The success toast is checked after the property is cleared, because authorization
		// already completed within the click.
		assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
		await(() -> home.findViewById(R.id.mine_nickname_tv) != null);
		assertTrue(UserPreferences.isLoggedIn());
		assertEquals("xlwb5566778899", UserPreferences.getXlwbUid());
		assertEquals("微博小钱", text(home, R.id.mine_nickname_tv));
		AccountSettingActivity a = open(home, R.id.mine_head_riv, AccountSettingActivity.class);
		click(a, R.id.account_setting_logout_tv);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.logout_dialog_logout_ll).performClick();
		assertFalse(UserPreferences.isLoggedIn());
		HomePageActivity again = launch(HomePageActivity.class, shadowOf(a).getNextStartedActivity());
		// The property is already cleared here, so a successful sign-in can only come from what
		// the first sign-in kept.
		click(again, R.id.login_weibo_iv);
		await(() -> again.findViewById(R.id.mine_nickname_tv) != null);
		assertEquals("xlwb5566778899", UserPreferences.getXlwbUid());
		assertEquals("微博小钱", text(again, R.id.mine_nickname_tv));
		// There are two hits each, one per sign-in, on the Weibo user-show endpoint and on the
		// app's third-party login save call. So the second sign-in still fetched the user and
		// saved it to the server.
		assertEquals(2, server.hits("/2/users/show.json"));
		assertEquals(2, server.hits("/service/api/v1/my/saveThirdPartyLogin"));
	}
}
