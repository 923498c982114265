/*
 * Binds the activity's cached topic list to list rows. Each row shows avatar, name, title and
 * reply count, plus body text whose topic and project mentions become clickable spans. The adapter
 * reads only cachedTopics, so callers must notify it after changing that list. Click listeners and
 * spans are rebuilt on every bind and capture that row's bean, so a recycled row never acts on its
 * previous item.
 */
package cn.selmezo.sjdp.activity.creator;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.entity.CreatorBBSBean;
import cn.selmezo.sjdp.entity.SpanBean;

class CreatorBBSAdapter extends BaseAdapter {
	final CreatorBBSActivity activity;

	CreatorBBSAdapter(CreatorBBSActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.cachedTopics.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.cachedTopics.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are only stable while the list order is
		// unchanged.
		return position;
	}

	@SuppressLint({"InflateParams", "InlinedApi"})
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its child views are looked up once; recycled rows reuse the
		// holder stored in the tag.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_bbs, null);

			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.item_bbs_head_riv);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_bbs_title_tv);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_bbs_name_tv);
			holder.bodyLayout = (LinearLayout) convertView.findViewById(R.id.item_bbs_body_ll);
			holder.issueView = (TextView) convertView.findViewById(R.id.item_bbs_issue_tv);
			holder.replyCountView = (TextView) convertView.findViewById(R.id.item_bbs_reply_num_tv);
			holder.replyView = (TextView) convertView.findViewById(R.id.item_bbs_reply_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Read from cachedTopics, the same list that getCount sizes, so the position is always in
		// range.
		final CreatorBBSBean bean = (CreatorBBSBean) activity.cachedTopics.get(position);

		holder.avatarView.loadImage(bean.headPortrait);
		holder.avatarView.setOnClickListener(new OtherPeopleClickListener(this,bean));
		holder.nameView.setText(bean.name);
		holder.titleView.setText(bean.title);
		holder.replyCountView.setText("(跟帖：" + bean.bbsReplyCount + ")");
		holder.replyView.setOnClickListener(new ReplyListPopupClickListener(this,bean));

		// Spans are laid over the raw content, so each mention's start and length must index into
		// bean.content.
		SpannableString projectSpannableString = new SpannableString(bean.content);

		// topicName holds a single serialized span that marks the topic text.
		if (!TextUtils.isEmpty(bean.topicName)) {
			SpanBean mentionSpan = new SpanBean();
			mentionSpan.deserialize(bean.topicName);
			TopicSpan mentionProjectSpan = new TopicSpan(this,mentionSpan);
			// setSpan throws when the offsets fall outside the content; that span is skipped and
			// the row still renders.
			try {
				projectSpannableString.setSpan(mentionProjectSpan, mentionSpan.start, mentionSpan.start + mentionSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// projectAt holds several serialized spans separated by "|", escaped because split takes a
		// regex; for example "a|b" yields two entries, each deserialized into its own span.
		if (!TextUtils.isEmpty(bean.projectAt) && bean.projectAt.split("\\|").length > 0) {
			String[] mentionNames = bean.projectAt.split("\\|");
			for (String mentionStr : mentionNames) {
				SpanBean mentionSpan = new SpanBean();
				mentionSpan.deserialize(mentionStr);
				ProjectMentionSpan mentionProjectSpan = new ProjectMentionSpan(this,mentionSpan);
				try {
					projectSpannableString.setSpan(mentionProjectSpan, mentionSpan.start, mentionSpan.start + mentionSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		holder.issueView.setText(projectSpannableString);
		// setMovementMethod is what makes the spans respond to taps, and it also turns focusable
		// and clickable on; the three calls after it switch those back off, so they must stay
		// below it.
		holder.issueView.setLinkTextColor(activity.getResources().getColorStateList(R.color.blue_font_main));
		holder.issueView.setMovementMethod(LinkMovementMethod.getInstance());
		holder.issueView.setFocusable(false);
		holder.issueView.setClickable(false);
		holder.issueView.setLongClickable(false);

		// A tap on the row body opens the reply list without the reply popup.
		holder.bodyLayout.setOnClickListener(new ReplyItemClickListener(this,bean));
		return convertView;
	}
}
