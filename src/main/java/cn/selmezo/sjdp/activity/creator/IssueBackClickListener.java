/*
 * Closes the issue screen when its back control is clicked, finishing the activity and then
 * setting the right-push exit animation.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

import cn.selmezo.sjdp.R;

class IssueBackClickListener implements View.OnClickListener {
	final IssueActivity activity;
	
	IssueBackClickListener(IssueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	
}
