/*
 * Retry action on the empty placeholder that restarts a pull refresh with the same 500 ms delay as
 * the first load.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

class EmptyRetryClickListener implements OnViewClickListener {
	final CollegeFragment fragment;

	EmptyRetryClickListener(CollegeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onViewClick(View view) {
		fragment.refreshListView.doPullRefreshing(true, 500);
	}

}
