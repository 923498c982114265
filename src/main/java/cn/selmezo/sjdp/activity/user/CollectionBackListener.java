/*
 * Closes MyCollectionActivity when its back view is clicked and plays the right-push animation
 * pair.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.R;

class CollectionBackListener implements View.OnClickListener {
    final MyCollectionActivity activity;
    
    CollectionBackListener(MyCollectionActivity activity){
    	super();
    	this.activity = activity;
    }
    
    public void onClick(View view) {
        activity.finish();
        // Comes right after finish() so this pair replaces the default exit transition.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
