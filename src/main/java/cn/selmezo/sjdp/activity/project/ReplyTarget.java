/*
 * Mutable holder for the comment that a reply, praise or collect action applies to. The comment
 * click listeners fill it in and the popup's action listeners read it. A freshly built instance
 * has all these fields unset.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;
import android.widget.TextView;

import cn.selmezo.sjdp.entity.CommentBean;

class ReplyTarget {
    final MoreCommentsActivity activity;
    // 被回复评论对象
    public View view;
    public int position;
    public TextView praiseView;
    public String userName;
    public String content;
    public CommentBean comment;
    public String commentId;
    public String userId;

    ReplyTarget(MoreCommentsActivity moreCommentsActivity) {
        this.activity = moreCommentsActivity;
    }
}
