/*
 * Runs when the welcome init task signals, and ignores the message content. It records and reports
 * a launch event, then leaves the splash for the guide on first start or for a home page chosen by
 * API level.
 */
package cn.selmezo.sjdp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.UserAction;

import com.baidu.mobstat.StatService;

class WelcomeHandler extends Handler {
    private final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        // 记录启动软件
        UserActionCache.add(new UserAction(CodeConstants.CODE_1, "",
                String.valueOf(System.currentTimeMillis())));

        // 统计用户行为
        StatService.onEvent(activity.getApplicationContext(), CodeConstants.CODE_1, "启动软件");

        Intent intent = new Intent();
        // A first start goes to the guide and clears the flag, so later launches go to a home
        // page.
        if (UserPreferences.isFirstStart()) {
            // 打开引导页面

            intent.setClass(activity, GameGuideActivity.class);
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            // 标记为非首次启动
            UserPreferences.setFirstStart(false);
            activity.finish();
        } else {

            // API levels above 10 open HomePageActivity, and level 10 and below open
            // LowVersionHomePageActivity.
            if (Build.VERSION.SDK_INT > 10) {
                intent = new Intent(activity, HomePageActivity.class);
            } else {
                intent = new Intent(activity, LowVersionHomePageActivity.class);
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            activity.finish();
        }
    }
}
