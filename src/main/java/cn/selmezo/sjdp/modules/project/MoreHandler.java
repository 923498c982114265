/*
 * Passes LoadDataTask's banner result to the header view. Any what other than 1 counts as a
 * failure and passes null to setBanners.
 */
package cn.selmezo.sjdp.modules.project;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * 顶部广告：1 显示 msg.obj 中的广告，0 (加载失败) 隐藏广告栏
 */
class MoreHandler extends Handler {
	final MoreActivity activity;

	MoreHandler(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.adHeaderView.setBanners((List) msg.obj);
		} else {
			activity.adHeaderView.setBanners(null);
		}
	}
}
