/*
 * Opens the comment action popup over a tapped comment's text and records that comment as the
 * activity's current reply target. The popup is attached to the activity's main layout only while
 * it has no parent, so a tap while it is already showing does nothing. Its vertical position is
 * derived from the text view's on-screen rect. The collect button's selected state mirrors whether
 * the comment's id is in the activity's collected map.
 */
package cn.selmezo.sjdp.activity.project;

import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import cn.selmezo.sjdp.entity.CommentBean;
import cn.selmezo.sjdp.entity.CommentBean2;
import cn.selmezo.sjdp.util.DisplayUtil;

class CommentTextClickListener implements View.OnClickListener {
    final MoreCommentsAdapter adapter;
    private final MoreCommentsViewHolder holder;
    private final View view;
    private final int position;
    private final CommentBean comment;
    private final CommentBean2 bean;

    CommentTextClickListener(MoreCommentsAdapter moreCommentsAdapter,
            MoreCommentsViewHolder holder, View view, int position,
            CommentBean comment, CommentBean2 bean) {
        this.adapter = moreCommentsAdapter;
        this.holder = holder;
        this.view = view;
        this.position = position;
        this.comment = comment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Rect rect = new Rect();
        // Screen-space rect of the comment text, used below to place the popup against the text's
        // vertical middle.
        holder.contentView.getGlobalVisibleRect(rect);

        // 弹出操作菜单
        if (adapter.activity.popupLayout.getParent() == null) {
            // 隐藏软键盘
            adapter.activity.hideKeyboard();

            adapter.activity.mainLayout.addView(adapter.activity.popupLayout);

            // Measuring with unspecified specs gives the popup's natural height, which the margin
            // calculation needs before any layout pass has run.
            adapter.activity.popupLayout.measure(0, 0);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) adapter.activity.popupLayout
                    .getLayoutParams();
            params1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params1.leftMargin = DisplayUtil.dpToPx(adapter.activity, 20.0F);
            params1.rightMargin = DisplayUtil.dpToPx(adapter.activity, 20.0F);
            // Puts the popup's bottom edge at the text's vertical midpoint, and the status bar
            // height is taken off because the rect is in screen coordinates. Example: rect top 400
            // and bottom 500, popup height 120 and status bar 60 give topMargin 450 - 120 - 60 =
            // 270.
            params1.topMargin = (rect.top + rect.bottom) / 2
                    - adapter.activity.popupLayout.getMeasuredHeight()
                    - DisplayUtil.getStatusBarHeight(adapter.activity);
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL);

            // The popup's reply, praise and collect actions read these fields. The reply ids come
            // from bean, while the collected check below uses comment's id.
            adapter.activity.replyTarget.view = view;
            adapter.activity.replyTarget.position = position;
            adapter.activity.replyTarget.userName = holder.nameView.getText().toString();
            adapter.activity.replyTarget.content = holder.contentView.getText().toString();
            adapter.activity.replyTarget.praiseView = holder.praiseView;
            adapter.activity.replyTarget.comment = comment;
            adapter.activity.replyTarget.commentId = bean.getId();
            adapter.activity.replyTarget.userId = bean.getUid();

            if (!adapter.activity.collectedIds.containsKey(comment.getId())) {
                adapter.activity.popupCollectView
                        .setSelected(false);
            } else {
                adapter.activity.popupCollectView.setSelected(true);
            }
        }
    }
}
