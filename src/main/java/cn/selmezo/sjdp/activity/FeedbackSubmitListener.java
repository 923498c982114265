/*
 * When the feedback button is tapped, starts one background submission; taps are ignored while a
 * submission is pending or while the input fails validation.
 */
package cn.selmezo.sjdp.activity;

import android.view.View;

class FeedbackSubmitListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	if (this.activity.submitPending) {
	    return;
	}

	if (!this.activity.validateInput()) {
	    return;
	}

	// The flag is set before the thread starts, so a quick second tap is dropped; nothing in this
	// listener clears it.
	this.activity.submitPending = true;
	new FeedbackSubmitThread(this).start();
    }
}
