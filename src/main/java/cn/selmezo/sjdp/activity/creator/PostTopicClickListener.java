/*
 * Opens the screen for posting a new topic, sliding it in from the left.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;

class PostTopicClickListener implements View.OnClickListener {
	final CreatorBBSActivity activity;

	PostTopicClickListener(CreatorBBSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent termsIntent = new Intent(activity, CreatorPostTopicActivity.class);
		// Started for a result with request code 1537, so the list activity can react when posting
		// is finished.
		activity.startActivityForResult(termsIntent, 1537);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
