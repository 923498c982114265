/*
 * State listener that reloads the project detail through loadDetailData whenever the watched
 * widget enters state 2; every other state is ignored.
 */
package cn.selmezo.sjdp.activity.project;

import cn.selmezo.sjdp.widget.StateChangeListener;

class PanelStateListener implements StateChangeListener {
    final ProjectDetailActivity activity;

    PanelStateListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
        case 2:
            this.activity.loadDetailData();
            break;
        default:
            break;
        }
    }
}
