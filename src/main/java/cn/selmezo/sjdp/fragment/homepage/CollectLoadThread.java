/*
 * Fetches one page of the current user's collected topics over HTTP on a background thread and
 * parses it into CollectBean objects stored in the fragment's loadedItems. It then posts the
 * outcome to the fragment's handler, and CollectListHandler applies it.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Message;

import cn.selmezo.sjdp.entity.CollectBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

class CollectLoadThread extends Thread {
	final InvitationFragment fragment;

	CollectLoadThread(InvitationFragment paramInvitationFragment) {
		this.fragment = paramInvitationFragment;
	}

	public void run() {
		try {
			// A refresh restarts at page 0; a load-more keeps the page number that the handler
			// last advanced.
			if (!this.fragment.pullEnabled) {
				this.fragment.page = 0;
			}
			String str = cn.selmezo.sjdp.util.UserPreferences.getUserId();
			fragment.loadedItems = JSON
					.parseArray(
							HttpUtil.get(
									(new StringBuilder())
											.append("http://www.service.example/app/api/v1/collect/myTopicCollects")
											.append("?userid=").append(str)
											.append("&page=")
											.append(fragment.page)
											.append("&page.size=")
											.append(fragment.pageSize)
											.toString()),
							CollectBean.class);
			// Fewer than pageSize items, for example 7 of 10, marks the last page (3); a full page
			// posts 1.
			if (fragment.loadedItems.size() < fragment.pageSize) {
				fragment.handler.sendEmptyMessage(3);
			} else {
				fragment.handler.sendEmptyMessage(1);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
			Message localMessage = Message.obtain();
			localMessage.what = 2;
			localMessage.obj = localException;
			fragment.handler.sendMessage(localMessage);
		}
	}
}
