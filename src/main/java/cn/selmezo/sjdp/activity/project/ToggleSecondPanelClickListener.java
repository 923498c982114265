/*
 * Toggles the consult panel, mirroring the recall toggle with the two panels swapped. Clicks
 * during an animation are ignored and the keyboard is hidden first. If consult is closed and
 * recall is closed, consult expands and the visible bottom panel collapses. If consult is closed
 * but recall is open, recall collapses with consultLayout passed to collapseView. If consult is
 * open, it collapses and the bottom panel expands if it is gone.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ToggleSecondPanelClickListener implements View.OnClickListener {
    final ProjectDetailActivity activity;

    ToggleSecondPanelClickListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    @Override
    public void onClick(View v) {
        // Dropping clicks while isAnimating is set keeps overlapping expand and collapse
        // animations from starting.
        if (activity.isAnimating) {
            return;
        }
        // 隐藏输入法
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(
                        v.getWindowToken(), 0);

        // 当前处于折叠状态,需要展开
        if (activity.consultLayout.getVisibility() == View.GONE) {// 当前没有被展开
            if (activity.recallLayout.getVisibility() == View.GONE) {
                activity.recallLayout.setVisibility(View.GONE);
                activity.expandView(activity.consultLayout, 300);
                if (activity.bottomLayout.getVisibility() == View.VISIBLE) {// 从小面板转为大面板
                    activity.collapseView(activity.bottomLayout, 300, null);
                }
            } else {// 从大面板转为小面板
                // consultLayout is handed to collapseView as the panel that follows, instead of
                // being expanded directly here.
                activity.collapseView(activity.recallLayout, 300, activity.consultLayout);
            }
        } else {
            // 折叠的监听器里面可能导致此布局变为GONE状态, 创建动画的时候需要是VISIBLE状态获取目标高度
            activity.consultLayout.setVisibility(View.VISIBLE);
            // The measured height gives collapseView a starting size for the animation.
            activity.consultLayout.measure(0, 0);
            activity.collapseView(activity.consultLayout, 300, null);

            // The small panel is expanded only when it is gone, so it is not animated twice.
            if (activity.bottomLayout.getVisibility() == View.GONE) {// 显示小面板
                activity.expandView(activity.bottomLayout, 300);
            }
        }
    }
}
