/*
 * Pull-refresh callbacks for OtherProjectActivity: a pull-down first resets pageIndex to 0, and
 * both gestures then call the activity's loadData.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class ProjectRefreshListener implements PullRefreshListener {
	final OtherProjectActivity activity;

	ProjectRefreshListener(OtherProjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullRefreshView refreshView) {
		activity.pageIndex = 0;
		activity.loadData();
	}

	@Override
	public void onLoadMore(PullRefreshView refreshView) {
		activity.loadData();
	}
}
