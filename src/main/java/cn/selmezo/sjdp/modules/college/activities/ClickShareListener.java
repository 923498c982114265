/*
 * Each tap builds a new ShareView and adds it to bodyLayout before calling show; the comment popup
 * is removed afterwards.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.view.View;

import cn.selmezo.sjdp.widget.ShareView;

/**
 * Opens the share panel over the body with the article's name and address.
 */
class ClickShareListener implements View.OnClickListener {
	final ArticleContentActivity activity;

	ClickShareListener(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareView shareView = new ShareView(activity, activity.article.getName(), activity.article.getUrl());
		activity.bodyLayout.addView(shareView);
		shareView.show();
		activity.removeCommentPopup();
	}
}
