/*
 * Main-thread receiver for the result of deleting a collected item in InvitationFragment. On
 * success (1) it drops the selected bean from the list, switches to the empty adapter when nothing
 * is left, and deletes the matching local database rows by user id, type and collectId. On failure
 * (2) it may show a toast. After either result it clears the fragment's deleting flag.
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

class InvitationDeleteHandler extends Handler {
    final InvitationFragment fragment;

    InvitationDeleteHandler(InvitationFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                Toast.makeText(fragment.getActivity(), "删除成功", Toast.LENGTH_LONG).show();
                // selectedBean must be set by whoever starts the delete. If it is null the list
                // stays unchanged, but the database step still runs.
                if (fragment.selectedBean != null) {
                    fragment.items.remove(fragment.selectedBean);
                    fragment.adapter.notifyDataSetChanged();
                    // Removing the last row, for example going from one item to zero, shows the
                    // empty view and turns off load-more.
                    if (fragment.items.size() == 0) {
                        fragment.listView.setAdapter(fragment.emptyAdapter);
                        fragment.emptyAdapter.notifyDataSetChanged();
                        fragment.refreshList.setHasMoreData(false);
                        fragment.refreshList.setScrollLoadEnabled(false);
                    }
                }
                // also drop the matching local copies of the collected item
                if (fragment.dao != null) {
                    try {
                        // All three keys must match, so every local row with this user, type and
                        // collectId is deleted, not just one.
                        Map map = new HashMap();
                        map.put("userId", UserPreferences.getUserId());
                        map.put("type", fragment.type);
                        map.put("collectId", fragment.collectId);
                        List list = fragment.dao.queryForFieldValues(map);
                        fragment.dao.delete(list);
                        // These breaks only leave the switch, so deleting is still reset below.
                        break;
                    } catch (SQLException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            case 2:
                // An exception whose message lacks the network text produces no toast at all.
                if (message.obj == null || !(message.obj instanceof Exception)) {
                    Toast.makeText(fragment.getActivity(), "删除失败", Toast.LENGTH_LONG).show();
                    break;
                }
                Exception exception = (Exception) message.obj;
                if (exception.getMessage() != null && exception.getMessage().contains("net is not Active")) {
                    UiUtils.showShortToast(fragment.getActivity(), "网络连接失败，请检查您的网络");
                    break;
                }
        }
        fragment.deleting = false;
    }
}
