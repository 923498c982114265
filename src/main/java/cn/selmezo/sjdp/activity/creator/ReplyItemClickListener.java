/*
 * Opens the reply list for the tapped topic when its row body is clicked.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CreatorBBSBean;

class ReplyItemClickListener implements View.OnClickListener {
	final CreatorBBSAdapter adapter;
	private final CreatorBBSBean bean;
	ReplyItemClickListener(CreatorBBSAdapter adapter, CreatorBBSBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, CreatorReplyListActivity.class);
		intent.putExtra("CreatorBBSBean", bean);
		// "0" opens the reply list without the reply popup; the reply button passes "1" instead.
		intent.putExtra("popup", "0");
		adapter.activity.startActivity(intent);
		adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
