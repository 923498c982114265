/*
 * Handles a tap on the list header by starting the list's pull-to-refresh from code instead of a
 * drag, passing true and a delay of 500L to doPullRefreshing.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

/**
 * 点击刷新数据
 */
class HeaderClickListener implements OnViewClickListener {
    final MyMessageReplyFragment fragment;

    HeaderClickListener(MyMessageReplyFragment paramMyMessageReplyFragment) {
        this.fragment = paramMyMessageReplyFragment;
    }

    @Override
    public void onViewClick(View paramView) {
        this.fragment.listView.doPullRefreshing(true, 500L);
    }
}
