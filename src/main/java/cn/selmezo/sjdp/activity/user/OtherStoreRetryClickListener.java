/*
 * On click, moves the loading view to state 2 when it is in state 4 or state 1, and ignores clicks
 * in every other state.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

//重新加载
class OtherStoreRetryClickListener implements View.OnClickListener {
    final OtherStoreActivity activity;

    OtherStoreRetryClickListener(OtherStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.loadingView.getState() == 4 || activity.loadingView.getState() == 1) {
            activity.loadingView.setState(2);
        }
    }
}
