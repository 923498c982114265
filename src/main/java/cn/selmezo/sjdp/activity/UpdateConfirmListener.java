/*
 * When the user confirms the update dialog, registers the APK downloader with the activity and
 * starts downloading from the stored update info's URL; nothing happens if no update info has
 * arrived.
 */
package cn.selmezo.sjdp.activity;

import android.content.DialogInterface;

import cn.selmezo.sjdp.download.ApkDownloader;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final HomePageActivity activity;

    UpdateConfirmListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	if (this.activity.updateInfo != null) {
	    ApkDownloader.register(this.activity);
	    ApkDownloader.startDownload(this.activity.updateInfo.getDownLoadUrl());
	}

    }
}
