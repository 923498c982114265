/*
 * Keeps a view holder in each row's tag, so a layout is inflated and searched once. Every later
 * call only rebinds the fields from the message at that position. Rows are read live from
 * projectMessages, which CommentLoadHandler fills before it notifies the adapter.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.entity.MyMessageCommentBean;
import cn.selmezo.sjdp.util.DateUtils;

/**
 * Rows over MyMessageCommentActivity.projectMessages: who replied (huname, huimage, mdate), the reply (hutext), the
 * user's own text it answers (putext) and the title it belongs to; the reply button opens the
 * reply box for that message.
 */
class CommentAdapter extends BaseAdapter {
	final MyMessageCommentActivity activity;

	CommentAdapter(MyMessageCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.projectMessages.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.projectMessages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		if (convertView == null) {
			holder = new CommentViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_mymessage_comment, null);
			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.userinfo_head_riv);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_nickname_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.item_time_tv);
			holder.replyButton = (Button) convertView.findViewById(R.id.reply_bt);
			holder.replyView = (TextView) convertView.findViewById(R.id.item_othercomment_tv);
			holder.originalView = (TextView) convertView.findViewById(R.id.item_mycomment_tv);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_original_tittle);
			holder.deleteButton = (Button) convertView.findViewById(R.id.delete_bt);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		MyMessageCommentBean bean = (MyMessageCommentBean) activity.projectMessages.get(position);
		holder.avatarView.loadImage(bean.huimage);
		holder.nameView.setText(bean.huname);
		// A null or non-numeric mdate makes Long.valueOf throw and leaves time at 0. An mdate of
		// "0" ends the same way, so the row shows no time.
		long time = 0L;
		try {
			time = Long.valueOf(bean.mdate);
		} catch (Exception e) {
			// 时间无法解析时不显示
		}
		if (time == 0L) {
			holder.timeView.setVisibility(View.GONE);
		} else {
			// Visibility is set both ways because a reused row may still have its time hidden from
			// an earlier message.
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(DateUtils.getRelativeTime(time));
		}
		holder.replyView.setText("回复:" + bean.uname + " " + bean.hutext);
		// With no fatherName, the user's own text stands alone. Otherwise it is prefixed with the
		// user's name and the name of the person it answered.
		if (TextUtils.isEmpty(bean.fatherName)) {
			holder.originalView.setText(bean.putext);
		} else {
			holder.originalView.setText(bean.uname + " 回复:" + bean.fatherName + " " + bean.putext);
		}
		holder.titleView.setText("原文：" + bean.projectname);
		// The delete button is always hidden in this list.
		holder.deleteButton.setVisibility(View.GONE);
		// A new listener is bound on every call, so a reused row's button answers the message now
		// shown, not the one the row first held.
		holder.replyButton.setOnClickListener(new MessageReplyClickListener(activity.mainHandler, bean));
		return convertView;
	}
}
