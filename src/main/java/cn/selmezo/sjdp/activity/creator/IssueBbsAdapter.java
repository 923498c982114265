/*
 * Fills the post list of IssueActivity from its records list. getView reuses a recycled row
 * through the BbsViewHolder kept in its tag. It then binds the avatar, name, title, reply count
 * and a post body whose topic and project ranges become clickable spans. The span ranges come from
 * SpanBean strings stored in topicName and projectAt. Row taps and the reply button each get a
 * listener that carries the row's bean.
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
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.entity.CreatorBBSBean;
import cn.selmezo.sjdp.entity.SpanBean;

/**
 * List adapter over the activity's records; every row reads its data from that activity and
 * launches screens through it.
 */
class IssueBbsAdapter extends BaseAdapter {
	final IssueActivity activity;

	IssueBbsAdapter(IssueActivity issueActivity) {
		this.activity = issueActivity;
	}

	@Override
	public int getCount() {
		// The count follows activity.records directly, so the list must be notified whenever
		// records changes.
		return activity.records.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they do not stay with a post when records changes.
		return position;
	}

	@SuppressLint({ "InflateParams", "InlinedApi" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BbsViewHolder holder = null;
		// Only a freshly inflated row looks up its views; a recycled row brings its holder back
		// from the tag.
		if (convertView == null) {
			holder = new BbsViewHolder(this);
			// A null parent means the layout root's own layout params are ignored, which is why
			// the InflateParams lint check is suppressed.
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_bbs, null);
			holder.headImage = (RoundImageView) convertView.findViewById(R.id.item_bbs_head_riv);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_bbs_title_tv);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_bbs_name_tv);
			holder.issueView = (TextView) convertView.findViewById(R.id.item_bbs_issue_tv);
			holder.replyCountView = (TextView) convertView.findViewById(R.id.item_bbs_reply_num_tv);
			holder.replyView = (TextView) convertView.findViewById(R.id.item_bbs_reply_tv);
			convertView.setTag(holder);
		}else{
			holder = (BbsViewHolder) convertView.getTag();
		}
		
		// Everything below is rebound on every call, listeners included, because a recycled row
		// still carries the previous post's values.
		final CreatorBBSBean bean = (CreatorBBSBean) activity.records.get(position);
		holder.headImage.loadImage(bean.headPortrait);
		holder.nameView.setText(bean.name);
		holder.titleView.setText(bean.title);
		// For a bbsReplyCount of 3 this shows "(跟帖：3)" with the full-width colon.
		holder.replyCountView.setText("(跟帖：" + bean.bbsReplyCount + ")");
		holder.replyView.setOnClickListener(new BbsReplyClickListener(this, bean));

		// Span offsets from topicName and projectAt index into content. If an offset falls outside
		// the text, setSpan throws, and the catch drops only that span so the row still shows.
		SpannableString str = new SpannableString(bean.content);
		if (!TextUtils.isEmpty(bean.topicName)) {
			// A span covers start up to start + length, end exclusive: start 2 and length 4 marks
			// characters 2 to 5.
			SpanBean span = new SpanBean();
			span.deserialize(bean.topicName);
			// IssueTopicSpan only restyles the range; its click does nothing.
			IssueTopicSpan t = new IssueTopicSpan(this);
			try {
				str.setSpan(t, span.start, span.start + span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// 将分隔的字符串提取出来
		if (!TextUtils.isEmpty(bean.projectAt)) {
			// projectAt holds one span description per '|'-separated entry, and each entry becomes
			// its own project link.
			String[] aProjectAt = bean.projectAt.split("\\|");
			// An entry made only of separators, such as "||", splits into an empty array and adds
			// no links.
			if (aProjectAt.length > 0) {
				for (String atItem : aProjectAt) {
					SpanBean span = new SpanBean();
					span.deserialize(atItem);
					// Unlike the topic span, each project link keeps its parsed SpanBean.
					ProjectLinkSpan t = new ProjectLinkSpan(this, span);
					try {
						str.setSpan(t, span.start, span.start + span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		holder.issueView.setText(str);
		// IssueTopicSpan paints with ds.linkColor, so this color also sets the topic's color, not
		// just the project links' color.
		holder.issueView.setLinkTextColor(activity.getResources().getColorStateList(R.color.blue_font_main));
		// Must stay before the three calls below, because setting a movement method turns
		// focusable and clickable back on.
		holder.issueView.setMovementMethod(LinkMovementMethod.getInstance());
		// 不需要获得焦点，固至于设成false
		holder.issueView.setFocusable(false);
		// With clickable and long-clickable off, a tap outside a span reaches the row's click
		// listener.
		holder.issueView.setClickable(false);
		holder.issueView.setLongClickable(false);

		// A row tap opens the reply list with popup "0", while the reply button passes "1".
		convertView.setOnClickListener(new BbsItemClickListener(this, bean));
		// Either the recycled view or the newly inflated one is returned, with its tag holding the
		// holder.
		return convertView;
	}

}
