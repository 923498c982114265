/*
 * State-change listener for a filter selector; onStateChanged does nothing for any state, since
 * its switch has only an empty default.
 */
package cn.selmezo.sjdp.activity.project;

import cn.selmezo.sjdp.widget.StateChangeListener;

/**
 * 状态变化监听，不做任何处理
 */
class CollectFilterSelectListener implements StateChangeListener {

	CollectFilterSelectListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(int state) {
		switch (state) {
		default:
			break;
		}
	}
	
	final CollectActivity activity;
}
