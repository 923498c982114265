/*
 * Opens the comments screen for the current article, passing the article and a popup flag as
 * extras with request code 1537, then closes the comment popup.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;

class OpenCommentsClickListener implements View.OnClickListener {
	OpenCommentsClickListener(CollegeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CollegeCommentsActivity.class);
		intent.putExtra("ArticleBean", activity.article);
		intent.putExtra("popup", "1");
		activity.startActivityForResult(intent, 1537);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		
		activity.dismissCommentPopup();
	}

	final CollegeDetailActivity activity;
}
