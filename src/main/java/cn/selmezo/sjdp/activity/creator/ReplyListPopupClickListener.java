/*
 * Opens the reply list for a topic from its reply button.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CreatorBBSBean;

class ReplyListPopupClickListener implements View.OnClickListener {
	final CreatorBBSAdapter adapter;
	private final CreatorBBSBean bean;
	ReplyListPopupClickListener(CreatorBBSAdapter adapter, CreatorBBSBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, CreatorReplyListActivity.class);
		intent.putExtra("CreatorBBSBean", bean);
		// "1" asks the reply list to open with its popup, unlike a row tap, which passes "0".
		intent.putExtra("popup", "1");
		adapter.activity.startActivity(intent);
		adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
