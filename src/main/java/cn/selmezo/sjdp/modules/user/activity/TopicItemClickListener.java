/*
 * Per-row click listener made by TopicAdapter: it keeps the bean bound to that row and reaches the
 * activity through the adapter to open CreatorReplyListActivity.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CreatorReplyListActivity;
import cn.selmezo.sjdp.entity.CreatorBBSBean;

/**
 * Opens the reply list of the tapped post, as a row tap does in the forum lists (popup "0").
 */
class TopicItemClickListener implements View.OnClickListener {
	final TopicAdapter adapter;
	private final CreatorBBSBean bean;

	TopicItemClickListener(TopicAdapter adapter, CreatorBBSBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, CreatorReplyListActivity.class);
		intent.putExtra("CreatorBBSBean", bean);
		intent.putExtra("popup", "0");
		adapter.activity.startActivity(intent);
		// Must come right after startActivity to replace the default transition for this screen
		// change.
		adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
