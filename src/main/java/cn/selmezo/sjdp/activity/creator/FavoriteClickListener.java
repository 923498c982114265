/*
 * Handles the collect button on the detail screen: a logged-out user gets a login prompt,
 * otherwise the button is marked selected at once and CollectArticleThread saves the article in
 * the background.
 */
package cn.selmezo.sjdp.activity.creator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import cn.selmezo.sjdp.util.UserPreferences;

class FavoriteClickListener implements View.OnClickListener {
	FavoriteClickListener(CollegeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(!UserPreferences.isLoggedIn()) { // 未登录时提示登录
			Dialog dialog = new AlertDialog.Builder(activity)
				.setMessage("请先登录")
				.setPositiveButton("登录", new LoginDialogClickListener(this))
				.setNegativeButton("取消", new CancelDialogClickListener(this))
				.create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		} else {
			// The button is selected before the request finishes and is not reverted here if the
			// request fails.
			activity.collectButton.setSelected(true);
			new CollectArticleThread(this).start();
			
			activity.dismissCommentPopup();
		}
	}

	final CollegeDetailActivity activity;
}
