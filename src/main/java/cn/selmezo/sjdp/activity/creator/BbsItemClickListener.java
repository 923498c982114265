/*
 * Opens CreatorReplyListActivity for one forum post when its list row is clicked, passing the
 * CreatorBBSBean with popup flag "0" and sliding the new screen in from the left.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CreatorBBSBean;

class BbsItemClickListener implements View.OnClickListener {
	final IssueBbsAdapter adapter;
	private final CreatorBBSBean bean;

	BbsItemClickListener(IssueBbsAdapter adapter, CreatorBBSBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, CreatorReplyListActivity.class);
		intent.putExtra("CreatorBBSBean", bean);
		// This value is the only difference from BbsReplyClickListener, which sends "1".
		intent.putExtra("popup", "0");
		adapter.activity.startActivity(intent);
		adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
