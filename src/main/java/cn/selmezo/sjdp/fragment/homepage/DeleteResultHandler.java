/*
 * Applies a project delete result on the handler's thread. Code 1 removes selectedBean from the
 * shown list, switches to the empty adapter if the list is now empty, deletes matching rows from
 * the local collect table and shows a success toast. Code 2 reports a failure. The owner's
 * deleting flag is cleared after every message.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DeleteResultHandler extends Handler {
    final CollectProjectFragment owner;

    DeleteResultHandler(CollectProjectFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:

                // If selectedBean is null the list is unchanged, but the local delete and the
                // toast still run.
                if (owner.selectedBean != null) {
                    owner.collectList.remove(owner.selectedBean);

                    owner.projectAdapter.notifyDataSetChanged();

                    // When the last row is removed, the empty adapter takes over and scroll
                    // loading stops, so no further page is loaded.
                    if (owner.collectList.size() == 0) {
                        owner.listView.setAdapter(owner.emptyAdapter);
                        owner.emptyAdapter.notifyDataSetChanged();

                        owner.refreshListView.setHasMoreData(false);
                        owner.refreshListView.setScrollLoadEnabled(false);
                    }
                }

                if (owner.dao != null) {
                    try {
                        // Only rows matching all three values are deleted. The "type" key takes
                        // owner.userId, and "collectId" takes owner.collectId.
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("userId", UserPreferences.getUserId());
                        params.put("type", owner.userId);
                        params.put("collectId", owner.collectId);
                        List list = owner.dao.queryForFieldValues(params);
                        owner.dao.delete(list);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(owner.getActivity(), "删除成功", Toast.LENGTH_LONG)
                        .show();
                break;
            case 2:
                // An exception whose message lacks the matched text shows no toast. The
                // delete-failed toast appears only when obj is not an Exception.
                if (msg.obj != null && msg.obj instanceof Exception) {

                    Exception ex = (Exception) msg.obj;
                    if (ex.getMessage() != null
                            && ex.getMessage().contains("net is not Active")) {
                        UiUtils.showShortToast(owner.getActivity(), "网络连接失败，请检查您的网络");
                    }
                } else {
                    Toast.makeText(owner.getActivity(), "删除失败", Toast.LENGTH_LONG)
                            .show();
                }
                break;
        }

        // Cleared for every code, so the next delete can start.
        owner.deleting = false;
    }
}
