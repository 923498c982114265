package cn.selmezo.sjdp.activity.creator;

import cn.selmezo.sjdp.widget.CompressListener;

class ReplyListVisibilityListener implements CompressListener {
    final CreatorReplyListActivity activity;

    ReplyListVisibilityListener(CreatorReplyListActivity creatorReplyListActivity) {
        this.activity = creatorReplyListActivity;
    }

    @Override
    public void onCompressChanged(boolean visible) {
        if (visible) {
        	this.activity.editLayout.setVisibility(0);
            return;
        }
        this.activity.editLayout.setVisibility(8);
        this.activity.replyIndex = -1;
        this.activity.replyAdapter.notifyDataSetChanged();
    }
}
