/*
 * Comment row click handler that opens ProjectDetailActivity with the project name as title and
 * the project id as pid. It uses request code 1537, so the result comes back to CollectActivity,
 * and then sets the slide-left animation.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CollectBean;

/**
 * 评论点击监听
 */
class CommentItemClickListener implements View.OnClickListener {

	private final CollectBean bean;

	CommentItemClickListener(CollectCommentAdapter parent, CollectBean bean) {
		this.parent = parent;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parent.activity, ProjectDetailActivity.class);
		intent.putExtra("title", bean.getProjectname());
		intent.putExtra("pid", bean.getProjectid());
		parent.activity.startActivityForResult(intent, 1537);
		parent.activity.overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}

	final CollectCommentAdapter parent;
}
