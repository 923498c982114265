/*
 * Closes the other-user profile screen and plays the right-push exit transition, the reverse of
 * the left-push used when screens are opened.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

import cn.selmezo.sjdp.R;

class OtherPeopleBackListener implements View.OnClickListener {
    final OtherPeopleActivity activity;

    OtherPeopleBackListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
