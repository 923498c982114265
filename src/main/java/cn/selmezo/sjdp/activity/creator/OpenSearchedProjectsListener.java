/*
 * Opens ProjectSearchListActivity for the shown creator. It passes a fixed "name" string, search
 * type flag 8, and the creator's user id under the "message" key, then slides the screen in from
 * the left.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectSearchListActivity;

class OpenSearchedProjectsListener implements View.OnClickListener {
	final MineActivity activity;

	OpenSearchedProjectsListener(MineActivity mineActivity) {
		this.activity = mineActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ProjectSearchListActivity.class);// 启动到新的搜索列表
		intent.putExtra("name", "Wo咨询过的项目");
		intent.putExtra("flag", 8);// 标记打开搜索的具体类型
		intent.putExtra("message", activity.creator.getUserId());
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
