/*
 * Handles the dialog's yes button by starting a background delete of the chosen favourite.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.content.DialogInterface;

import cn.selmezo.sjdp.entity.CollectBean;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final CollectLongClickListener owner;
	private final CollectBean bean;

	ConfirmDeleteListener(CollectLongClickListener paramCollectLongClickListener,
			CollectBean paramCollectBean) {
		this.owner = paramCollectLongClickListener;
		this.bean = paramCollectBean;
	}

	public void onClick(DialogInterface dialog, int paramInt) {
		// The fragment's deleting flag lets only one delete start at a time; taps while the flag
		// is set do nothing until something clears it.
		if (!this.owner.adapter.fragment.deleting) {
			this.owner.adapter.fragment.deleting = true;
			new DeleteCollectThread(this,bean).start();
		}
	}
}
