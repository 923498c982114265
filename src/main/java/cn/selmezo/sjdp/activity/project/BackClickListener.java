/*
 * Closes the comment screen when back is tapped, then replaces the default exit transition with
 * the slide-right animations.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

import cn.selmezo.sjdp.R;

class BackClickListener implements View.OnClickListener {
	final CommentActivity activity;

	BackClickListener(CommentActivity commentActivity) {
		activity = commentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
