/*
 * Asks for confirmation before deleting a collection entry. A long press builds a dialog whose
 * "yes" button passes the bean to DeleteConfirmListener and whose "no" button dismisses it.
 */
package cn.selmezo.sjdp.activity.project;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.selmezo.sjdp.entity.CollectBean;

/**
 * 长按删除收藏
 */
class ItemLongClickListener implements View.OnLongClickListener {
	final CollectAdapter adapter;
	private final CollectBean bean;

	ItemLongClickListener(CollectAdapter collectAdapter, CollectBean collectBean) {
		this.adapter = collectAdapter;
		this.bean = collectBean;
	}

	@Override
	public boolean onLongClick(View v) {
		DialogInterface.OnClickListener deleteConfirmListener = new DeleteConfirmListener(this, bean);

		// The dialog is kept in the activity's dialog field.
		adapter.activity.dialog = new AlertDialog.Builder(adapter.activity)
				.setMessage("是否删除此条收藏？")
				.setPositiveButton("是", deleteConfirmListener)
				.setNegativeButton("否", new CancelDialogListener(this)).create();
		adapter.activity.dialog.show();

		// Returning true consumes the long press, so the row's click listener does not also open
		// the detail screen.
		return true;
	}

}
