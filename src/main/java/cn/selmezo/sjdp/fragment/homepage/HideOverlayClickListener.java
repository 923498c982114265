/*
 * Closes the reply box when the overlay is tapped. hideReplyEdit runs first, then the edit layout
 * is forced to GONE, which is the visibility ItemClickListener checks on the next row tap.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

/**
 * 隐藏键盘
 */
class HideOverlayClickListener implements View.OnClickListener {
    final MyMessageReplyFragment fragment;

    HideOverlayClickListener(MyMessageReplyFragment paramMyMessageReplyFragment) {
        this.fragment = paramMyMessageReplyFragment;
    }

    public void onClick(View paramView) {
        this.fragment.hideReplyEdit();
        this.fragment.editLayout.setVisibility(View.GONE);
    }
}
