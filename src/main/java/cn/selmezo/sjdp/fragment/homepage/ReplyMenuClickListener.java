/*
 * Leaves edit mode when the finish button is tapped, swapping the finish button for the edit
 * button. It also turns one row back from delete to reply: only the row whose holder this listener
 * was built with is changed, and other rows keep their buttons until they are bound again.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

/**
 * 完成
 */
class ReplyMenuClickListener implements View.OnClickListener {

    final MyMessageAdapter adapter;
    private final MessageCommentViewHolder holder;

    ReplyMenuClickListener(MyMessageAdapter paramMyMessageAdapter, MessageCommentViewHolder paramMessageCommentViewHolder) {
        this.adapter = paramMyMessageAdapter;
        this.holder = paramMessageCommentViewHolder;
    }

    public void onClick(View paramView) {
        this.adapter.fragment.finishButton.setVisibility(View.GONE);
        this.adapter.fragment.editButton.setVisibility(View.VISIBLE);
        this.holder.replyButton.setVisibility(View.VISIBLE);
        this.holder.deleteButton.setVisibility(View.GONE);
    }
}
