/*
 * Advances the banner pager by one page on each message and wraps to the first page after the
 * last, leaving a single-page banner alone.
 */
package cn.selmezo.sjdp.widget;

import android.os.Handler;
import android.os.Message;

class BannerPageHandler extends Handler {
	final HomepageHeaderView header;

	BannerPageHandler(HomepageHeaderView header) {
		this.header = header;
	}

	@Override
	public void handleMessage(Message msg) {
		if (header.pageViews.size() > 1) {
			// With three pages the index goes 0→1 and 1→2, then 2 fails this test and wraps to 0.
			if (header.currentPage <= header.pageViews.size() - 2) {
				header.currentPage++;
			} else
				header.currentPage = 0;
			header.viewPager.setCurrentItem(header.currentPage);
		}
	}
}
