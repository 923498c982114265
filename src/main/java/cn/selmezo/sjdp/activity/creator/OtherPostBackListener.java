/*
 * Closes the user-post list and plays the right-push exit transition, the reverse of the left-push
 * used to open it.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

import cn.selmezo.sjdp.R;

class OtherPostBackListener implements View.OnClickListener {
    final OtherPostActivity activity;

    OtherPostBackListener(OtherPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
