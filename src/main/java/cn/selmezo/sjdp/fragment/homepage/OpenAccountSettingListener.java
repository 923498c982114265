/*
 * Avatar click listener for project comment rows: it opens the account settings screen from the
 * activity of the adapter's fragment and plays the slide-left transition. It holds no per-row
 * data, so every avatar opens the same screen.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.AccountSettingActivity;

class OpenAccountSettingListener implements View.OnClickListener {
	
	final ProjectCommentAdapter adapter;
	
	OpenAccountSettingListener(ProjectCommentAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), AccountSettingActivity.class);
		adapter.fragment.getActivity().startActivity(intent);
		adapter.fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
}
