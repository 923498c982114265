/*
 * Handles a long press on a collected item by showing a confirmation dialog. "Yes" goes to
 * CancelCollectConfirmListener with this item's bean, and "No" goes to
 * CollectDeleteCancelListener.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.app.AlertDialog;
import android.view.View;

import cn.selmezo.sjdp.entity.CollectBean;

class CollectDeleteListener implements View.OnLongClickListener {
	private final CollectBean bean;
	final CollectProjectAdapter adapter;

	CollectDeleteListener(CollectProjectAdapter adapter, CollectBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public boolean onLongClick(View v) {
		// The dialog is stored on the owner fragment rather than in a local variable.
		adapter.owner.dialog = new AlertDialog.Builder(adapter.owner.getActivity()).setMessage("是否删除此条收藏？").setPositiveButton("是", new CancelCollectConfirmListener(this, bean)).setNegativeButton("否", new CollectDeleteCancelListener(this)).create();
		adapter.owner.dialog.show();
		// Returning true consumes the long press.
		return true;
	}

}
