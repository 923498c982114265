/*
 * Runs on the looper it was created on and acts only on a result bundle whose "flag" is 1. It
 * compares version codes before it starts any download.
 */
package cn.selmezo.sjdp.modules.background.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.download.ApkDownloader;
import cn.selmezo.sjdp.entity.CheckUpdateBean;

import com.fennolio.bal.util.PackageUtil;

/**
 * 有新版本时下载安装包
 */
class UpdateResultHandler extends Handler {
	private final Context context;

	UpdateResultHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.getData().getInt("flag") == 1) {
			CheckUpdateBean update = (CheckUpdateBean) msg.getData().getSerializable("message");
			// Integer.valueOf parses the bean's version code, and a non-numeric value throws
			// NumberFormatException here. An equal or lower version downloads nothing.
			if (PackageUtil.getAppVersionCode() < Integer.valueOf(update.getVerCode())) {
				ApkDownloader.register(context);
				ApkDownloader.startDownload(update.getDownLoadUrl());
			}
		}
	}
}
