/*
 * Binds the activity's pendingItems to item_bbs rows showing avatar, name, title, reply count and
 * post content. The content gets an optional topic span and any number of project spans. Avatar
 * taps open the author's profile. The reply label opens the reply list with popup "1", and the row
 * itself with popup "0". Views are cached in an OtherJoinViewHolder stored as the row's tag.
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
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.entity.ForumListBean;
import cn.selmezo.sjdp.entity.SpanBean;

class OtherJoinAdapter extends BaseAdapter {
    final OtherJoinActivity activity;

    OtherJoinAdapter(OtherJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Count and items read pendingItems directly, so changes to it need notifyDataSetChanged
        // before the list is redrawn.
        return activity.pendingItems.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.pendingItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint({"InflateParams", "InlinedApi"})
    public View getView(int position, View result, ViewGroup parent) {
        OtherJoinViewHolder viewHolder;
        // The six views are looked up once when a row is inflated. Recycled rows reuse the holder
        // from getTag.
        if (result == null) {
            viewHolder = new OtherJoinViewHolder(this);
            result = LayoutInflater.from(activity).inflate(R.layout.item_bbs, null);
            viewHolder.avatarView = (RoundImageView) result.findViewById(R.id.item_bbs_head_riv);
            viewHolder.titleView = (TextView) result.findViewById(R.id.item_bbs_title_tv);
            viewHolder.nameView = (TextView) result.findViewById(R.id.item_bbs_name_tv);
            viewHolder.issueView = (TextView) result.findViewById(R.id.item_bbs_issue_tv);
            viewHolder.replyNumView = (TextView) result.findViewById(R.id.item_bbs_reply_num_tv);
            viewHolder.replyView = (TextView) result.findViewById(R.id.item_bbs_reply_tv);
            result.setTag(viewHolder);
        } else {
            viewHolder = (OtherJoinViewHolder) result.getTag();
        }
        // This cast means pendingItems may only hold ForumListBean entries.
        ForumListBean bbsBean = (ForumListBean) activity.pendingItems.get(position);
        // loadImage runs on every bind, so a recycled avatar is reloaded with the current row's
        // headPortrait.
        viewHolder.avatarView.loadImage(bbsBean.headPortrait);
        viewHolder.avatarView.setOnClickListener(new OtherJoinOpenPeopleListener(this, bbsBean));
        viewHolder.nameView.setText(bbsBean.name);
        viewHolder.titleView.setText(bbsBean.title);
        // For bbsReplyCount 3 this shows "(跟帖：3)".
        viewHolder.replyNumView.setText("(跟帖：" + bbsBean.bbsReplyCount + ")");
        viewHolder.replyView.setOnClickListener(new OtherJoinReplyClickListener(this, bbsBean));
        SpannableString spannableString = new SpannableString(bbsBean.content);
        // 设置话题样式
        if (!TextUtils.isEmpty(bbsBean.topicName)) {
            SpanBean span = new SpanBean();
            span.deserialize(bbsBean.topicName);
            ClickableSpan clickableSpan = new OtherJoinIssueSpan(this, span);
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
                ClickableSpan clickableSpan = new OtherJoinProjectSpan(this, span);
                try {
                    spannableString.setSpan(clickableSpan, span.start, span.start + span.length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        viewHolder.issueView.setText(spannableString);
        viewHolder.issueView.setLinkTextColor(activity.getResources().getColorStateList(R.color.blue_font_main));
        // The movement method lets the spans receive taps. The three setters that follow must come
        // after it, because setMovementMethod turns focus and click on.
        viewHolder.issueView.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.issueView.setFocusable(false);
        viewHolder.issueView.setClickable(false);
        viewHolder.issueView.setLongClickable(false);
        // Listeners are rebuilt on each bind, so a reused row never keeps the previous item's
        // bean.
        result.setOnClickListener(new OtherJoinItemClickListener(this, bbsBean));
        return result;
    }
}
