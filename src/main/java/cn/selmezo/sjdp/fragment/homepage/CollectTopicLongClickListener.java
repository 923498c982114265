/*
 * Long-pressing an article row opens a yes/no dialog. Confirming hands the bean to
 * DeleteConfirmListener, and declining cancels the dialog.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.app.AlertDialog;
import android.view.View;

import cn.selmezo.sjdp.entity.CollectBean;

/**
 * 数据长按
 */
class CollectTopicLongClickListener implements View.OnLongClickListener {
    final CollectTopicAdapter adapter;
    private final CollectBean bean;

    CollectTopicLongClickListener(CollectTopicAdapter adapter, CollectBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public boolean onLongClick(View v) {
        // The dialog is stored on the owner, so the fragment holds the one currently open.
        adapter.owner.dialog = new AlertDialog.Builder(
                adapter.owner.getActivity())
                .setMessage("是否删除此条收藏？")
                .setPositiveButton("是",
                        new DeleteConfirmListener(this, bean))
                .setNegativeButton("否",
                        new DialogCancelListener(this))
                .create();
        adapter.owner.dialog.show();

        // Returning true consumes the long press, so the row's click listener does not also open
        // the article.
        return true;
    }
}
