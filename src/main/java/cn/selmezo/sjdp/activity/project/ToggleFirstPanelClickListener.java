/*
 * Toggles the recall panel between open and closed, trading space with the consult panel and the
 * small bottom panel. Clicks are ignored while isAnimating is set, and the soft keyboard is hidden
 * first. If recall is closed and consult is closed too, recall expands and the bottom panel
 * collapses when visible. If recall is closed but consult is open, consult collapses with
 * recallLayout passed to collapseView. If recall is open, it collapses and the bottom panel
 * expands when it is gone.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 第一面板切换监听器
 */
class ToggleFirstPanelClickListener implements View.OnClickListener {
    final ProjectDetailActivity activity;

    ToggleFirstPanelClickListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    @Override
    public void onClick(View v) {
        // Dropping clicks mid-animation keeps two panel animations from running over each other.
        if (activity.isAnimating) {
            return;
        }

        // 隐藏输入法
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(
                        v.getWindowToken(), 0);

        // 当前处于折叠状态,需要展开
        if (activity.recallLayout.getVisibility() == View.GONE) {
            // 当前没有被展开
            if (activity.consultLayout.getVisibility() == View.GONE) {
                activity.consultLayout.setVisibility(View.GONE);
                activity.expandView(activity.recallLayout, 300);
                if (activity.bottomLayout.getVisibility() == View.VISIBLE) {
                    // 从小面板转为大面板
                    activity.collapseView(activity.bottomLayout, 300, null);
                }
            } else {
                // 从大面板转为小面板
                activity.collapseView(activity.consultLayout, 300, activity.recallLayout);
            }
        } else {
            // 折叠的监听器里面可能导致此布局变为GONE状态, 创建动画的时候需要是VISIBLE状态获取目标高度
            activity.recallLayout.setVisibility(View.VISIBLE);
            // Measuring gives collapseView the panel's full height to animate down from, even if
            // it was just made visible.
            activity.recallLayout.measure(0, 0);
            activity.collapseView(activity.recallLayout, 300, null);

            // Brings back the small panel only when it is gone, so a visible one is never animated
            // again.
            if (activity.bottomLayout.getVisibility() == View.GONE) {// 显示小面板
                activity.expandView(activity.bottomLayout, 300);
            }
        }
    }
}
