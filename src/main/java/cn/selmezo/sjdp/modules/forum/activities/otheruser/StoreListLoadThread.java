/*
 * Background thread that fetches the store addresses of StoreListFragment.userId and leaves the
 * parsed MyStoreBean list in newItems for the handler.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.os.Message;

import cn.selmezo.sjdp.entity.MyStoreBean;
import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * Loads the whole list (the call is not paged) into newItems: what 3, or 2 on failure.
 */
class StoreListLoadThread extends Thread {
	final StoreListFragment fragment;

	StoreListLoadThread(StoreListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			fragment.newItems = JSON.parseArray(HttpUtil.get("http://www.bizreview.example/app/api/v1/my/shopAddress/list?userid=" + StoreListFragment.userId + "&uid=" + UserPreferences.getUserId()), MyStoreBean.class);
			// Always 3, the code for a last page, because every response is the complete list.
			fragment.handler.sendEmptyMessage(3);
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			fragment.handler.sendMessage(msg);
		}
	}
}
