/*
 * Starts the cancel request when "yes" is tapped, unless one is already running. Setting
 * refreshing here, on the main thread, blocks repeat taps until CollectHandler clears it.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.DialogInterface;

import cn.selmezo.sjdp.entity.CollectBean;

class DeleteConfirmListener implements
		DialogInterface.OnClickListener {
	final ItemLongClickListener parent;
	private final CollectBean bean;

	DeleteConfirmListener(
			ItemLongClickListener longClickListener, CollectBean collectBean) {
		this.parent = longClickListener;
		this.bean = collectBean;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!parent.adapter.activity.refreshing) {
			parent.adapter.activity.refreshing = true;
			new CancelCollectThread(this,bean).start();
		}

	}
}
