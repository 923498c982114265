/*
 * Closes the topic picker on a back click. It hides the soft keyboard through the clicked view's
 * window token, then finishes with the push-up transition. No result is set here.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.selmezo.sjdp.R;

class TopicBackClickListener implements View.OnClickListener {
	final CreatorTopicActivity activity;
	
	TopicBackClickListener(CreatorTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		
		activity.finish();
		activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
	
}
