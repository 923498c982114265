/*
 * On click, moves the activity's empty view from state 4, which OtherStoreHandler sets after a
 * failed load, to state 2; in any other state the click does nothing.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

class OtherStoreRefreshClickListener implements View.OnClickListener {
    final OtherStoreActivity activity;

    OtherStoreRefreshClickListener(OtherStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.emptyView.getState() == 4) {
            activity.emptyView.setState(2);
        }
    }
}
