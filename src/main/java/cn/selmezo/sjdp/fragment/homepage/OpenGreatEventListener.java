/*
 * On click, opens GreatEventActivity through the fragment and applies the push-left animations on
 * the host activity. The animation call follows startActivity so that it affects this transition.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.greatevent.GreatEventActivity;

class OpenGreatEventListener implements View.OnClickListener {
	final LeftFragment fragment;

	OpenGreatEventListener(LeftFragment paramLeftFragment) {
		this.fragment = paramLeftFragment;
	}

	public void onClick(View paramView) {
		Intent localIntent = new Intent(this.fragment.getActivity(),
				GreatEventActivity.class);
		this.fragment.startActivity(localIntent);
		this.fragment.getActivity().overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}
}
