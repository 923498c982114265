/*
 * On click, opens CreatorCollegeActivity through the fragment's own startActivity and then sets
 * the push-left animations on the host activity. The fragment must be attached, or getActivity()
 * returns null and the animation call fails.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CreatorCollegeActivity;

class OpenCreatorCollegeListener implements View.OnClickListener {

	final LeftFragment fragment;

	OpenCreatorCollegeListener(LeftFragment paramLeftFragment) {
		this.fragment = paramLeftFragment;
	}

	public void onClick(View paramView) {
		Intent localIntent = new Intent(this.fragment.getActivity(),
				CreatorCollegeActivity.class);
		this.fragment.startActivity(localIntent);
		this.fragment.getActivity().overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}

}
