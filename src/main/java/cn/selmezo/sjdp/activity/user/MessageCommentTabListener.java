/*
 * Edit-button handler for the comment tab of MyMessageActivity, installed by MessageTabListener.
 * Each click flips modeFlag between edit mode and normal mode, switches the button text between
 * its two labels and, when the shown page is a MyMessageReplyFragment, turns its pull refresh on
 * or off.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.fragment.homepage.MyMessageReplyFragment;

class MessageCommentTabListener implements View.OnClickListener
{
    final MessageTabListener tabListener;

    MessageCommentTabListener(MessageTabListener messageTabListener) {
        this.tabListener = messageTabListener;
    }

    public void onClick(View view) {
	    // Asks the reply list to redraw so rows can reflect the mode change; other fragment types
	    // are skipped.
	    if (tabListener.activity.currentFragment != null && tabListener.activity.currentFragment instanceof MyMessageReplyFragment) {
	        ((MyMessageReplyFragment) tabListener.activity.currentFragment).listAdapter.notifyDataSetChanged();
	    }
	    // modeFlag true means edit mode, during which pull-down refresh is disabled; this branch
	    // leaves edit mode and turns refresh back on.
	    if(tabListener.activity.modeFlag){//下拉列表不可用
			tabListener.activity.modeFlag = false;
		    tabListener.activity.editButton.setText("编辑");
		    if (tabListener.activity.currentFragment != null) {
	            if (tabListener.activity.currentFragment instanceof MyMessageReplyFragment) {
	                ((MyMessageReplyFragment) tabListener.activity.currentFragment).listView.setPullRefreshEnabled(true);
	            }
	        }
	    }else{
			// Entering edit mode disables pull refresh so a drag on the list cannot reload it
			// while rows are being edited.
			tabListener.activity.modeFlag = true;
		    tabListener.activity.editButton.setText("完成");
		    if (tabListener.activity.currentFragment != null) {
	            if (tabListener.activity.currentFragment instanceof MyMessageReplyFragment) {
	            	  ((MyMessageReplyFragment) tabListener.activity.currentFragment).listView.setPullRefreshEnabled(false);
	            }
	        }
	    }
    }
}
