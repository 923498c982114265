/*
 * Opens AccountSettingActivity when an avatar in the consult list is tapped. It uses the adapter's
 * owning activity as context and plays a left-push animation for the forward move.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;

class ConsultAvatarListener implements View.OnClickListener{
	final ConsultListAdapter adapter;
	
    ConsultAvatarListener(ConsultListAdapter adapter){
    	super();
    	this.adapter = adapter;
    }
    
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, AccountSettingActivity.class);
        adapter.activity.startActivity(intent);
        // Must run after startActivity to take effect on this transition.
        adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }
}
