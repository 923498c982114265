/*
 * Applies the result of a collection cancel on the main thread. Message 1 removes the current
 * entry from the list and deletes the matching local rows. Message 2 shows a network toast or a
 * failure toast. Every message, unknown ones included, clears refreshing so that
 * DeleteConfirmListener can start another delete.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CollectHandler extends Handler {
	final CollectActivity activity;

	CollectHandler(CollectActivity collectActivity) {
		activity = collectActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Toast.makeText(activity, "删除成功", Toast.LENGTH_LONG).show();
			if (activity.currentCollect != null) {
				activity.collects.remove(activity.currentCollect);
				activity.updateList();
			}
			if (null != activity.collectDao) {
				Map<String, Object> conditionMap;
				try {
					conditionMap = new HashMap<String, Object>();
					// Rows are matched on user id together with the type and id stored by
					// CancelCollectThread. A query or delete error is only logged, and the entry
					// stays removed from the list.
					conditionMap.put("userId", UserPreferences.getUserId());
					conditionMap.put("type", activity.searchKeyword);
					conditionMap.put("collectId", activity.searchType);
					List needRemoveCollectList = activity.collectDao
							.queryForFieldValues(conditionMap);
					activity.collectDao.delete(needRemoveCollectList);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			break;
		case 2:
			if (msg.obj != null && msg.obj instanceof Exception) {
				Exception e = (Exception) msg.obj;
				if (e.getMessage() != null
						&& e.getMessage().contains("net is not Active")) {
					UiUtils.showShortToast(activity.getApplicationContext(),
							"网络连接失败，请检查您的网络");
				}
				break;
			}
			Toast.makeText(activity.getApplicationContext(), "删除失败",
					Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
		activity.refreshing = false;
	}
}
