/*
 * Opens the same action popup as a tap on a main comment's text, but anchored on a sub-comment
 * item. The reply name and text are taken from that item's own name and comment fields. The popup
 * is attached only while it has no parent. The reply target is then filled with the row's view,
 * position and praise view together with the sub-comment's ids. The collect button's selected
 * state follows whether comment's id is in the collected map.
 */
package cn.selmezo.sjdp.activity.project;

import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import cn.selmezo.sjdp.entity.CommentBean;
import cn.selmezo.sjdp.entity.CommentBean2;
import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.widget.MoreCommentItemView;

class SubCommentClickListener implements View.OnClickListener {
    final MoreCommentsAdapter adapter;
    private final MoreCommentItemView subView;
    private final View view;
    private final int position;
    private final MoreCommentsViewHolder holder;
    private final CommentBean comment;
    private final CommentBean2 bean;

    SubCommentClickListener(MoreCommentsAdapter adapter, MoreCommentItemView subView,
            View view, int position, MoreCommentsViewHolder holder,
            CommentBean comment, CommentBean2 bean) {
        this.adapter = adapter;
        this.subView = subView;
        this.view = view;
        this.position = position;
        this.holder = holder;
        this.comment = comment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Rect rect = new Rect();
        // The rect comes from the sub-comment item, not the whole row, so the popup sits against
        // the tapped reply line.
        subView.getGlobalVisibleRect(rect);

        // 弹出操作菜单
        if (adapter.activity.popupLayout.getParent() == null) {
            // 隐藏软键盘
            adapter.activity.hideKeyboard();

            adapter.activity.mainLayout.addView(adapter.activity.popupLayout);

            // Measuring with unspecified specs yields the popup's natural height before it has
            // ever been laid out, which the top margin needs.
            adapter.activity.popupLayout.measure(0, 0);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) adapter.activity.popupLayout
                    .getLayoutParams();
            params1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params1.leftMargin = DisplayUtil.dpToPx(adapter.activity, 20.0F);
            params1.rightMargin = DisplayUtil.dpToPx(adapter.activity, 20.0F);
            // Aligns the popup's bottom with the item's vertical middle, converted out of screen
            // coordinates by removing the status bar. Example: rect top 800 and bottom 860, popup
            // height 100 and status bar 50 give topMargin 830 - 100 - 50 = 680.
            params1.topMargin = (rect.top + rect.bottom) / 2
                    - adapter.activity.popupLayout.getMeasuredHeight()
                    - DisplayUtil.getStatusBarHeight(adapter.activity);
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL);

            adapter.activity.replyTarget.view = view;
            adapter.activity.replyTarget.position = position;
            adapter.activity.replyTarget.userName = subView.name;
            adapter.activity.replyTarget.content = subView.comment;
            // praiseView is the parent row's, so praising from this popup animates the row's
            // count, and the collected check below uses the row's comment id, not bean's.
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
