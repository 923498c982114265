/*
 * Shows the reply edit area when the compress listener reports visible, and hides it otherwise.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;
import cn.selmezo.sjdp.widget.CompressListener;

class ReplyListVisibilityListener implements CompressListener {
    final CreatorReplyListActivity activity;

    ReplyListVisibilityListener(CreatorReplyListActivity creatorReplyListActivity) {
        this.activity = creatorReplyListActivity;
    }

    @Override
    public void onCompressChanged(boolean visible) {
        if (visible) {
        	this.activity.editLayout.setVisibility(View.VISIBLE);
            return;
        }
        // On hide, replyIndex is reset to -1 and the adapter is redrawn, so the list no longer
        // reflects a chosen reply index.
        this.activity.editLayout.setVisibility(View.GONE);
        this.activity.replyIndex = -1;
        this.activity.replyAdapter.notifyDataSetChanged();
    }
}
