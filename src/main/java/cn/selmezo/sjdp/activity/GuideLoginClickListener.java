/*
 * Leaves the guide screens for the home activity through UiUtils.startHomeActivity, passing null
 * and true as its last two arguments.
 */
package cn.selmezo.sjdp.activity;

import android.view.View;

import cn.selmezo.sjdp.util.UiUtils;

class GuideLoginClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideLoginClickListener(GuideActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	UiUtils.startHomeActivity(this.activity, null, true);
    }
}
