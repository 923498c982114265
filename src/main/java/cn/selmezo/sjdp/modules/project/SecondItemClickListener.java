/*
 * Opens ProjectSortListActivity for one second-level category. The bundle carries both ids and the
 * category name as the title. The left-push animation pairs with the right-push one that
 * SortListBackClickListener plays when that screen closes.
 */
package cn.selmezo.sjdp.modules.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.project.entity.MoreSecondBean;

/**
 * 打开二级分类的项目列表（type_id、sub_type_id，标题为分类名）
 */
class SecondItemClickListener implements View.OnClickListener {
	final MoreActivity activity;
	final MoreSecondBean item;

	SecondItemClickListener(MoreActivity activity, MoreSecondBean item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ProjectSortListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("type_id", item.getTypeId());
		bundle.putString("sub_type_id", item.getSubTypeId());
		bundle.putString("title", item.getSecondName());
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
