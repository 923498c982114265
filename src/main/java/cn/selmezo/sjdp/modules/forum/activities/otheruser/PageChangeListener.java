/*
 * Page listener for the user page's ViewPager that keeps the sliding indicator and the three tab
 * labels in step with the selected page. currentTab carries the last position from one call to the
 * next.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import cn.selmezo.sjdp.R;

/**
 * Moves the indicator under the selected tab and colours that tab's label.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final OtherUserActivity activity;

	PageChangeListener(OtherUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// One tab slot is the indicator width plus its margin on both sides; with offset 20 and
		// width 100 the step is 140, so moving from tab 0 to tab 2 slides from 0 to 280.
		int step = activity.indicatorOffset * 2 + activity.indicatorWidth;
		Animation animation = new TranslateAnimation(activity.currentTab * step, position * step, 0, 0);
		// Keeps the indicator at its end position, because a view animation alone does not move
		// the view.
		animation.setFillAfter(true);
		animation.setDuration(300);
		activity.tabIndicator.startAnimation(animation);
		TextView[] tabs = { activity.tabButton1, activity.tabButton2, activity.tabButton3 };
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setTextColor(activity.getResources().getColor(i == position ? R.color.zz_light_blue : R.color.middle_gray_1));
		}
		// Recorded last, so the next animation starts from this tab.
		activity.currentTab = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
