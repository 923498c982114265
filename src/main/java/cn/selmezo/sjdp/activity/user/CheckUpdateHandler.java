/*
 * Handles the reply of an update check on the main thread and reaches SettingActivity through
 * owner.owner. The outcome comes from the "flag" int in the message's data bundle, not from
 * msg.what: flag 1 carries a CheckUpdateBean under "message", and flag 2 reports a failure.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.entity.CheckUpdateBean;
import cn.selmezo.sjdp.util.UiUtils;

import com.fennolio.bal.util.PackageUtil;

class CheckUpdateHandler extends Handler {

	final CheckUpdateClickListener owner;

	CheckUpdateHandler(CheckUpdateClickListener receiver) {
		this.owner = receiver;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.getData().getInt("flag")) {
		case 1:
			// updateInfo is kept on the activity so DownloadConfirmListener can later read its
			// download URL.
			owner.owner.updateInfo = (CheckUpdateBean) msg.getData().getSerializable(
					"message");
			int curver = PackageUtil.getAppVersionCode();
			int newver = Integer
					.valueOf(owner.owner.updateInfo.getVerCode());
			// For example, installed code 12 with verCode "13" shows updateDialog, while "12"
			// gives the up-to-date toast. A verCode that isn't an integer makes Integer.valueOf
			// throw.
			if (curver < newver) {
				owner.owner.updateDialog.show();
			} else {
				Toast.makeText(owner.owner, "已经是最新版", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 2:
			// An Exception whose message has "net is not Active" gets the network toast, and other
			// Exceptions show nothing. A null or non-Exception obj shows "检查失败".
			if(msg.obj != null && msg.obj instanceof Exception){
				Exception e = (Exception) msg.obj;
				if(e.getMessage() != null){
					if(e.getMessage().contains("net is not Active")){
						UiUtils.showShortToast(owner.owner.getApplicationContext(),
								"网络连接失败，请检查您的网络");
					}
				}
			}else{
				Toast.makeText(owner.owner.getApplicationContext(), "检查失败",
						Toast.LENGTH_LONG).show();
			}
			break;
		}
	}

}
