/*
 * Opens CreatorReplyListActivity for a forum post from its reply control, passing the bean with
 * popup flag "1"; otherwise it matches BbsItemClickListener.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CreatorBBSBean;

class BbsReplyClickListener implements View.OnClickListener {
	final IssueBbsAdapter adapter;
	private final CreatorBBSBean bean;

	BbsReplyClickListener(IssueBbsAdapter adapter, CreatorBBSBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, CreatorReplyListActivity.class);
		intent.putExtra("CreatorBBSBean", bean);
		// "1" is the only extra here that differs from the row click, which passes "0".
		intent.putExtra("popup", "1");
		adapter.activity.startActivity(intent);
		adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
