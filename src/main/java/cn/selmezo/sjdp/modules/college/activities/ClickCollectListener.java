/*
 * One of the actions in the article's comment popup; every path ends by removing that popup.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.LoginActivity;
import cn.selmezo.sjdp.util.UserPreferences;

/**
 * Collects the article; a user who is not logged in is sent to the login screen first.
 */
class ClickCollectListener implements View.OnClickListener {
	final ArticleContentActivity activity;

	ClickCollectListener(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!UserPreferences.isLoggedIn()) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		} else {
			// The icon is marked collected before the request is sent, and ArticleCollectThread
			// reports no result back.
			activity.collectIcon.setSelected(true);
			new ArticleCollectThread(activity).start();
		}
		activity.removeCommentPopup();
	}
}
