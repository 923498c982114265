/*
 * Binds activity.bbsItems to reply rows, reusing each row's ReplyViewHolder through its tag. Each
 * row shows the reply text and a name line built as a SpannableString: either the author alone, or
 * the author, the reply word and the replied-to user. Each name in that line gets a clickable
 * span. The row highlight follows activity.replyIndex, and each row gets its own
 * ReplyRowClickListener carrying the item and its position.
 */
package cn.selmezo.sjdp.activity.creator;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.entity.BBSReplyBean;

/**
 * 回复列表适配器
 * 
 */
class ReplyListAdapter extends BaseAdapter {
	final CreatorReplyListActivity activity;

	ReplyListAdapter(CreatorReplyListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.bbsItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.bbsItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final BBSReplyBean bbsItem = (BBSReplyBean) activity.bbsItems.get(position);
		ReplyViewHolder holder = null;

		if (convertView == null) {
			holder = new ReplyViewHolder(this);

			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.creator_reply_item,
					null);
			holder.lineView = convertView.findViewById(R.id.creator_reply_line_v);
			holder.contentView = (TextView) convertView.findViewById(R.id.creator_repley_tv);
			holder.nameView = (TextView) convertView.findViewById(R.id.creator_repley_name_tv);

			convertView.setTag(holder);
		} else {
			holder = (ReplyViewHolder) convertView.getTag();
		}

		// 第一条回复顶端加一条横分割线
		if (position == 0) {
			holder.lineView.setVisibility(View.VISIBLE);

			int height = DisplayUtil.dpToPx(activity, 9.0f);
			if (holder.lineView.getLayoutParams().height != height) {
				holder.lineView.getLayoutParams().height = height;
			}
		} else {
			holder.lineView.setVisibility(View.GONE);
		}

		holder.contentView.setText(bbsItem.content);
		String txt = bbsItem.userName;
		if (bbsItem.replayUserId != null && !TextUtils.isEmpty(bbsItem.replayUserName)) {
			txt += " 回复 " + bbsItem.replayUserName;
		}

		SpannableString sp = new SpannableString(txt);

		// This test must match the one that built txt, or the span offsets would fall outside the
		// text. For example, userName Tom and replayUserName Amy give a 10-character line, with
		// the author span at 0 to 3 and the target span at 7 to 10.
		if (bbsItem.replayUserId != null && !TextUtils.isEmpty(bbsItem.replayUserName)) {
			ReplyAuthorSpan clickSpan1 = new ReplyAuthorSpan(this);
			// A failing setSpan is only printed, so the name still shows, just without that span.
			try {
				sp.setSpan(clickSpan1, 0, bbsItem.userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			ReplyTargetSpan clickSpan2 = new ReplyTargetSpan(this);
			try {
				// " 回复 " 占 4 个字符
				sp.setSpan(clickSpan2, bbsItem.userName.length() + 4, bbsItem.userName.length() + 4
						+ bbsItem.replayUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			ReplySingleNameSpan clickSpan = new ReplySingleNameSpan(this);
			try {
				sp.setSpan(clickSpan, 0, bbsItem.userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		holder.nameView.setText(sp);
		holder.nameView.setLinkTextColor(activity.getResources().getColorStateList(R.color.gray_font_main));
		// LinkMovementMethod routes touches to the ClickableSpans. Setting it also turns on the
		// view's focus and click flags, so the three calls below must come after it to leave those
		// flags off.
		holder.nameView.setMovementMethod(LinkMovementMethod.getInstance());

		holder.nameView.setFocusable(false);
		holder.nameView.setClickable(false);
		holder.nameView.setLongClickable(false);
		convertView.setOnClickListener(new ReplyRowClickListener(this, bbsItem, position));

		// Both colors are set every time because a recycled row may still carry the highlight.
		if (position == activity.replyIndex) {
			convertView.setBackgroundResource(R.color.gray_main_bg3);
		} else {
			convertView.setBackgroundResource(R.color.dark_white_bg_color);
		}

		return convertView;
	}

}
