/*
 * On click, opens CreatorBBSActivity from the left fragment's stored activity field.
 * overridePendingTransition is called right after startActivity so that the push-left animations
 * apply to that transition.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CreatorBBSActivity;

class OpenCreatorBBSListener implements View.OnClickListener {
	final LeftFragment fragment;

	OpenCreatorBBSListener(LeftFragment paramLeftFragment) {
		this.fragment = paramLeftFragment;
	}

	public void onClick(View paramView) {
		Intent localIntent = new Intent(this.fragment.activity,
				CreatorBBSActivity.class);
		this.fragment.activity.startActivity(localIntent);
		this.fragment.activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
