/*
 * Row click in the project picker. It returns the chosen project to the calling screen as an
 * @-mention and closes the picker.
 */
package cn.selmezo.sjdp.activity.creator;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.ProjectBean;
import cn.selmezo.sjdp.entity.SpanBean;

/**
 * 聚合项目
 * 
 * @ClassName ProjectItemClickListener
 */
class ProjectItemClickListener implements View.OnClickListener {
    final ProjectListAdapter adapter;
    private final ProjectBean project;

    ProjectItemClickListener(ProjectListAdapter adapter, ProjectBean project) {
        this.adapter = adapter;
        this.project = project;
    }

    @Override
    public void onClick(View view) {
        Intent data = new Intent();
        // For example, project name Foo gives the text @Foo with length 4, placed at the detail
        // screen's startIndex.
        String name = "@" + project.getProjectname();
        SpanBean span = new SpanBean();
        span.id = project.getProjectid();
        span.start = adapter.detail.startIndex;
        span.txt = name;
        span.length = name.length();
        data.putExtra("project", span);
        data.putExtra("start", adapter.detail.startIndex);
        data.putExtra("txt", name);
        // setResult comes before finish so that the caller receives RESULT_OK with the span, start
        // and text extras.
        adapter.detail.setResult(Activity.RESULT_OK, data);
        adapter.detail.finish();
        adapter.detail.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }
}
