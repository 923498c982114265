/*
 * Tap on a top-level category row: selects that position in MoreActivity, then redraws the list so
 * the highlight moves to it.
 */
package cn.selmezo.sjdp.modules.project;

import android.view.View;

/**
 * 选中一个一级分类并加载它的二级分类
 */
class FirstItemClickListener implements View.OnClickListener {
	final MoreActivity activity;
	final int position;

	FirstItemClickListener(MoreActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		activity.selectCategory(position);
		activity.categoryAdapter.notifyDataSetChanged();
	}
}
