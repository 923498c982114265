/*
 * Sends the typed reply when the send control is tapped. Once isInputValid passes, the editor is
 * hidden and the reply target's type picks the request: "1" posts through ReplyPostThread and "2"
 * through CommentPostThread, while any other type sends nothing. pendingRefresh lets only one post
 * be in flight, and the feedback handlers clear it when a result arrives.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

//回复
class ReplyClickListener implements View.OnClickListener {
    final MyMessageReplyFragment fragment;

    ReplyClickListener(MyMessageReplyFragment paramMyMessageReplyFragment) {
        this.fragment = paramMyMessageReplyFragment;
    }

    public void onClick(View paramView) {
        //回复 判断键盘输入的是否正确
        if (this.fragment.isInputValid()) {
            this.fragment.editLayout.setVisibility(View.GONE);
            String type = this.fragment.replyTarget.getType();

            if ("1".equals(type)) {
                if (!this.fragment.pendingRefresh) {
                    this.fragment.pendingRefresh = true;
                    new ReplyPostThread(this).start();
                }

            } else if (("2".equals(type)) && (!this.fragment.pendingRefresh)) {
                this.fragment.pendingRefresh = true;
                new CommentPostThread(this).start();
            }
        }
    }
}
