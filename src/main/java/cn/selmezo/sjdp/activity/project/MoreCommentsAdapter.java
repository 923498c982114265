/*
 * Binds each TotalCommentBean in MoreCommentsActivity's commentList to a row. getView reuses rows
 * through MoreCommentsViewHolder and shows the support count. It enables praise unless the id is
 * in praisedIds, then puts the main comment and its replies into one list. Every entry but the
 * last becomes a nested MoreCommentItemView whose side margins shrink toward the last. The last
 * entry fills the row's name, text and avatar. The praise, box and text click listeners all
 * receive the holder and the bean data for that row.
 */
package cn.selmezo.sjdp.activity.project;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.entity.CommentBean;
import cn.selmezo.sjdp.entity.CommentBean2;
import cn.selmezo.sjdp.entity.TotalCommentBean;
import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.widget.MoreCommentItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over activity.commentList. Each row shows a main comment with its replies, and the
 * newest entry fills the row's own text.
 */
class MoreCommentsAdapter extends BaseAdapter {
    /**
     * Owner of commentList and praisedIds, and the context for inflating and reading density.
     */
    final MoreCommentsActivity activity;

    MoreCommentsAdapter(MoreCommentsActivity moreCommentsActivity) {
        this.activity = moreCommentsActivity;
    }

    @Override
    public int getCount() {
        // Rows follow commentList directly, so the adapter must be notified whenever that list
        // changes.
        return activity.commentList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with a comment when entries are inserted or
        // removed.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MoreCommentsViewHolder holder;
        final View view;
        // Row views are looked up once per inflated row and kept in the tag for recycled rows.
        if (convertView == null) {
            holder = new MoreCommentsViewHolder(this);
            // Inflating with a null parent drops the layout root's params; the lint warning for
            // this is suppressed.
            view = LayoutInflater.from(activity).inflate(R.layout.comment_item, null);
            holder.nameView = (TextView) view.findViewById(R.id.comment_item_name_tv);
            holder.praiseView = (TextView) view.findViewById(R.id.comment_item_praise_tv);
            holder.avatar = (RoundImageView) view.findViewById(R.id.comment_item_icon_riv);
            holder.contentView = (TextView) view.findViewById(R.id.comment_item_comment_tv);
            holder.repliesLayout = (LinearLayout) view.findViewById(R.id.comment_item_comment_ll);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MoreCommentsViewHolder) view.getTag();
        }

        // Every entry of commentList must be a TotalCommentBean, or this cast throws
        // ClassCastException.
        CommentBean commentBean = ((TotalCommentBean) activity.commentList.get(position)).getCommentBean();

        Log.e("",commentBean.getId()+":"+position);

        if (null != commentBean && commentBean.getSuportnum() == null) {
        }
        // A null support count displays as "0".
        String praiseStr = commentBean.getSuportnum() == null ? "0" : commentBean.getSuportnum();
        holder.praiseView.setText(praiseStr);

        // Both branches are needed because a recycled row keeps the previous row's enabled state.
        if (activity.praisedIds.containsKey(commentBean.getId())) {
            holder.praiseView.setEnabled(false);
        } else {
            holder.praiseView.setEnabled(true);
        }

        // A new listener per bind carries this row's bean and holder.
        holder.praiseView.setOnClickListener(new CommentPraiseClickListener(this, commentBean, holder));

        // 封装主评论数据
        CommentBean2 mainCommentBean = new CommentBean2();
        // The main comment is copied into a CommentBean2 so it can be listed with its replies. A
        // null name becomes empty and null text becomes the literal "null".
        mainCommentBean.setUid(commentBean.getUid());
        mainCommentBean.setId(commentBean.getId());
        mainCommentBean.setUimage(commentBean.getUimage());
        mainCommentBean.setUname(commentBean.getUname() == null ? "" : commentBean.getUname());
        mainCommentBean.setUtext(commentBean.getUtext() == null ? "null" : commentBean.getUtext());
        // The father fields are copied but never shown for the main comment: entry 0 gets no
        // prefix in the box, and a lone main comment skips the prefix below.
        mainCommentBean.setFatherUname(commentBean.getFatherUname());
        mainCommentBean.setFatherUid(commentBean.getFatherUid());
        mainCommentBean.setFatherAnonymity(commentBean.getFatherAnonymity());

