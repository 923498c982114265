/*
 * Opens the project detail screen for a tapped collected item. It passes the item's project name
 * as "title" and its project id as "pid", then plays a slide-left transition.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.entity.CollectBean;

class CollectOpenListener implements View.OnClickListener {
	private final CollectBean bean;
	final CollectProjectAdapter adapter;

	CollectOpenListener(CollectProjectAdapter adapter, CollectBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.owner.getActivity(), ProjectDetailActivity.class);
		intent.putExtra("title", bean.getProjectname());
		intent.putExtra("pid", bean.getProjectid());
		// The activity is started from the fragment, so the result comes back to the owner
		// fragment under request code 0x0601.
		adapter.owner.startActivityForResult(intent, 0x0601);
		// Called right after the start call so the animation applies to this transition.
		adapter.owner.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
