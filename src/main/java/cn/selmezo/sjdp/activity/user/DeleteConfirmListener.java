/*
 * Handles the positive button of the delete dialog by starting a background deletion of its store,
 * but only while the list activity's refreshing flag is clear. The flag is set before the thread
 * starts, so repeated clicks meanwhile do nothing.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.DialogInterface;

import cn.selmezo.sjdp.entity.MyStoreBean;

//点击是删除本店铺的信息
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final StoreLongClickListener listener;
    private final MyStoreBean store;

    DeleteConfirmListener(StoreLongClickListener listener, MyStoreBean store) {
        this.listener = listener;
        this.store = store;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!listener.adapter.activity.refreshing) {
            listener.adapter.activity.refreshing = true;
            new DeleteStoreThread(this, store).start();
        }
    }
}
