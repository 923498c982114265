/*
 * Reacts to the anonymous-comment switch on AccountSettingActivity. It saves the new state in
 * UserPreferences and starts an AnonymityUploadThread to send that state to the server.
 */
package cn.selmezo.sjdp.activity.user;

import android.widget.CompoundButton;

import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;

class AnonymousCommentListener implements CompoundButton.OnCheckedChangeListener {

	final AccountSettingActivity owner;

	AnonymousCommentListener(AccountSettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Both branches store the flag before the upload thread starts; only turning it off shows
		// a toast.
		if (isChecked) {// 选中
			// 保存匿名信息
			UserPreferences.setChecked(true);
			// 上传服务器
			new AnonymityUploadThread(owner).start();
			
		} else {
			UserPreferences.setChecked(false);
			new AnonymityUploadThread(owner).start();
			UiUtils.showShortToast(owner, "匿名评论模式已关闭");
		}
	}
}
