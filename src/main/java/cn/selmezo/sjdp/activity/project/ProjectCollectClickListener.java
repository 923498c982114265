/*
 * Collect button handler for ProjectDetailActivity. Logged-in users see the button marked
 * collected and a CollectRequestThread started; guests get a login dialog that a touch outside
 * dismisses.
 */
package cn.selmezo.sjdp.activity.project;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import cn.selmezo.sjdp.util.UserPreferences;

class ProjectCollectClickListener implements View.OnClickListener {
    final ProjectDetailActivity activity;

    ProjectCollectClickListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public void onClick(View v) {
        // Logged-in users see the button switch to collected at once, before the request runs. The
        // request's outcome never changes it back.
        if (UserPreferences.isLoggedIn()) {
            this.activity.collectButton.setSelected(true);
            this.activity.collectButton.setText("已收藏");
            this.activity.collectButton.setTextColor(Color.WHITE);
            // The thread is given this listener, the same object the dialog buttons receive for
            // guests.
            new CollectRequestThread(this).start();
            // Returning here keeps the guest dialog below from also showing.
            return;
        }
        // Guests get a login prompt instead, and nothing is collected.
        Dialog builder = new AlertDialog.Builder(this.activity).setMessage("请先登录").setPositiveButton("登录", new LoginDialogPositiveListener(this)).setNegativeButton("取消", new LoginDialogCancelListener(this)).create();
        builder.setCanceledOnTouchOutside(true);
        builder.show();
    }
}
