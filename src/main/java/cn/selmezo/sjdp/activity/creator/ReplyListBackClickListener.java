/*
 * Leaves the reply list on a back click. It first hides the soft keyboard using the clicked view's
 * window token, then finishes the activity with the right-push transition.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.selmezo.sjdp.R;

class ReplyListBackClickListener implements View.OnClickListener {
	final CreatorReplyListActivity activity;

	ReplyListBackClickListener(CreatorReplyListActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

}
