/*
 * Connects the consult list's pull gestures to MyConsultActivity. Setting loaded first tells the
 * load path whether to replace the list and reset page (pull-down) or append the next page
 * (pull-up).
 */
package cn.selmezo.sjdp.activity.user;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class ConsultRefreshListener implements PullRefreshListener {
    final MyConsultActivity activity;
    
    ConsultRefreshListener(MyConsultActivity activity){
    	super();
    	this.activity = activity;
    }
    
    @Override
    public void onRefresh(PullRefreshView refreshView) {
        activity.loaded = false;
        // loaded must be set before this call, which the load path reads.
        activity.isSwipeLeft();
    }

    @Override
    public void onLoadMore(PullRefreshView refreshView) {
        activity.loaded = true;
        activity.isSwipeLeft();

    }
}
