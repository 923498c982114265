/*
 * Opens GreatEventActivity from the home page and slides it in with the push-left animation pair
 * used by the other home shortcuts.
 */
package cn.selmezo.sjdp.activity;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.greatevent.GreatEventActivity;

class GreatEventClickListener implements View.OnClickListener {

    final HomePageActivity activity;

    GreatEventClickListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	Intent intent = new Intent(this.activity, GreatEventActivity.class);
	this.activity.startActivity(intent);
	this.activity.overridePendingTransition(R.anim.push_left_in,
		R.anim.push_left_out);
    }
}
