/*
 * Handles the confirm click of the cancel-collection dialog by starting CancelCollectThread for
 * the row's bean, guarded by the owner's deleting flag.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.content.DialogInterface;

import cn.selmezo.sjdp.entity.CollectBean;

class CancelCollectConfirmListener implements DialogInterface.OnClickListener {
	final CollectDeleteListener listener;
	private final CollectBean bean;

	CancelCollectConfirmListener(CollectDeleteListener listener, CollectBean bean) {
		this.listener = listener;
		this.bean = bean;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The deleting flag on owner allows one cancel request at a time. Taps while it is set are
		// ignored.
		if (!listener.adapter.owner.deleting) {
			listener.adapter.owner.deleting = true;
			// The thread receives this listener and reaches the owner through listener.adapter.
			new CancelCollectThread(this, bean).start();
		}
	}

}
