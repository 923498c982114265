/*
 * Back button of OtherProjectActivity: it finishes the screen and then sets the named slide
 * animations, which go after finish so they apply to the closing transition.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.view.View;

import cn.selmezo.sjdp.R;

class ProjectReturnClickListener implements View.OnClickListener {
	final OtherProjectActivity activity;

	ProjectReturnClickListener(OtherProjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
