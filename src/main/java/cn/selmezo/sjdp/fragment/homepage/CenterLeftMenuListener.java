/*
 * Forwards clicks to the center fragment's callback as a left-menu click; while no callback is
 * set, the click is ignored.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

class CenterLeftMenuListener implements View.OnClickListener {
	final CenterFragment fragment;

	CenterLeftMenuListener(CenterFragment paramCenterFragment) {
		this.fragment = paramCenterFragment;
	}

	public void onClick(View paramView) {
		if (this.fragment.callback != null)
			this.fragment.callback.onLeftMenuClick(paramView);
	}
}
