/*
 * Main-thread handler for the article detail screen: what 0 and 1 turn the collect button's
 * selected state off or on, and what 2 shows a failure toast.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class DetailHandler extends Handler {
	final CollegeDetailActivity activity;
	
	DetailHandler(CollegeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 0: 
			activity.collectButton.setSelected(false);
			break;
		case 1: 
			activity.collectButton.setSelected(true);
			break;
		case 2:
			// The network message is chosen only when obj is an exception whose text contains "net
			// is not Active"; a missing or non-exception obj gets the generic toast.
			if(msg.obj != null && msg.obj instanceof Exception) {
				Exception e = (Exception) msg.obj;
				if(e.getMessage() != null && e.getMessage().contains("net is not Active")) {
					UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
				} else {
					Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
			}
			
			break;
		}
	}
}
