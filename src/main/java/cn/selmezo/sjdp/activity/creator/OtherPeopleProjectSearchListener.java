/*
 * Opens ProjectSearchListActivity with flag 8 and the profile user's id under "message". The title
 * differs depending on whether the profile belongs to the signed-in user.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectSearchListActivity;
import cn.selmezo.sjdp.util.UserPreferences;

class OtherPeopleProjectSearchListener implements View.OnClickListener {
    final OtherPeopleActivity activity;

    OtherPeopleProjectSearchListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ProjectSearchListActivity.class);
        // creator.userId is the receiver of equals, so it must not be null. A match with
        // UserPreferences.getUserId() gives the "我咨询过的项目" title, and any other id gives
        // "Ta咨询过的项目". The two branches differ only in the name extra.
        if (activity.creator.userId.equals(UserPreferences.getUserId())) {
            intent.putExtra("name", "我咨询过的项目");
            intent.putExtra("flag", 8);
            intent.putExtra("message", activity.creator.getUserId());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            intent.putExtra("name", "Ta咨询过的项目");
            intent.putExtra("flag", 8);
            intent.putExtra("message", activity.creator.getUserId());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
