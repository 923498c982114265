/*
 * Ties the reply edit layout to the CompressListener callback: true shows the layout and false
 * hides it. ItemClickListener checks that layout's visibility, so this also decides whether a row
 * tap starts a new reply or retargets the open one.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

import cn.selmezo.sjdp.widget.CompressListener;

/**
 * 监听键盘上弹
 */
class VisibilityListener implements CompressListener {
    final MyMessageReplyFragment fragment;

    VisibilityListener(MyMessageReplyFragment paramMyMessageReplyFragment) {
        this.fragment = paramMyMessageReplyFragment;
    }

    @Override
    public void onCompressChanged(boolean paramBoolean) {
        if (paramBoolean) {
            this.fragment.editLayout.setVisibility(View.VISIBLE);
        } else {
            this.fragment.editLayout.setVisibility(View.GONE);
        }
    }
}
