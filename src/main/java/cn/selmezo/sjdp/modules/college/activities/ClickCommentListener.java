/*
 * Another comment popup action: it passes the article as the "ArticleBean" extra and "1" as
 * "popup" to CollegeCommentsActivity, then removes the popup.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CollegeCommentsActivity;

/**
 * Opens the article's comments with the reply box shown.
 */
class ClickCommentListener implements View.OnClickListener {
	final ArticleContentActivity activity;

	ClickCommentListener(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CollegeCommentsActivity.class);
		intent.putExtra("ArticleBean", activity.article);
		intent.putExtra("popup", "1");
		activity.startActivity(intent);
		// Must come after startActivity so the push-left animations apply to that transition.
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		activity.removeCommentPopup();
	}
}
