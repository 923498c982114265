/*
 * Starts the praise animation for a comment row when its praise control is clicked. It parses the
 * comment's support count from text and hands that count, the row's praise view and the comment to
 * the activity reached through the adapter.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

import cn.selmezo.sjdp.entity.CommentBean;

class CommentPraiseClickListener implements View.OnClickListener {
    final MoreCommentsAdapter adapter;
    private final MoreCommentsViewHolder holder;
    private final CommentBean comment;

    CommentPraiseClickListener(MoreCommentsAdapter moreCommentsAdapter,
            CommentBean commentBean, MoreCommentsViewHolder commentViewHolder2) {
        this.adapter = moreCommentsAdapter;
        this.comment = commentBean;
        this.holder = commentViewHolder2;
    }

    @Override
    public void onClick(View v) {
        int count = 0;
        try {
            // A missing or non-numeric support value leaves count at 0, so the animation still
            // runs, starting from zero.
            count = Integer.valueOf(comment.getSuportnum());
        } catch (Exception e) {
        }
        adapter.activity.playPraiseAnimation(holder.praiseView, count, comment);
    }
}
