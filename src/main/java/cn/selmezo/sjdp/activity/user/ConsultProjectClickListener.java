/*
 * Opens ProjectDetailActivity for the project named in one consult row and passes the project's
 * name and id as the "title" and "pid" extras.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.entity.MyConsultBean;

class ConsultProjectClickListener implements View.OnClickListener {
    final ConsultListAdapter adapter;
    private final MyConsultBean commentItem;

    ConsultProjectClickListener(ConsultListAdapter adapter, MyConsultBean commentItem){
    	super();
    	this.adapter = adapter;
    	this.commentItem = commentItem;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ProjectDetailActivity.class);
        intent.putExtra("title", commentItem.projectname);
        intent.putExtra("pid", commentItem.projectid);
        // Started for a result, so the reply returns to MyConsultActivity's onActivityResult under
        // request code 1537.
        adapter.activity.startActivityForResult(intent, 1537);
        adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }
}
