/*
 * Opens the profile screen for the author of the topic row that was tapped.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CreatorBBSBean;

class OtherPeopleClickListener implements View.OnClickListener {
	final CreatorBBSAdapter adapter;
	private final CreatorBBSBean bean;

	OtherPeopleClickListener(CreatorBBSAdapter adapter, CreatorBBSBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, OtherPeopleActivity.class);
		// The whole bean is passed under the key "CreatorBBSBean", so the target screen reads it
		// from that key.
		intent.putExtra("CreatorBBSBean", bean);
		adapter.activity.startActivity(intent);
		adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
