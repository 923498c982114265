/*
 * Closes the reply box before finishing the screen, then plays the right-push exit transition.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.view.View;

import cn.selmezo.sjdp.R;

class CommentBackListener implements View.OnClickListener {
	final MyMessageCommentActivity activity;

	CommentBackListener(MyMessageCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideReplyBox();
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
