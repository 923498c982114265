/*
 * Main-thread dispatcher for the login flow: background tasks post messages tagged with a what
 * code, and this handler updates the owner's views, dialogs and stored profile. Code 1 drives the
 * resend countdown and 3 shows the loading dialog. Codes 6 and 9 carry auth-code request and
 * verification responses, and 4 carries a phone login response as JSON text. Codes 5 and 7 carry
 * already-parsed third-party results, and 17 carries an exception message. Each successful login
 * writes the profile into UserPreferences before calling the owner's loginListener, so the
 * callback sees the new values.
 */
package cn.selmezo.sjdp.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.NicknamePasswordActivity;
import cn.selmezo.sjdp.entity.UserAction;
import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

class LoginMessageHandler extends Handler {

	final LoginView owner;

	LoginMessageHandler(LoginView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // auth code countdown tick
			// Arg1 is the seconds left. For example, 42 shows a 42-second retry label, while 0
			// restores the original label and makes the button clickable again.
			if (msg.arg1 == 0) {
				owner.sendCodeButton.setText("获取验证码");
				owner.sendCodeButton.setClickable(true);
			} else {
				owner.sendCodeButton.setText(new StringBuilder().append(msg.arg1)
						.append(" 秒后重试").toString());
			}
			break;
		case 3: // loading
			owner.loadingDialog.show();
			break;
		case 4: // login verification complete
			// Hidden for every response. A null obj skips parsing, so only the dialog is cancelled
			// below.
			owner.loadingText.setVisibility(View.GONE);
			if(msg.obj != null){
				JSONObject json = JSONObject.parseObject(msg.obj.toString());
				String success = json.getString("respondcode");
				// Any respondcode other than the string 1, including a missing one, counts as
				// failure, and its responddesc is toasted.
				if (!TextUtils.equals(success, "1")) {
					UiUtils.showShortToast(owner.activity, json.getString("responddesc"));
				} else {
					UserPreferences.setLogin(true);
					UserPreferences.setPhoneNum(json.getString("phonenum"));
					UserPreferences.setNickname(json.getString("nickname"));
					UserPreferences.setSex(json.getString("sex"));
					UserPreferences.setPortrait(json.getString("portrait"));
					UserPreferences.setPreferences(json.getString("preferences"));
					// Only the string 1 maps to true. Any other value, or none, stores false.
					boolean anonymity = "1".equals(json.getString("anonymity"));
					UserPreferences.setChecked(anonymity);
					UserPreferences.setIntegral(json.getString("integral"));
					UserPreferences.setUserId(json.getString("userid"));
					// 登录成功
					if (!TextUtils.isEmpty(json.getString("portrait"))) {
						// The cached file for the portrait URL is deleted first, so loadImage
						// fetches the image again instead of returning the old disk copy.
						File f = ImageLoader.getInstance().getDiskCache().get(json.getString("portrait"));
						if (f != null) {
							if (f.exists()) {
								f.delete();
							}
						}
						ImageLoader.getInstance().loadImage(json.getString("portrait"), new AvatarLoadListener(this));
					}
					// Logs a login action with an empty detail and the current epoch milliseconds
					// as text. It also reports the same event to the stats service.
					UserActionCache.add(new UserAction(CodeConstants.LOGIN_EVENT, "", String.valueOf(System
							.currentTimeMillis())));
					StatService.onEvent(owner.activity.getApplicationContext(), CodeConstants.LOGIN_EVENT, "登录成功");
					if (owner.loginListener != null) {
						owner.loginListener.onSuccess();
					}
				}
			}
			// Runs for every code-4 message, success or failure.
			owner.loadingDialog.cancel();
			break;
		case 5: // weibo login success
			// Here obj is a parsed JSONObject, not a string. Profile fields come from its nested
			// user object, and the numeric id is stored as text.
			JSONObject json = (JSONObject) msg.obj;

			JSONObject obj = json.getJSONObject("user");
			String userId = "" + obj.getInteger("id");
			String nickname = obj.getString("nickname");
			String portrait = obj.getString("portrait");
			String relevanceId = obj.getString("relevanceId");
			String anonymity = obj.getString("anonymity");
			String sex = obj.getString("sex");
			String preferences = obj.getString("preferences");
			
			Log.e("wb_loginjson", json.toJSONString());

			UserPreferences.setPortrait(portrait);
			UserPreferences.setNickname(nickname);
			UserPreferences.setXlwbUid(relevanceId);
			// The phone number is blanked and the relevance id kept as the Weibo uid. Unlike the
			// phone path, no integral, login action or stats event is recorded.
			UserPreferences.setPhoneNum("");
			UserPreferences.setPreferences(preferences);
			UserPreferences.setSex(sex);
			boolean isAnonymity = "1".equals(anonymity);
			UserPreferences.setChecked(isAnonymity);
			UserPreferences.setUserId(userId);
			owner.loadingDialog.cancel();
			if (owner.loginListener != null) {
				owner.loginListener.onSuccess();
			}
			break;
		case 7: // QQ login success
			// Same steps as the Weibo case, except that relevanceId is stored as the QQ uid.
			JSONObject json_qq = (JSONObject) msg.obj;

			JSONObject obj_qq = json_qq.getJSONObject("user");
			String userId_qq = "" + obj_qq.getInteger("id");
			String nickname_qq = obj_qq.getString("nickname");
			String portrait_qq = obj_qq.getString("portrait");
			String relevanceId_qq = obj_qq.getString("relevanceId");
			String anonymity_qq = obj_qq.getString("anonymity");
			String sex_qq = obj_qq.getString("sex");
			String preferences_qq = obj_qq.getString("preferences");
			
			Log.e("qq_loginjson", json_qq.toJSONString());

			UserPreferences.setPortrait(portrait_qq);
			UserPreferences.setNickname(nickname_qq);
			UserPreferences.setQqUid(relevanceId_qq);
			UserPreferences.setPhoneNum("");
			UserPreferences.setPreferences(preferences_qq);
			UserPreferences.setSex(sex_qq);
			boolean isAnonymity_qq = "1".equals(anonymity_qq);
			UserPreferences.setChecked(isAnonymity_qq);
			UserPreferences.setUserId(userId_qq);
			owner.loadingDialog.cancel();
			if (owner.loginListener != null) {
				owner.loginListener.onSuccess();
			}
			break;
		case 8: // third party login cancelled
			UiUtils.showShortToast(owner.activity, "操作取消");
			break;

		case 6: // auth code request response
			if(msg.obj != null ){
				String authCodeBack=msg.obj.toString();
				if (authCodeBack != null && !"".equals(authCodeBack)) {
					try {
						JSONObject loginjson = JSONObject.parseObject(authCodeBack);
						String respondcode = loginjson.getString("respondcode");
						// A non-1 code means no code was sent. The error dialog is shown, and
						// clearing codeRequested stops any running CountdownTask at its next tick.
						// The button is reset at once. On success nothing is done here.
						if (!"1".equals(respondcode)) {
							String errorString = JSONObject.parseObject(authCodeBack).getString("responddesc");
							Dialog dialog = new AlertDialog.Builder(owner.activity).setMessage(errorString).setCancelable(false).create();
							// Set after setCancelable(false), so the dialog can still be closed by
							// touching outside it.
							dialog.setCanceledOnTouchOutside(true);
							dialog.show();
							owner.codeRequested = false;
							owner.sendCodeButton.setText("获取验证码");
							owner.sendCodeButton.setClickable(true);
						}
					} catch (Exception e) {
						// Malformed JSON lands here with a generic toast. The button and
						// codeRequested are left as they were.
						e.printStackTrace();
						UiUtils.showShortToast(owner.activity, "获取失败,未知错误");
					}
				}else{
					UiUtils.showShortToast(owner.activity, "获取失败");
				}
			}
			break;
		case 9: // auth code verification response
			if(msg.obj != null ){
				String preValidPhoneBack=msg.obj.toString();
				System.out.println("验证码的json:======"+preValidPhoneBack);
				if(preValidPhoneBack!=null&&!"".equals(preValidPhoneBack)){
					String respondCode=JSONObject.parseObject(preValidPhoneBack).getString("respondcode");
					// On success the verified phone number goes to the nickname and password
					// screen with a push-left transition. Any other code shows responddesc in a
					// dialog.
					if("1".equals(respondCode)){
						Intent i = new Intent(owner.activity, NicknamePasswordActivity.class);
						i.putExtra("phonenum", owner.phoneNumber);
						owner.activity.startActivity(i);
						owner.activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
					}else{
						String errorString = JSONObject.parseObject(preValidPhoneBack).getString("responddesc");
						Dialog dialog = new AlertDialog.Builder(owner.activity).setMessage(errorString).setCancelable(false).create();
						dialog.setCanceledOnTouchOutside(true);
						dialog.show();
					}
				}else{
					UiUtils.showShortToast(owner.activity, "验证失败");
				}
			}
			break;
		
		case 17: // request failed with an exception
			// An exception may carry no message. The toast is then skipped, but the loading dialog
			// is still cancelled.
			if (msg.obj != null) {
				UiUtils.showShortToast(owner.activity, msg.obj.toString());
			}
			owner.loadingDialog.cancel();
			break;

		default:
			// Any code not listed above only cancels the loading dialog.
			owner.loadingDialog.cancel();
		}
	}

}
