/*
 * Title-bar right button on the article screen. It toggles the comment popup inside bodyLayout,
 * deciding by whether the popup currently has a parent.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.view.View;
import android.widget.RelativeLayout;

import cn.selmezo.sjdp.util.DisplayUtil;

/**
 * One tap shows the comment popup at the top of the body, the next tap removes it.
 */
class TitleRightListener implements View.OnClickListener {
	final ArticleContentActivity activity;

	TitleRightListener(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.commentPopup.getParent() == null) {
			// addView comes first because the popup receives its parent's layout params once
			// bodyLayout has added it, and the cast below depends on that.
			activity.bodyLayout.addView(activity.commentPopup);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.commentPopup.getLayoutParams();
			// The params are changed after addView but in the same click, before the next layout
			// pass, so the 5 dp margins on three sides take effect.
			params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			params.leftMargin = DisplayUtil.dpToPx(activity, 5.0F);
			params.rightMargin = DisplayUtil.dpToPx(activity, 5.0F);
			params.topMargin = DisplayUtil.dpToPx(activity, 5.0F);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else {
			activity.removeCommentPopup();
		}
	}
}
