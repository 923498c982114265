/*
 * Handles the update dialog's positive button. When UpdateHandler has stored a latest-update
 * result, it registers the downloader with the activity and starts downloading from that result's
 * URL.
 */
package cn.selmezo.sjdp.util;

import android.app.Activity;
import android.content.DialogInterface;

import cn.selmezo.sjdp.download.ApkDownloader;

class UpdateClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    UpdateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if(UiUtils.latestUpdate!=null) {
            // Registration with the activity comes before the download is started.
            ApkDownloader.register(activity);
            ApkDownloader.startDownload(UiUtils.latestUpdate.getDownLoadUrl());
        }
    }
}
