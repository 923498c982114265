/*
 * Binds the activity's records list to item_other_post rows, reading every entry as a
 * CreatorBBSBean. Each row shows the title and reply count. The content becomes a SpannableString
 * with one optional topic span and any number of project spans. Taps are wired per row: the reply
 * label, the whole row, and each span open their own screens. Rows are recycled through a
 * PostViewHolder kept as the view's tag.
 */
package cn.selmezo.sjdp.activity.creator;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CreatorBBSBean;
import cn.selmezo.sjdp.entity.SpanBean;

class CreatorPostAdapter extends BaseAdapter {

    final OtherPostActivity activity;

    CreatorPostAdapter(OtherPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Count and items come straight from activity.records, so any change to that list must be
        // followed by notifyDataSetChanged.
        return activity.records.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint({"InflateParams", "InlinedApi"})
    public View getView(int position, View result, ViewGroup parent) {
        PostViewHolder viewHolder;
        // Inflation and the four findViewById calls happen only for a new row. A recycled row gets
        // its holder back from getTag.
        if (result == null) {
            viewHolder = new PostViewHolder(this);
            result = LayoutInflater.from(activity).inflate(R.layout.item_other_post, null);
            viewHolder.titleView = (TextView) result.findViewById(R.id.item_other_post_title_tv);
            viewHolder.timeView = (TextView) result.findViewById(R.id.item_other_post_issue_tv);
            viewHolder.contentView = (TextView) result.findViewById(R.id.item_other_post_reply_num_tv);
            viewHolder.countView = (TextView) result.findViewById(R.id.item_other_post_reply_tv);
            result.setTag(viewHolder);
        } else {
            viewHolder = (PostViewHolder) result.getTag();
        }
        CreatorBBSBean bbsBean = (CreatorBBSBean) activity.records.get(position);
        viewHolder.titleView.setText(bbsBean.title);
        // The count text goes into contentView and the tap listener onto countView, matching the
        // ids bound above (reply_num_tv and reply_tv). For bbsReplyCount 3 the text is "(跟帖：3)".
        viewHolder.contentView.setText("(跟帖：" + bbsBean.bbsReplyCount + ")");
        viewHolder.countView.setOnClickListener(new CreatorPostReplyClickListener(this, bbsBean));
        SpannableString spannableString = new SpannableString(bbsBean.content);
        // 设置话题样式
        if (!TextUtils.isEmpty(bbsBean.topicName)) {
            SpanBean span = new SpanBean();
            span.deserialize(bbsBean.topicName);
            ClickableSpan clickableSpan = new CreatorIssueSpan(this, span);
            try {
                spannableString.setSpan(clickableSpan, span.start, span.start + span.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 设置项目名称样式
        if (!TextUtils.isEmpty(bbsBean.projectAt) && bbsBean.projectAt.split("\\|").length > 0) {
            String[] strArray = bbsBean.projectAt.split("\\|");
            for (String aStrArray : strArray) {
                SpanBean span = new SpanBean();
                span.deserialize(aStrArray);
                ClickableSpan clickableSpan = new CreatorProjectSpan(this, span);
                try {
                    spannableString.setSpan(clickableSpan, span.start, span.start + span.length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        viewHolder.timeView.setText(spannableString);
        // setMovementMethod with LinkMovementMethod is what routes taps to the ClickableSpans.
        // Focus, click and long-click are switched off only after that call, since setting the
        // movement method turns them on.
        viewHolder.timeView.setLinkTextColor(activity.getResources().getColorStateList(R.color.blue_font_main));
        viewHolder.timeView.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.timeView.setFocusable(false);
        viewHolder.timeView.setClickable(false);
        viewHolder.timeView.setLongClickable(false);
        // A new listener is made on every bind, so a recycled row always opens the post it
        // currently shows.
        result.setOnClickListener(new OpenReplyListListener(this, bbsBean));
        return result;
    }

}
