/*
 * Click listener whose only action is to hide the soft keyboard through the activity's
 * hideKeyboard.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final MoreCommentsActivity activity;

    RefreshClickListener(MoreCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
    }
}
