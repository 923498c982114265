/*
 * Expands a truncated comment row by showing the bean's full content and hiding the show-all
 * control.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

import cn.selmezo.sjdp.entity.CollegeListBean;

class CommentExpandListener implements View.OnClickListener {
	private final CollegeViewHolder holder;
	private final CollegeListBean bean;
	final CommentListAdapter adapter;

	CommentExpandListener(CommentListAdapter adapter, CollegeViewHolder holder, CollegeListBean bean) {
		this.adapter = adapter;
		this.holder = holder;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// The bean is bound per getView call, so the full text matches the row's current item even
		// though the holder is recycled.
		holder.content.setText(bean.content);
		holder.showAll.setVisibility(View.GONE);
	}

}
