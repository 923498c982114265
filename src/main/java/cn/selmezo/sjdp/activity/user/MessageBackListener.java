/*
 * Closes MyMessageActivity when its back view is clicked and plays the right-push animation pair.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.R;

class MessageBackListener implements View.OnClickListener {
    final MyMessageActivity activity;
    
    MessageBackListener(MyMessageActivity activity){
    	super();
    	this.activity = activity;
    }
    
    public void onClick(View view) {
        activity.finish();
        // Placed after finish() so the slide replaces the default exit animation.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
