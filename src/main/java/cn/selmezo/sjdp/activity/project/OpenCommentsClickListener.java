/*
 * On click, launches MoreCommentsActivity for the project the detail screen is showing. The
 * receiving screen gets the serializable project detail and the icon url in the bundle, and the
 * name and id as separate "title" and "pid" extras.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.selmezo.sjdp.R;

/**
 * 评论按钮监听器
 */
class OpenCommentsClickListener implements View.OnClickListener {
    final ProjectDetailActivity activity;

    OpenCommentsClickListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MoreCommentsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("project_detail", activity.projectDetail);
        bundle.putString("project_icon_url", activity.projectIconUrl);
        // putExtras copies the bundle's entries into the intent, so the putExtra calls after it
        // add their keys alongside those entries.
        intent.putExtras(bundle);
        intent.putExtra("title", activity.projectDetail.getProjectname());
        intent.putExtra("pid", activity.projectDetail.getPrjectid());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
