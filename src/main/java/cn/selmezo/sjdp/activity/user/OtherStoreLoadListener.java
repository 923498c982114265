/*
 * Starts loading through the activity's loadStores when the watched widget reports state 2, and
 * ignores every other state.
 */
package cn.selmezo.sjdp.activity.user;

import cn.selmezo.sjdp.widget.StateChangeListener;

class OtherStoreLoadListener implements StateChangeListener {
    final OtherStoreActivity activity;

    OtherStoreLoadListener(OtherStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case 2:
                //开始加载数据
                activity.loadStores();
                break;
            default:
                break;
        }
    }
}
