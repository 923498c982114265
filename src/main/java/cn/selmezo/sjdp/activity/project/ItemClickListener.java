/*
 * Opens the detail screen for the tapped collection entry, passing its name as "title" and its
 * project id as "pid". It uses request code 1537 so the result returns to the collection screen's
 * onActivityResult, and it plays the slide-left transition.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CollectBean;

class ItemClickListener implements View.OnClickListener {
    final CollectAdapter adapter;
    private final CollectBean bean;

    ItemClickListener(CollectAdapter collectAdapter, CollectBean collectBean) {
        this.adapter = collectAdapter;
        this.bean = collectBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                ProjectDetailActivity.class);
        intent.putExtra("title", bean.getProjectname());
        intent.putExtra("pid", bean.getProjectid());
        adapter.activity.startActivityForResult(intent,
                1537);
        adapter.activity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }
}
