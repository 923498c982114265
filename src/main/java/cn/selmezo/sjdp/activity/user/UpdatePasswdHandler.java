/*
 * Main-thread handler for UpdatePasswdActivity that takes PasswordUpdateTask's single result
 * message and dismisses the loading dialog first in every handled case. what=1 is the
 * temporary-password reset, what=2 the logged-in change and what=3 an exception message. A
 * respondcode of "1" in either request swaps the form layout for the done layout.
 */
package cn.selmezo.sjdp.activity.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import cn.selmezo.sjdp.util.UiUtils;

class UpdatePasswdHandler extends Handler {
	
	final UpdatePasswdActivity activity;

	UpdatePasswdHandler(UpdatePasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		//初次登录后修改密码
		case 1:
			// A null payload becomes an empty string, so the emptiness check below covers both
			// cases.
			String str = "";
			if (msg.obj == null) {
				str = "";
			} else {
				str = msg.obj.toString();
			}

			activity.loadingDialog.cancel();
			if (TextUtils.isEmpty(str)) {
				Dialog alertDialog = new AlertDialog.Builder(activity)
						.setMessage("修改失败，无返回值").setCancelable(false).create();
				alertDialog.setCanceledOnTouchOutside(true);
				alertDialog.show();
			} else {
				if (JSONObject.parseObject(str).getString("respondcode")
						.equals("1")) {
					activity.updateOkLayout.setVisibility(View.VISIBLE);
					activity.updatePasswdLayout.setVisibility(View.GONE);
				} else {
					String tmpStr = JSONObject.parseObject(str).getString(
							"responddesc");
					Dialog alertDialog = new AlertDialog.Builder(activity)
							.setMessage(tmpStr).setCancelable(false).create();
					alertDialog.setCanceledOnTouchOutside(true);
					alertDialog.show();
				}
			}
			break;
		case 2:
			//修改已有账户密码
			activity.loadingDialog.cancel();
			if (msg.obj != null) {
				JSONObject jsonObject = JSONObject.parseObject(msg.obj.toString());
				// Only "1" and "-1" are acted on: "-1" means the old password was wrong, and any
				// other code leaves the screen unchanged.
				if (jsonObject.getString("respondcode").equals("1")) {
					activity.updateOkLayout.setVisibility(View.VISIBLE);
					activity.updatePasswdLayout.setVisibility(View.GONE);
				} else if (jsonObject.getString("respondcode").equals("-1")) {
					UiUtils.showShortToast(activity.getApplicationContext(), "原密码输入错误，请重新输入");
				}
			}
			break;
		case 3:
			activity.loadingDialog.cancel();
			UiUtils.showShortToast(activity.getApplicationContext(),msg.obj.toString());
			break;
		}
	}

}
