/*
 * Clears the browse history that ProjectDetailActivity stores, shows a short toast and has the
 * home page reload its browse-record list.
 */
package cn.selmezo.sjdp.activity;

import android.view.View;

import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.util.UiUtils;

class ClearBrowseHistoryListener implements View.OnClickListener {

    final HomePageActivity activity;

    ClearBrowseHistoryListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	ProjectDetailActivity.clearBrowseHistory();
	UiUtils.showShortToast(this.activity.getApplicationContext(), "清除浏览记录成功");
	// The refresh comes after the clear, so the list reloads from the now-empty history.
	this.activity.refreshBrowseRecords();
    }
}
