/*
 * Closes the comments screen when its view is clicked: it hides the soft keyboard first, then
 * finishes the activity and plays a right-slide exit animation.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.selmezo.sjdp.R;

class CloseCommentsClickListener implements View.OnClickListener {
	CloseCommentsClickListener(CollegeCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		
		activity.finish();
		// overridePendingTransition has to follow finish() to replace the default exit animation.
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	final CollegeCommentsActivity activity;
}
