/*
 * Click handler that just finishes the head image screen, with no custom transition animation set.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class HeadRivCloseListener implements OnClickListener {
	
	final HeadRivActivity activity;
	
	HeadRivCloseListener( HeadRivActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
