/*
 * Click handler for one tab label; it holds the tab's index and moves the ViewPager there, and the
 * pager then reports the change to its page listener.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final OtherUserActivity activity;
	private final int index;

	TabClickListener(OtherUserActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(index);
	}
}
