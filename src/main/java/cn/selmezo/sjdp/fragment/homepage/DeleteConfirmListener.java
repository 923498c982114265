/*
 * Starts deleting a collected article when the user confirms. The owner's flag allows only one
 * delete at a time.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.content.DialogInterface;

import cn.selmezo.sjdp.entity.CollectBean;

/**
 * 删除操作
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final CollectTopicLongClickListener outer;
    private final CollectBean bean;

    DeleteConfirmListener(CollectTopicLongClickListener listener, CollectBean bean) {
        this.outer = listener;
        this.bean = bean;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // While the owner's deleting flag is set, further confirms are ignored.
        // DeleteArticleCollectThread receives this listener and the bean.
        if (!outer.adapter.owner.deleting) {
            outer.adapter.owner.deleting = true;
            new DeleteArticleCollectThread(this, bean).start();
        }
    }
}
