/*
 * Click handler on the article detail screen that attaches the share widget to the body layout and
 * shows it.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

class AddViewClickListener implements View.OnClickListener {
	final CollegeDetailActivity activity;

	AddViewClickListener(CollegeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null parent means the widget is not attached yet, so repeated clicks add it only once.
		if (activity.shareWidget.getParent() == null) {
			activity.bodyLayout.addView(activity.shareWidget);
			activity.shareWidget.show();
			
			activity.dismissCommentPopup();
		}
	}
}
