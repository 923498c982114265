/*
 * On a long press of a favourite row, shows a yes/no dialog asking whether to delete it. Yes
 * passes the bean to ConfirmDeleteListener; no only cancels the dialog.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.app.AlertDialog;
import android.view.View;

import cn.selmezo.sjdp.entity.CollectBean;

class CollectLongClickListener implements View.OnLongClickListener {
	final CollectListAdapter adapter;
	private final CollectBean bean;

	CollectLongClickListener(CollectListAdapter paramCollectListAdapter,
			CollectBean paramCollectBean) {
		this.adapter = paramCollectListAdapter;
		this.bean = paramCollectBean;
	}

	public boolean onLongClick(View paramView) {
		this.adapter.fragment.dialog = new AlertDialog.Builder(
				this.adapter.fragment.getActivity()).setMessage("是否删除此条收藏？")
				.setPositiveButton("是", new ConfirmDeleteListener(this, bean))
				.setNegativeButton("否", new CancelDialogListener(this))
				.create();
		this.adapter.fragment.dialog.show();
		// Returning true consumes the long press, so the row's click listener does not also open
		// the replies.
		return true;
	}
}
