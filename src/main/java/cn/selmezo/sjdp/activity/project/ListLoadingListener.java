/*
 * Follows compress state changes. When compression starts the reply edit layout is shown. When it
 * ends the layout is hidden and the comment adapter is told to rebind every row.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

import cn.selmezo.sjdp.widget.CompressListener;

class ListLoadingListener implements CompressListener {
    final MoreCommentsActivity activity;

    ListLoadingListener(MoreCommentsActivity moreCommentsActivity) {
        this.activity = moreCommentsActivity;
    }

    @Override
    public void onCompressChanged(boolean start) {
        if (start) {
            activity.replyEditLayout.setVisibility(View.VISIBLE);
        } else {
            activity.replyEditLayout.setVisibility(View.GONE);
            activity.commentAdapter.notifyDataSetChanged();
        }
    }
}
