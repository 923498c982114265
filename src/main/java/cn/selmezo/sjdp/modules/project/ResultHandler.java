/*
 * Applies the second-level category result to MoreActivity. The new list replaces dataList before
 * the grid is notified, because SecondGridAdapter reads dataList on every call. Empty results set
 * state 5 and failures state 4; StateChangeListener turns both into the loading view alone.
 */
package cn.selmezo.sjdp.modules.project;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 二级分类：1 显示 msg.obj 中的列表（为空时状态5），0 加载失败（状态4）
 */
class ResultHandler extends Handler {
	final MoreActivity activity;

	ResultHandler(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.dataList = (List) msg.obj;
			((BaseAdapter) activity.secondLevelGv.getAdapter()).notifyDataSetChanged();
			if (activity.dataList.size() > 0) {
				activity.loadingView.setState(1);
				activity.loadingView.setVisibility(View.GONE);
				activity.contentLayout.setVisibility(View.VISIBLE);
			} else {
				activity.loadingView.setState(5);
			}
		} else {
			activity.loadingView.setState(4);
		}
	}
}
