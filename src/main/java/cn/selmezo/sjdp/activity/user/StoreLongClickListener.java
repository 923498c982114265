/*
 * Opens a yes/no dialog on a long press, asking whether to delete the row's store address. "Yes"
 * hands the store to DeleteConfirmListener and "no" goes to CancelDialogListener. The dialog is
 * kept in the activity's dialog field.
 */
package cn.selmezo.sjdp.activity.user;

import android.app.AlertDialog;
import android.view.View;

import cn.selmezo.sjdp.entity.MyStoreBean;

/**
 * 长按响应
 */
class StoreLongClickListener implements View.OnLongClickListener {
    final StoreListAdapter adapter;
    private final MyStoreBean store;

    StoreLongClickListener(StoreListAdapter adapter, MyStoreBean store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.activity.dialog = new AlertDialog.Builder(adapter.activity).setMessage("是否删除此条店铺地址？").setPositiveButton("是", new DeleteConfirmListener(this, store))
                .setNegativeButton("否", new CancelDialogListener(this)).create();
        adapter.activity.dialog.show();
        // Returning true consumes the long press, so the row's normal click listener does not also
        // fire.
        return true;
    }
}
