/*
 * Opens OtherPostActivity with the profile's creator.userId under "userId", using the left-push
 * transition.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;

class OtherPeoplePostClickListener implements View.OnClickListener {
    final OtherPeopleActivity activity;

    OtherPeoplePostClickListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OtherPostActivity.class);
        // creator is read at tap time, so it must already be set on the activity when the button
        // is pressed.
        intent.putExtra("userId", activity.creator.userId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
