/*
 * Dialog click handler that registers SettingActivity with ApkDownloader and starts downloading
 * from the URL in updateInfo.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.DialogInterface;

import cn.selmezo.sjdp.download.ApkDownloader;

class DownloadConfirmListener implements android.content.DialogInterface.OnClickListener {

	final SettingActivity owner;

	DownloadConfirmListener(SettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// CheckUpdateHandler fills updateInfo after a successful check; while it is null, the
		// click does nothing.
		if (owner.updateInfo != null) {
			ApkDownloader.register(owner);
			ApkDownloader.startDownload(owner.updateInfo.getDownLoadUrl());
		}
	}
}
