/*
 * List adapter that reads straight from the activity's replyItems, so it must be notified after
 * that list changes, as ReplyHandler and LoadHandler do. Each row shows one BBSReplyBean in a
 * reused forum_reply_item view.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.modules.forum.entity.BBSReplyBean;
import cn.selmezo.sjdp.util.DateUtils;

/**
 * Rows of the post's replies; an anonymous reply shows no name and no avatar link.
 */
class ReplyListAdapter extends BaseAdapter {
	final InvitationContentActivity activity;

	ReplyListAdapter(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.replyItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.replyItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, since the rows have no stable id.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Recycled views are reused as they come; every field below is set again on each call, so
		// no value from an earlier reply remains.
		if (view == null) {
			// A null root is what the suppressed InflateParams warning is about; the row's root
			// layout attributes are not resolved against a parent here.
			view = LayoutInflater.from(activity).inflate(R.layout.forum_reply_item, null);
		}
		BBSReplyBean bean = (BBSReplyBean) activity.replyItems.get(position);
		RoundImageView avatar = (RoundImageView) view.findViewById(R.id.forum_reply_avatar);
		boolean anonymous = "1".equals(bean.getAnonymity());
		// An empty URL is passed instead of null for anonymous replies and for missing portraits.
		avatar.loadImage(anonymous || bean.getPortrait() == null ? "" : bean.getPortrait());
		// A new listener is set on each call, replacing the one from the view's last use, so a tap
		// always refers to the reply now shown.
		avatar.setOnClickListener(new ReplyAvatarClickListener(activity, bean));
		((TextView) view.findViewById(R.id.forum_reply_name)).setText(anonymous ? "匿名" : bean.getUserName());
		String content = bean.getContent();
		// A reply to another reply is prefixed with the target's name: replayUserName "X" and
		// content "ok" show "回复X：ok".
		if (bean.getReplayUserName() != null && bean.getReplayUserName().length() > 0) {
			content = "回复" + bean.getReplayUserName() + "：" + content;
		}
		((TextView) view.findViewById(R.id.forum_reply_content)).setText(content);
		// As the main version's lists: a relative time, hidden when createDate is not epoch milliseconds.
		TextView date = (TextView) view.findViewById(R.id.forum_reply_date);
		long time = 0L;
		try {
			// Long.valueOf throws on null or non-numeric text; time then stays 0, and the date is
			// hidden just as for an actual zero.
			time = Long.valueOf(bean.getCreateDate());
		} catch (Exception e) {
			// 时间无法解析时不显示
		}
		if (time == 0L) {
			date.setVisibility(View.GONE);
		} else {
			date.setVisibility(View.VISIBLE);
			date.setText(DateUtils.getRelativeTime(time));
		}
		return view;
	}
}
