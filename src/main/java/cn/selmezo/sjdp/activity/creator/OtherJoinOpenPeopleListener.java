package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;

/**
 * Avatar tap. No row data is passed, so the intent carries no extras.
 */
class OtherJoinOpenPeopleListener implements View.OnClickListener {
    final OtherJoinAdapter adapter;

    OtherJoinOpenPeopleListener(OtherJoinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, OtherPeopleActivity.class);
        adapter.activity.startActivity(intent);
        // Slide-left transition, the same one the other screens in this package use when opening.
        adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
