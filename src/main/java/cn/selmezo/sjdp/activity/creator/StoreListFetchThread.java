/*
 * Background thread that downloads the user's store list as MyStoreBean JSON and reports the
 * result to MineStoreHandler. It sets touchLocked first, and the handler clears it after any
 * message.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Message;
import android.util.Log;

import cn.selmezo.sjdp.entity.MyStoreBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * Fetches the user's store list off the UI thread and reports to handler with what 1, 3 or 2.
 */
class StoreListFetchThread extends Thread{
	final MineStoreActivity activity;

	StoreListFetchThread(MineStoreActivity mineStoreActivity) {
		this.activity = mineStoreActivity;
	}

	@Override
	public void run() {
		activity.touchLocked = true;
		try {
			if (!activity.isLoading) {
				activity.pageNo = 0;
			}
			
			activity.storeList = JSON.parseArray(HttpUtil.get("http://www.bizreview.example/app/api/v1/my/shopAddress/list?userid="+activity.userId), MyStoreBean.class);
			Log.i("返回的数据",activity.storeList.toString());
			// Fewer stores than pageSize sends 3, otherwise 1; MineStoreHandler treats both the
			// same way. Any request or parse exception is sent as the object of a message 2.
			if (activity.storeList.size() < activity.pageSize) {
				// 没有更多数据了
				activity.handler.sendEmptyMessage(3);
			} else {
				activity.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message m = Message.obtain();
			m.what = 2;
			m.obj = e;
			activity.handler.sendMessage(m);
		}
	}
}
