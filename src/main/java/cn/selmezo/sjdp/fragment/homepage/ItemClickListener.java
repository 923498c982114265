/*
 * Responds to a row's reply button. When the edit layout is hidden, it opens a new reply to the
 * row's bean through startReply. When the editor is already showing, it only points the open reply
 * at this bean and refreshes the editor title, leaving the typed text alone.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

import cn.selmezo.sjdp.entity.MyMessageCommentBean;

class ItemClickListener implements View.OnClickListener {
    final MyMessageAdapter adapter;
    private final MyMessageCommentBean bean;

    ItemClickListener(MyMessageAdapter myMessageAdapter, MyMessageCommentBean commentBean) {
        this.adapter = myMessageAdapter;
        this.bean = commentBean;
    }

    public void onClick(View paramView) {
        if (this.adapter.fragment.editLayout.getVisibility() == View.GONE) {
            this.adapter.fragment.startReply(this.bean);
        } else {
            this.adapter.fragment.replyTarget = this.bean;
            this.adapter.fragment.updateEditTitle();
        }
    }
}
