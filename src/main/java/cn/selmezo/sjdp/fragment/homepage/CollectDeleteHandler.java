/*
 * Applies the result of deleting a saved item on the main thread. Message 1 means success; message
 * 2 means failure, with an Exception as obj when one is available. On success it updates the list
 * on screen, removes the matching cached rows and shows a toast. For every code, including unknown
 * ones, it then clears the fragment's deleting flag.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.CollectBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CollectDeleteHandler extends Handler {
	
	final CollectArticleFragment fragment;
	
	CollectDeleteHandler(CollectArticleFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (fragment.currentCollect != null) {
				fragment.pendingCollects.remove(fragment.currentCollect);
				fragment.adapter.notifyDataSetChanged();
				// Once the last entry is gone, the empty placeholder replaces the list, and
				// more-data and scroll loading are both turned off.
				if (fragment.pendingCollects.size() == 0) {
					fragment.listView.setAdapter(fragment.emptyAdapter);
					fragment.emptyAdapter.notifyDataSetChanged();
					fragment.refreshListView.setHasMoreData(false);
					fragment.refreshListView.setScrollLoadEnabled(false);
				}
			}
			// 更新缓存
			if (fragment.dao != null) {
				try {
					// A row is deleted only when all three columns match: the signed-in user id
					// goes into userId and fragment.userId goes into the type column. A query that
					// matches nothing passes an empty list to delete.
					Map<String, String> columns = new HashMap<String, String>();
					columns.put("userId", UserPreferences.getUserId());
					columns.put("type", fragment.userId);
					columns.put("collectId", fragment.collectId);
					List<CollectBean> collectList = fragment.dao.queryForFieldValues(columns);
					fragment.dao.delete(collectList);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			Toast.makeText(fragment.getActivity(), "删除成功", Toast.LENGTH_LONG).show();
			break;
		case 2:
			// A missing or non-Exception obj gets the generic failure toast; an Exception whose
			// message contains net is not Active gets the network toast instead.
			if (msg.obj == null || !(msg.obj instanceof Exception)) {
				Toast.makeText(fragment.getActivity(), "删除失败", Toast.LENGTH_LONG).show();
			} else {
				Exception e = (Exception) msg.obj;
				if (e.getMessage() != null) {
					if (e.getMessage().contains("net is not Active")) {
						UiUtils.showShortToast(fragment.getActivity(), "网络连接失败，请检查您的网络");
					}
				}
			}
			break;
		}
		fragment.deleting = false;
	}
	
}
