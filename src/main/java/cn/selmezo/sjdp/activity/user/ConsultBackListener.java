/*
 * Closes MyConsultActivity when its back view is clicked and plays the right-push animation pair.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.R;

class ConsultBackListener implements View.OnClickListener{
    final MyConsultActivity activity;
    
    ConsultBackListener(MyConsultActivity activity){
    	super();
    	this.activity = activity;
    }
    
    public void onClick(View view) {
        activity.finish();
        // Follows finish() so the slide replaces the default exit animation.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

    }
}
