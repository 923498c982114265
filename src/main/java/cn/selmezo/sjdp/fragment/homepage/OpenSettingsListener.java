/*
 * Handles an avatar tap by opening account settings with the slide-left transition used by the
 * other list screens.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.AccountSettingActivity;

class OpenSettingsListener implements View.OnClickListener {
	final CommentListAdapter adapter;

	OpenSettingsListener(CommentListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Reaches the activity through the adapter's fragment, so the fragment must still be
		// attached.
		Intent intent = new Intent(adapter.fragment.getActivity(), AccountSettingActivity.class);
		adapter.fragment.getActivity().startActivity(intent);
		adapter.fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
