/*
 * One listener class serves every entry of the signed-in panel: each instance holds a target
 * activity class and opens it with the push-left transition.
 */
package cn.selmezo.sjdp.login;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;

/**
 * Opens one screen of the signed-in panel.
 */
class MineEntryClickListener implements View.OnClickListener {

    final MineHeaderView header;
    private final Class target;

    MineEntryClickListener(MineHeaderView header, Class target) {
        this.header = header;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(header.activity, target);
        header.activity.startActivity(intent);
        header.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

}
