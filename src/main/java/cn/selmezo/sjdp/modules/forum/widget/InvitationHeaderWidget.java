/*
 * A header view shown above a post's replies. The caller sets the id with setbbsNoteId and then
 * calls refresh. HeaderLoadThread fetches the post, HeaderHandler brings the result back to the
 * thread this widget was built on, and setDetail fills the inflated views. Each refresh starts a
 * new fetch.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.RoundImageView;

import com.alibaba.fastjson.JSONObject;

/**
 * The post itself above its replies: author, title, text and reply count.
 */
public class InvitationHeaderWidget extends LinearLayout {
	/**
	 * HeaderLoadThread reads this field, so it must be set before refresh; otherwise the request
	 * carries the id "null".
	 */
	String bbsNoteId;
	RoundImageView avatarView;
	TextView nameText;
	TextView titleText;
	TextView contentText;
	TextView replyCountText;

	/**
	 * Gets the Looper of the thread that builds this widget, so build the widget on the UI thread
	 * for setDetail to run there.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new HeaderHandler(this);

	public InvitationHeaderWidget(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.forum_invitation_header, this);
		avatarView = (RoundImageView) findViewById(R.id.forum_header_avatar);
		nameText = (TextView) findViewById(R.id.forum_header_name);
		titleText = (TextView) findViewById(R.id.forum_header_title);
		contentText = (TextView) findViewById(R.id.forum_header_content);
		replyCountText = (TextView) findViewById(R.id.forum_header_reply_count);
	}

	public void setbbsNoteId(String bbsNoteId) {
		this.bbsNoteId = bbsNoteId;
	}

	/**
	 * Shows the post's fields; missing ones are shown empty.
	 */
	public void setDetail(JSONObject detail) {
		// A missing headPortrait is passed as an empty string rather than null.
		avatarView.loadImage(detail.getString("headPortrait") == null ? "" : detail.getString("headPortrait"));
		// name, title and content may be null, and TextView shows null as empty text.
		nameText.setText(detail.getString("name"));
		titleText.setText(detail.getString("title"));
		contentText.setText(detail.getString("content"));
		// The count follows a fixed label prefix, and a missing count shows 0.
		replyCountText.setText("回复 " + (detail.getString("bbsReplyCount") == null ? "0" : detail.getString("bbsReplyCount")));
	}

	/**
	 * Loads the post again, so counts changed elsewhere are shown.
	 */
	public void refresh() {
		// Each call starts a separate thread; when calls overlap they can finish in any order, and
		// the reply that arrives last is the one shown.
		new HeaderLoadThread(this).start();
	}
}
