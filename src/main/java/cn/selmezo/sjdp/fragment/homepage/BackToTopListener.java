/*
 * Makes the invitation fragment's pull-to-refresh list start a pull-down refresh when the bound
 * view is clicked, as if the user had pulled.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

class BackToTopListener implements OnViewClickListener {
	final InvitationFragment fragment;

	BackToTopListener(InvitationFragment paramInvitationFragment) {
		this.fragment = paramInvitationFragment;
	}

	@Override
	public void onViewClick(View paramView) {
		this.fragment.refreshList.doPullRefreshing(true, 500L);
	}
}
