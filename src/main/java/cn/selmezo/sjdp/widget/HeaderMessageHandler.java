/*
 * Routes data messages for the header view: a message whose what is 1 rebuilds the banner pages,
 * and other codes are ignored.
 */
package cn.selmezo.sjdp.widget;

import android.os.Handler;
import android.os.Message;

class HeaderMessageHandler extends Handler {
	final HomepageHeaderView header;

	HeaderMessageHandler(HomepageHeaderView header) {
		this.header = header;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			header.refreshBanners();
			break;
		}
	}
}
