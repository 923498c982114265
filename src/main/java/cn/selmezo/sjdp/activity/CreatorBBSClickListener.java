/*
 * Opens CreatorBBSActivity from the home page with the push-left slide animation.
 */
package cn.selmezo.sjdp.activity;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CreatorBBSActivity;

class CreatorBBSClickListener implements View.OnClickListener {

    final HomePageActivity activity;

    CreatorBBSClickListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	Intent intent = new Intent(this.activity, CreatorBBSActivity.class);
	this.activity.startActivity(intent);
	// overridePendingTransition right after startActivity makes the push-left animation apply to
	// this transition rather than the default one.
	this.activity.overridePendingTransition(R.anim.push_left_in,
		R.anim.push_left_out);
    }
}
