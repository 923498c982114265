/*
 * Shows the head menu by attaching it to userInfoMain; the getParent check stops a repeated tap
 * from adding a view that already has a parent, which Android rejects.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

class ShowInputViewClickListener implements View.OnClickListener {
	
	final UserInfoActivity activity;
	
	ShowInputViewClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.headMenu.getParent() == null) {
			activity.userInfoMain.addView(activity.headMenu);
			activity.headMenu.show();
		}
	}
	
}
