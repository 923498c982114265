/*
 * Receives the detail-load result and branches on the "flag" int in the message's bundle. Flag 1
 * records a detail-view action both in the local action cache and through StatService, then shows
 * the loaded detail. Flag 2 shows a network toast when the attached exception's message contains
 * the inactive-network text, and then always switches the loading view to state 4, the failure
 * layout. A message without a bundle is ignored.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.UserAction;
import cn.selmezo.sjdp.util.UiUtils;

import com.baidu.mobstat.StatService;

/**
 * 详细信息加载结果回调
 */
class DetailLoadHandler extends Handler {
    final ProjectDetailActivity activity;

    DetailLoadHandler(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle != null) {
            switch (bundle.getInt("flag")) {
            // Reads activity.projectDetail for its project id, so that detail must already be set
            // before a flag 1 message is sent.
            case 1:
                // 统计点击
                UserActionCache.add(new UserAction(CodeConstants.CODE_5, activity.projectDetail
                        .getPrjectid(), String.valueOf(System.currentTimeMillis())));
                StatService.onEvent(activity.getApplicationContext(), CodeConstants.CODE_5,
                        "查看详细页");
                activity.showDetailData();
                break;
            case 2:
                // The toast appears only for an Exception whose message carries that text; any
                // other failure goes straight to the failure layout.
                if (msg.obj != null && msg.obj instanceof Exception) {
                    Exception obj = (Exception) msg.obj;
                    if (obj.getMessage() != null && obj.getMessage().contains("net is not Active")) {
                        UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                    }
                }
                // 显示联网失败layout
                activity.loadingView.setState(4);
            default:
                break;
            }

        }
    }
}
