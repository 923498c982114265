/*
 * Shows or hides the comment popup on the article screen, depending on whether it is currently
 * attached.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;
import android.widget.RelativeLayout;

import cn.selmezo.sjdp.util.DisplayUtil;

class ToggleViewClickListener implements View.OnClickListener {
	final CollegeDetailActivity activity;

	ToggleViewClickListener(CollegeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.commentPopup.getParent() == null) {
			// Layout params exist only after addView, so they are adjusted after it; the cast
			// holds only when bodyLayout is a RelativeLayout.
			activity.bodyLayout.addView(activity.commentPopup);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.commentPopup.getLayoutParams();
			params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			// Each margin is 5 dp converted to pixels for the current screen density.
			params.leftMargin = DisplayUtil.dpToPx(activity, 5.0F);
			params.rightMargin = DisplayUtil.dpToPx(activity, 5.0F);
			params.topMargin = DisplayUtil.dpToPx(activity, 5.0F);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else {
			activity.dismissCommentPopup();
		}
	}
}
