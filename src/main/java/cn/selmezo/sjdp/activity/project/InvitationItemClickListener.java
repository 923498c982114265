package cn.selmezo.sjdp.activity.project;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CollectBean;

class InvitationItemClickListener implements View.OnClickListener {

	private final CollectBean bean;

	InvitationItemClickListener(CollectInvitationAdapter parent, CollectBean bean) {
		this.parent = parent;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// Sends the post title as "title" and the project id as "pid"; the result returns under
		// request code 1537.
		Intent intent = new Intent(parent.activity, ProjectDetailActivity.class);
		intent.putExtra("title", bean.getInvitationtittle());
		intent.putExtra("pid", bean.getProjectid());
		parent.activity.startActivityForResult(intent, 1537);
		parent.activity.overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}
	
	final CollectInvitationAdapter parent;
}
