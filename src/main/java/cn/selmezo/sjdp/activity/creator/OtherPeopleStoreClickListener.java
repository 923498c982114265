/*
 * Opens OtherStoreActivity for the profile's user with the left-push transition.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.OtherStoreActivity;

class OtherPeopleStoreClickListener implements View.OnClickListener {
    final OtherPeopleActivity activity;

    OtherPeopleStoreClickListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OtherStoreActivity.class);
        // creator.userId is read when tapped, so creator must be set before the button can be
        // pressed.
        intent.putExtra("userId", activity.creator.userId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
