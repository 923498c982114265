/*
 * List adapter for the comments screen that reads rows straight from the activity's cachedReplies,
 * so the list changes whenever that list is changed and notifyDataSetChanged is called. Each row
 * shows the comment text and a name line built as a SpannableString: either "name 回复 target" with
 * two clickable spans, or the commenter's name alone with one. Row clicks go to
 * CommentItemClickListener, and the row whose position equals activity.selectedIndex gets a
 * highlighted background.
 */
package cn.selmezo.sjdp.activity.creator;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CollegeReplyBean;

class CommentsAdapter extends BaseAdapter {
	CommentsAdapter(CollegeCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.cachedReplies.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.cachedReplies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollegeReplyBean bean = (CollegeReplyBean) activity.cachedReplies.get(position);
		CommentViewHolder holder;
		// Only fresh rows are inflated and given a holder; recycled rows reuse the holder stored
		// in their tag.
		if(convertView == null){
			holder = new CommentViewHolder(this);
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.creator_reply_item, null);
			holder.lineView = convertView.findViewById(R.id.creator_reply_line_v);
			holder.contentView = (TextView) convertView.findViewById(R.id.creator_repley_tv);
			holder.nameView = (TextView) convertView.findViewById(R.id.creator_repley_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		// The divider line is hidden for every row.
		holder.lineView.setVisibility(View.GONE);
		
		holder.contentView.setText(bean.content);
		// The reply form needs a non-null replayUserId and a non-empty replayUserName; for
		// example, name "ab" replying to "xyz" gives "ab 回复 xyz".
		String fullName = bean.replayUserId != null && !TextUtils.isEmpty(bean.replayUserName) ? bean.name + " 回复 " + bean.replayUserName : bean.name;
		SpannableString span = new SpannableString(fullName);
		// Here an empty replayUserId also counts as absent, unlike the null test above.
		if(!TextUtils.isEmpty(bean.replayUserId) && !TextUtils.isEmpty(bean.replayUserName)) {
			
			ReplierNameSpan span1 = new ReplierNameSpan(this);
			try {
				// Spans cover only the name part; if setSpan throws, for example on a null name,
				// the error is printed and the row keeps plain text.
				span.setSpan(span1, 0, bean.name.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			ReplyTargetNameSpan span2 = new ReplyTargetNameSpan(this);
			try {
				// The target span starts after the name plus the 4-character " 回复 " separator: for
				// "ab" and "xyz" it covers 6 to 9.
				span.setSpan(span2, bean.name.length() + 4, bean.name.length() + 4 + bean.replayUserName.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			SingleNameSpan span1 = new SingleNameSpan(this);
			try {
				span.setSpan(span1, 0, bean.name.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		holder.nameView.setText(span);
		// updateDrawState in each span applies this link colour and removes the underline.
		holder.nameView.setLinkTextColor(activity.getResources().getColorStateList(R.color.gray_font_main));
		// setMovementMethod lets the ClickableSpans take taps but makes the view focusable and
		// clickable, so the next lines reset both to keep the row's own click listener.
		holder.nameView.setMovementMethod(LinkMovementMethod.getInstance());
		holder.nameView.setFocusable(false);
		holder.nameView.setClickable(false);
		holder.nameView.setLongClickable(false);
		
		// A new listener is attached on every bind so it captures the current bean and position,
		// not those of the row's earlier use.
		convertView.setOnClickListener(new CommentItemClickListener(this, bean, position));
		
		// Both branches set a background because recycled rows would otherwise keep the previous
		// highlight.
		if(position == activity.selectedIndex) {
			convertView.setBackgroundResource(R.color.gray_main_bg3);
		} else {
			convertView.setBackgroundResource(R.color.dark_white_bg_color);
		}

		return convertView;
	}

	final CollegeCommentsActivity activity;
}
