/*
 * Handles the popup's praise action for the current reply target and does nothing for a comment
 * whose id is already in the praised map. The count is read from the row at the target's position
 * in commentList, which has to hold TotalCommentBean entries. A failed cast, a bad index or a
 * non-numeric count all fall back to 0, and the popup is then dismissed.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;
import android.widget.TextView;

import cn.selmezo.sjdp.entity.TotalCommentBean;

class ReplyPraiseClickListener implements View.OnClickListener {
    final MoreCommentsActivity activity;

    ReplyPraiseClickListener(MoreCommentsActivity moreCommentsActivity) {
        this.activity = moreCommentsActivity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.praisedIds.containsKey(activity.replyTarget.comment.getId())) {
            // 播放点赞动画
            TextView textView = activity.replyTarget.praiseView;
            int count = 0;
            try {
                count = Integer.valueOf(((TotalCommentBean) activity.commentList
                        .get(activity.replyTarget.position)).getCommentBean().getSuportnum());
            } catch (Exception e) {
                // ignore
            }
            activity.playPraiseAnimation(textView, count, activity.replyTarget.comment);

            activity.dismissPopup(true);
        }
    }
}
