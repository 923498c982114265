/*
 * Adapter that fills the comment list rows from CommentActivity's comments list. Each row shows
 * the commenter's portrait, loaded from a URL built from the fan id, the fan name, the project
 * name in angle brackets and the comment count. The text line comes from
 * AssetDataLoader.randomContent, not from the bean. Rows reuse their views through
 * CommentViewHolder, and a tap opens the project detail screen through CommentClickListener.
 */
package cn.selmezo.sjdp.activity.project;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.util.AssetDataLoader;
import cn.selmezo.sjdp.entity.AllCommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表适配器
 */
class CommentListAdapter extends BaseAdapter {
    /**
     * Random text per position, filled as rows are first shown, where index i holds the text for
     * row i.
     */
    private List replyTexts = new ArrayList();
    final CommentActivity commentActivity;

    public CommentListAdapter(CommentActivity commentActivity) {
        super();
        this.commentActivity = commentActivity;
    }

    @Override
    public int getCount() {
        // Reads the activity's list on every call, so after a notify the adapter reflects whatever
        // list the activity holds at that moment.
        return commentActivity.comments.size();
    }

    @Override
    public Object getItem(int position) {
        return commentActivity.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams") @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CommentViewHolder viewHolder;

        // New rows inflate comments_item and cache their child views in a holder stored as the
        // tag, while recycled rows take that holder back from the tag.
        if (convertView == null) {
            viewHolder = new CommentViewHolder(this);
            convertView = LayoutInflater.from(commentActivity).inflate(
                    R.layout.comments_item, null);

            viewHolder.headIcon = (RoundImageView) convertView
                    .findViewById(R.id.comments_item_bottom_head_icon_iv);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.comments_item_bottom_name_tv);
            viewHolder.projectView = (TextView) convertView
                    .findViewById(R.id.comments_item_bottom_project_name_tv);
            viewHolder.contentView = (TextView) convertView
                    .findViewById(R.id.comments_item_comment_tv);
            viewHolder.repliesLayout = (LinearLayout) convertView
                    .findViewById(R.id.comments_item_bottom_comments_ll);

            viewHolder.countView = (TextView) convertView
                    .findViewById(R.id.comments_item_bottom_comments_num_tv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolder) convertView.getTag();
        }

        final AllCommentBean tc = (AllCommentBean) commentActivity.comments.get(position);

        viewHolder.headIcon.loadImage("http://www.appserver.example/service/custom/protrait/" + tc.getFansid() + ".jpg");
        viewHolder.nameView.setText(tc.getFansname());
        viewHolder.projectView.setText("选择项目<"+tc.getProjectname()+">");

        String replyText;
        // A position draws a text only when replyTexts is shorter than position + 1. For example,
        // with 3 texts stored, position 3 draws and appends a new one, and position 1 reuses the
        // second stored text, so scrolling back shows the same text. This relies on positions
        // being first shown in order, because the new text is appended at the end of the list.
        if (replyTexts.size() < position + 1) {
            replyText = AssetDataLoader.randomContent(commentActivity);
            replyTexts.add(replyText);
            viewHolder.contentView.setText(replyText);
        } else {
            replyText = (String) replyTexts.get(position);
            viewHolder.contentView.setText(replyText);
        }

        viewHolder.countView.setText(tc.getCommentcount() + "");

        // A new listener is set on every bind, so a recycled view opens the project of the row it
        // now shows.
        convertView.setOnClickListener(new CommentClickListener(this, tc));

        return convertView;
    }
}
