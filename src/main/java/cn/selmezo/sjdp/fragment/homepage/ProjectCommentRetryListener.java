/*
 * Retry action for the project comment empty placeholder: a tap starts the same delayed pull-down
 * refresh that initView uses on first display.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

class ProjectCommentRetryListener implements OnViewClickListener {
	
	final ProjectCommentFragment fragment;
	
	ProjectCommentRetryListener(ProjectCommentFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onViewClick(View view) {
		fragment.refreshListView.doPullRefreshing(true, 500L);
	}
	
}
