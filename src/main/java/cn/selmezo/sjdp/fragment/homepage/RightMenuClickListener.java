/*
 * Forwards a tap on the right-hand menu to the CenterFragment's callback when one is set; with no
 * callback the tap is ignored.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

/**
 * 转发右侧菜单点击
 */
class RightMenuClickListener implements View.OnClickListener {
    final CenterFragment fragment;

    RightMenuClickListener(CenterFragment paramCenterFragment) {
        this.fragment = paramCenterFragment;
    }

    public void onClick(View paramView) {
        if (this.fragment.callback != null)
            this.fragment.callback.onRightMenuClick(paramView);
    }
}
