/*
 * On click, wipes the stored project browse history, shows a success toast and then has the left
 * fragment reload its record list.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.util.UiUtils;

class ClearBrowseHistoryListener implements View.OnClickListener {
    final LeftFragment fragment;

    ClearBrowseHistoryListener(LeftFragment paramLeftFragment) {
        this.fragment = paramLeftFragment;
    }

    public void onClick(View paramView) {
        ProjectDetailActivity.clearBrowseHistory();
        UiUtils.showShortToast(this.fragment.activity, "清除浏览记录成功");
        // The reload comes after the clear, so the list stops showing the records that were just
        // removed.
        this.fragment.refreshBrowseRecords();
    }
}
