/*
 * Toggles edit mode in MyMessageActivity. modeFlag true means editing is on and pull refresh on
 * the current reply fragment is off. Each click flips the flag, swaps the button text and sets
 * setPullRefreshEnabled on a MyMessageReplyFragment to match.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.fragment.homepage.MyMessageReplyFragment;

class MessageEditListener implements View.OnClickListener {
    final MyMessageActivity activity;
    
    MessageEditListener(MyMessageActivity activity){
    	super();
    	this.activity = activity;
    }
    
    public void onClick(View view) {
	    // Triggers a redraw of the reply rows; nothing is done when no fragment is shown or it is
	    // another type.
	    if (activity.currentFragment != null && activity.currentFragment instanceof MyMessageReplyFragment) {
	        ((MyMessageReplyFragment) activity.currentFragment).listAdapter.notifyDataSetChanged();
	    }
	    if(activity.modeFlag){//下拉列表不可用
			activity.modeFlag = false;
		    activity.editButton.setText("编辑");
		    // Refresh is enabled only through a MyMessageReplyFragment; other fragments are left
		    // unchanged.
		    if (activity.currentFragment != null) {
	            if (activity.currentFragment instanceof MyMessageReplyFragment) {
	                ((MyMessageReplyFragment) activity.currentFragment).listView.setPullRefreshEnabled(true);
	            }
	        }
	    }else{
			activity.modeFlag = true;
		    activity.editButton.setText("完成");
		    if (activity.currentFragment != null) {
	            if (activity.currentFragment instanceof MyMessageReplyFragment) {
	            	  ((MyMessageReplyFragment) activity.currentFragment).listView.setPullRefreshEnabled(false);
	            }
	        }
	    }
    }
}
