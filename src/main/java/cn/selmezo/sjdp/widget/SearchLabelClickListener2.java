/*
 * On a tap, starts the project search list and passes the label's shown text as name plus the
 * bean's desc code as flag and its cid as message, then plays the slide-left transition.
 */
package cn.selmezo.sjdp.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectSearchListActivity;
import cn.selmezo.sjdp.entity.SearchLabelBean;

class SearchLabelClickListener2 implements View.OnClickListener {
	final SearchLabelAdapter adapter;

	private final SearchLabelViewHolder holder;
	private final int position;

	SearchLabelClickListener2(SearchLabelAdapter adapter,
			SearchLabelViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent i=new Intent(adapter.host.getContext(),ProjectSearchListActivity.class);
		i.putExtra("name", holder.label.getText().toString());
		// The bean is read by position at click time, so it is whatever cachedList holds at that
		// index then.
		i.putExtra("flag", ((SearchLabelBean) adapter.host.cachedList.get(position)).getDescCode());
		i.putExtra("message", ((SearchLabelBean) adapter.host.cachedList.get(position)).getCid());
		((Activity)adapter.host.getContext()).startActivity(i);
		((Activity) adapter.host.getContext()).overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}
}
