/*
 * Restarts loading of the consult list when a view is clicked by passing true and 500L to the
 * list's doPullRefreshing.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

class ConsultDelayedRefreshListener implements OnViewClickListener {
    final MyConsultActivity activity;
    
    ConsultDelayedRefreshListener(MyConsultActivity activity){
    	super();
    	this.activity = activity;
    }
    
    @Override
    public void onViewClick(View view) {
        activity.listView.doPullRefreshing(true, 500L);
    }
}
