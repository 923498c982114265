/*
 * Handles the collect button in a comment's popup. A first tap marks the button selected, records
 * the comment id in the activity's collectedIds map, stores a local UserCollect row if none exists
 * yet, then calls submitPraise for the same comment and closes the popup. A tap on a button that
 * is already selected does nothing.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.UserCollect;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏点击监听
 */
class CollectClickListener implements View.OnClickListener {
    final MoreCommentsActivity activity;

    CollectClickListener(MoreCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.popupCollectView.isSelected()) {
            activity.popupCollectView.setSelected(true);

            activity.collectedIds.put(activity.replyTarget.comment.getId(), "");
            // collectDao may be null, and then only the in-memory map is updated.
            if (activity.collectDao != null) {
                try {
                    Map<String, Object> queryParams = new HashMap<String, Object>();
                    queryParams.put("userId", UserPreferences.getUserId());
                    queryParams
                            .put("collectId", activity.replyTarget.comment.getId());
                    queryParams.put("type", "1");
                    List<UserCollect> data = activity.collectDao
                            .queryForFieldValues(queryParams);

                    // The lookup on userId, collectId and type "1" keeps one row per user and
                    // comment, so repeated collects add no duplicate rows.
                    if (data == null || data.size() == 0) {
                        UserCollect userCollect = new UserCollect();
                        userCollect.setUserId(UserPreferences.getUserId());
                        userCollect.setCollectId(activity.replyTarget.comment.getId());
                        userCollect.setType("1");

                        activity.collectDao.create(userCollect);
                    }
                } catch (SQLException e) {
                    // A database error is only printed, and the submitPraise call and popup
                    // dismissal below still run.
                    e.printStackTrace();
                }
            }

            activity.submitPraise(activity.replyTarget.comment);
            activity.dismissPopup(true);
        }
    }
}
