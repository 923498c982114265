/*
 * Drives a praise from its animation. When the animation starts, the server request is sent on a
 * PraisePostThread. When it ends, the shown count and the bean's suportnum become count + 1, the
 * comment id goes into praisedIds, a local UserPraise row is stored if missing, and isAnimating is
 * cleared.
 */
package cn.selmezo.sjdp.activity.project;

import android.widget.TextView;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.CommentBean;
import cn.selmezo.sjdp.entity.UserPraise;

import com.nineoldandroids.animation.Animator;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点赞动画监听
 */
class PraiseAnimatorListener implements Animator.AnimatorListener {
    final MoreCommentsActivity activity;
    private final TextView countView;
    /**
     * The count before the praise, captured when the listener is created; for example, 5 makes the
     * view and the bean show 6.
     */
    private final int count;
    private final CommentBean comment;

    PraiseAnimatorListener(MoreCommentsActivity activity, TextView countView, int count, CommentBean comment) {
        this.activity = activity;
        this.countView = countView;
        this.count = count;
        this.comment = comment;
    }

    /**
     * The request starts together with the animation, and the local update at the end runs
     * whatever the request's outcome.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        // 提交点赞到服务器
        new PraisePostThread(this, comment).start();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // 界面数量增加
        countView.setText((count + 1) + "");
        comment.setSuportnum((count + 1) + "");

        activity.praisedIds.put(comment.getId(), "");
        // Without praiseDao, only the in-memory praisedIds map is updated.
        if (activity.praiseDao != null) {
            try {
                Map<String, Object> queryParams = new HashMap<String, Object>();
                queryParams.put("userId", UserPreferences.getUserId());
                queryParams.put("praiseId", comment.getId());
                queryParams.put("type", "1");
                List<UserPraise> data = activity.praiseDao
                        .queryForFieldValues(queryParams);

                // Keeps one row per user, comment and type "1", and an existing row is left as it
                // is.
                if (data == null || data.size() == 0) {
                    UserPraise userPraise = new UserPraise();
                    userPraise.setUserId(UserPreferences.getUserId());
                    userPraise.setPraiseId(comment.getId());
                    userPraise.setType("1");

                    activity.praiseDao.create(userPraise);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // Cleared only here at the end, so isAnimating stays set while the animation plays.
        activity.isAnimating = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
