/*
 * Opens the project detail screen when a row of the comment list is tapped, passing the row's
 * project name as title and its project id as pid.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.AllCommentBean;

/**
 * 评论列表点击
 */
class CommentClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    private final AllCommentBean comment;

    CommentClickListener(CommentListAdapter adapter, AllCommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // 跳转到项目详情
        Intent intent = new Intent(adapter.commentActivity,
                ProjectDetailActivity.class);
        intent.putExtra("title", comment.getProjectname());
        intent.putExtra("pid", comment.getProjectid());
        // Started for a result, so the outcome reaches CommentActivity.onActivityResult with
        // request code 1537. The left slide transition replaces the default open animation.
        adapter.commentActivity.startActivityForResult(intent, 1537);
        adapter.commentActivity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }
}
