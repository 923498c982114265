/*
 * Opens CreatorReplyListActivity for one post of CreatorPostAdapter, passing the bean under
 * "CreatorBBSBean" and "0" as the popup extra.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CreatorBBSBean;

class OpenReplyListListener implements View.OnClickListener {
	final CreatorPostAdapter adapter;
	private final CreatorBBSBean bean;
	
	OpenReplyListListener(CreatorPostAdapter adapter, CreatorBBSBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, CreatorReplyListActivity.class);
		intent.putExtra("CreatorBBSBean", bean);
		intent.putExtra("popup", "0");
		adapter.activity.startActivity(intent);
		// Must follow startActivity, because it sets the slide animation for the transition just
		// started.
		adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