        // Entry order is the main comment first, then the replies in list order.
        List<CommentBean2> commentBeans = new ArrayList<CommentBean2>();
        commentBeans.add(mainCommentBean);
        // Replies are used in the order returned, so the last one in this list is the one shown on
        // top.
        List<CommentBean2> subCommentBeans = ((TotalCommentBean) activity.commentList.get(position)).getArrayList();
        if (subCommentBeans == null || subCommentBeans.size() == 0) {
            // Hiding is enough here, because the box is emptied before it is filled again.
            holder.repliesLayout.setVisibility(View.GONE);
        } else {
            holder.repliesLayout.setVisibility(View.VISIBLE);
            commentBeans.addAll(subCommentBeans);
            int size = commentBeans.size();
            // Cleared before refilling because a recycled row still holds the old reply views.
            holder.repliesLayout.removeAllViews();
            // The last entry is left out here and fills the row's name and content instead. With a
            // main comment plus 3 replies, size is 4: entries 0 to 2 go in the box and entry 3
            // shows on top.
            for (int i = 0; i < size - 1; i++) {// 最新评论去掉一条
                // With 8 replies, size is 9 and i = 0, 1, 2 give min(7, 5), min(6, 5) and min(5,
                // 5), so the first three boxes share the widest inset of 5.
                CommentBean2 bean = commentBeans.get(i);
                // m is the inset step count, shrinking toward the newest shown entry and capped at
                // 5. With size 4, i = 0, 1, 2 give m = 2, 1, 0.
                int m = Math.min(size - i - 2, 5);
                String content = bean.getUtext();
                // The main comment (i == 0) never gets a "回复" prefix.
                if (i != 0 && !TextUtils.isEmpty(bean.getFatherUname())) {
                    content = "回复 " + bean.getFatherUname() + ": " + bean.getUtext();
                }
                // The second argument is the entry's 1-based number as text, so i = 0 passes "1".
                MoreCommentItemView view2 = new MoreCommentItemView(activity, bean.getUname(),
                        "" + (i + 1), content);
                // The first entry gets a top background and the last shown one (i == size - 2) a
                // bottom one. With one reply the single entry takes the top background.
                int bgId = R.drawable.more_comment_bottom2_bg;
                // With one reply, size is 2 and the loop runs only for i = 0, which takes
                // more_comment_top2_bg.
                if (i == 0) {
                    if (size == 1) {
                        bgId = R.drawable.more_comment_top_bg;
                    } else {
                        bgId = R.drawable.more_comment_top2_bg;
                    }
                } else if (i == size - 2) {
                    bgId = R.drawable.more_comment_bottom_bg;
                }
                view2.setBackgroundResource(bgId);
                // Padding is in raw pixels, unlike the margins below, which scale with density.
                view2.setPadding(10, 10, 10, 10);
                holder.repliesLayout.addView(view2);
                // Params are read after addView because the LinearLayout supplies them on add.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view2.getLayoutParams();
                // These params are the view's own object, so changing their fields needs no
                // setLayoutParams call; addView has already requested a layout.
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                float density = DisplayUtil.getDensity(activity);
                // Each step is 4 dp, so m = 2 at density 2.0 gives 16 px on each side.
                params.leftMargin = (int) (m * 4 * density);
                params.rightMargin = (int) (m * 4 * density);
                // Only the first entry gets a top margin.
                if (i == 0) {
                    params.topMargin = (int) (m * 4 * density);
                }
                view2.setOnClickListener(new SubCommentClickListener(
                        this, view2, convertView, position, holder, commentBean, bean));
            }
        }

        // This is the main comment when there are no replies, otherwise the newest reply.
        CommentBean2 finalCommentBean = commentBeans.get(commentBeans.size() - 1);

        // commentBeans always starts with the main comment, so the lookup of its last entry above
        // never meets an empty list.
        holder.nameView.setText(finalCommentBean.getUname());
        // The prefix applies only when the shown entry is a reply that has a father name.
        if (commentBeans.size() != 1 && !TextUtils.isEmpty(finalCommentBean.getFatherUname())) {
            holder.contentView.setText("回复 " + finalCommentBean.getFatherUname()
                    + ": " + finalCommentBean.getUtext());
        } else {
            // A lone main comment with null text shows the text "null" assigned when it was
            // copied.
            holder.contentView.setText(finalCommentBean.getUtext());
        }

        // The avatar follows the shown entry, so with replies the row shows the newest replier's
        // avatar, not the main commenter's.
        String icon = finalCommentBean.getUimage();
        // Relative avatar paths get the host prepended. Null stays null and http URLs pass
        // through.
        if (icon != null && icon.startsWith("http") == false) {
            icon = "http://www.app-host.example/app" + finalCommentBean.getUimage();
        }
        holder.avatar.loadImage(icon);

        // The text listener gets both the main comment and the shown entry, which differ whenever
        // replies exist.
        holder.contentView.setOnClickListener(new CommentTextClickListener(
                this, holder, convertView, position, commentBean, finalCommentBean));

        // view is returned rather than convertView, which is null for a freshly inflated row.
        return view;
    }
}
