/*
 * Yes-button handler of the post delete dialog. It starts an InvitationCancelThread only while the
 * activity's refreshing flag is false, and sets that flag first, so repeated taps cannot start a
 * second request.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.DialogInterface;

import cn.selmezo.sjdp.entity.CollectBean;

class InvitationDeleteConfirmListener implements DialogInterface.OnClickListener {

	private final CollectBean bean;

	InvitationDeleteConfirmListener(InvitationItemLongClickListener parent, CollectBean bean) {
		this.parent = parent;
		this.bean = bean;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!parent.parent.activity.refreshing) {
			parent.parent.activity.refreshing = true;
			new InvitationCancelThread(this, bean).start();
		}
	}
	
	final InvitationItemLongClickListener parent;
}
