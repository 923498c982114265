/*
 * Covers password change, password retrieval by SMS code, and phone number change on the account
 * screens. Each test fills fields and clicks buttons through the UserScreens helpers, checks the
 * refusal shown before any request, and then waits for the server round trip. Changes are
 * confirmed by reading the user back from the test server with serverUser. dialogMessage reads the
 * newest AlertDialog, because some refusals appear in dialogs rather than toasts.
 */
package cn.selmezo.sjdp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.AccountSettingActivity;
import cn.selmezo.sjdp.activity.user.LoginActivity;
import cn.selmezo.sjdp.activity.user.RetrievePasswdActivity;
import cn.selmezo.sjdp.activity.user.UpdatePasswdActivity;
import cn.selmezo.sjdp.activity.user.UpdatePhoneNum;
import cn.selmezo.sjdp.util.UserPreferences;

public class AccountSecurityTest extends UserScreens {

	/**
	 * Returns null while no dialog has been shown, so it can be polled inside await before one
	 * appears.
	 */
	static String dialogMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? null : String.valueOf(shadowOf(d).getMessage());
	}

	@Test
	public void passwordChangeChecksTheOldPasswordThenAsksToLogInAgain() {
		UpdatePasswdActivity p = open(AccountSettingTest.account(), R.id.account_setting_change_passwd_ll,
				UpdatePasswdActivity.class);
		type(p, R.id.new_passwd_et, "newpass1");
		type(p, R.id.confirm_new_passwd_et, "newpass1");
		// With no original password the screen refuses locally, so the toast is checked at once
		// without await.
		click(p, R.id.update_passwd_tv);
		assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
		type(p, R.id.original_passwd_et, "zhang999");
		click(p, R.id.update_passwd_tv);
		await(() -> "原密码输入错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
		type(p, R.id.original_passwd_et, "zhang123");
		click(p, R.id.update_passwd_tv);
		await(() -> p.findViewById(R.id.update_ok_ll).getVisibility() == View.VISIBLE);
		// The new password is confirmed by a server login with it, expecting respondcode "1".
		assertEquals("1", serverUser("13800000001", "newpass1").getString("respondcode"));
		// The done button logs the user out and starts the login screen.
		click(p, R.id.done_update_passwd_btn);
		assertFalse(UserPreferences.isLoggedIn());
		assertEquals(LoginActivity.class.getName(),
				shadowOf(p).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void retrievedCodeLetsTheUserSetANewPassword() {
		RetrievePasswdActivity r = launch(RetrievePasswdActivity.class, null);
		click(r, R.id.temp_pwd_btn);
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		type(r, R.id.temp_login_tele_et, "13800000002");
		click(r, R.id.temp_pwd_btn);
		await(() -> server.authCode("13800000002") != null);
		// The code field's tag being set marks that the screen has had the code request's answer,
		// before any code is checked.
		await(() -> r.findViewById(R.id.temp_pwd_et).getTag() != null);
		type(r, R.id.temp_pwd_et, "111111");
		click(r, R.id.forget_login_btn);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		type(r, R.id.temp_pwd_et, server.authCode("13800000002"));
		// With the right code the same button opens the password screen, which in this mode hides
		// the original-password row.
		UpdatePasswdActivity p = open(r, R.id.forget_login_btn, UpdatePasswdActivity.class);
		assertTrue(p.findViewById(R.id.original_passwd_ll).getVisibility() == View.GONE);
		type(p, R.id.new_passwd_et, "lisi_new");
		// The two new-password fields differ, so the screen refuses before sending anything.
		type(p, R.id.confirm_new_passwd_et, "lisi_neu");
		click(p, R.id.update_passwd_tv);
		assertEquals("两次输入不一样，请重新确认新密码！", ShadowToast.getTextOfLatestToast());
		type(p, R.id.confirm_new_passwd_et, "lisi_new");
		click(p, R.id.update_passwd_tv);
		await(() -> p.findViewById(R.id.update_ok_ll).getVisibility() == View.VISIBLE);
		assertEquals("李四", serverUser("13800000002", "lisi_new").getString("nickname"));
	}

	@Test
	public void unknownPhoneGetsNoRetrievalCode() {
		RetrievePasswdActivity r = launch(RetrievePasswdActivity.class, null);
		type(r, R.id.temp_login_tele_et, "13700000000");
		click(r, R.id.temp_pwd_btn);
		await(() -> "用户不存在".equals(dialogMessage()));
		// The button returning to its first label shows that no countdown was left running after
		// the refusal.
		await(() -> "获取验证码".equals(text(r, R.id.temp_pwd_btn)));
	}

	@Test
	public void phoneChangeNeedsACodeForAFreeNumber() {
		UpdatePhoneNum u = open(AccountSettingTest.account(), R.id.account_setting_change_phone_ll, UpdatePhoneNum.class);
		type(u, R.id.vertify_et, "123456");
		click(u, R.id.update_phonenum_tv);
		assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
		type(u, R.id.updatetel_et, "13800000002");
		click(u, R.id.vertify_btn);
		await(() -> "该手机号已被绑定".equals(dialogMessage()));
		type(u, R.id.updatetel_et, "13712345678");
		click(u, R.id.vertify_btn);
		await(() -> server.authCode("13712345678") != null);
		type(u, R.id.vertify_et, server.authCode("13712345678"));
		// The click repeats, with toasts reset each time, until one click produces no toast. Any
		// toast means the screen still refused to submit.
		await(() -> {
			ShadowToast.reset();
			click(u, R.id.update_phonenum_tv);
			return ShadowToast.shownToastCount() == 0;
		});
		await(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& "恭喜您，手机号变更成功！".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming the success dialog closes the screen. The new number must then be in
		// preferences and must also log in on the server with the old password.
		await(u::isFinishing);
		assertEquals("13712345678", UserPreferences.getPhoneNum());
		assertEquals("张三", serverUser("13712345678", "zhang123").getString("nickname"));
	}
}
