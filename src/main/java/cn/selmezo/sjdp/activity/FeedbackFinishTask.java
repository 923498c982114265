/*
 * FeedbackHandler posts this task to close its activity later; it finishes the activity and
 * applies the right-sliding exit animations.
 */
package cn.selmezo.sjdp.activity;

import cn.selmezo.sjdp.R;

class FeedbackFinishTask implements Runnable {
    final FeedbackHandler feedbackHandler;

    FeedbackFinishTask(FeedbackHandler feedbackHandler) {
        this.feedbackHandler = feedbackHandler;
    }

    @Override
    public void run() {
        feedbackHandler.activity.finish();
        feedbackHandler.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
