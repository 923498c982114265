/*
 * Yes-button handler of the comment delete dialog. It starts a CommentCancelThread only while the
 * activity's refreshing flag is false, and sets the flag before starting it, so repeated taps
 * start no second thread.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.DialogInterface;

import cn.selmezo.sjdp.entity.CollectBean;

class CommentDeleteConfirmListener implements DialogInterface.OnClickListener {

	private final CollectBean bean;

	CommentDeleteConfirmListener(CommentItemLongClickListener parent, CollectBean bean) {
		this.parent = parent;
		this.bean = bean;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!parent.parent.activity.refreshing) {
			parent.parent.activity.refreshing = true;
			new CommentCancelThread(this, bean).start();
		}
	}
	
	final CommentItemLongClickListener parent;
}
