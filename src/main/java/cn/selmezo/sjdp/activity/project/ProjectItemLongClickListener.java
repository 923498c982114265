/*
 * Long-press handler for project rows that offers deletion only when the search activity's flag is
 * 8. In that case it shows a yes/no dialog wired to CancelConsultConfirmListener and
 * DialogCancelListener, and it consumes the press.
 */
package cn.selmezo.sjdp.activity.project;

import android.app.AlertDialog;
import android.view.View;

import cn.selmezo.sjdp.entity.ProjectBean;

/**
 * 项目长按事件监听
 */
class ProjectItemLongClickListener implements View.OnLongClickListener {

	final ProjectSearchAdapter adapter;
	private final ProjectBean project;

	ProjectItemLongClickListener(ProjectSearchAdapter adapter, ProjectBean project) {
		this.adapter = adapter;
		this.project = project;
	}

	@Override
	public boolean onLongClick(View v) {
		boolean result = false;
		switch (adapter.activity.flag) {
		
		case 8:
			adapter.activity.dialog = new AlertDialog.Builder(adapter.activity)
			.setMessage("是否删除此条收藏？")
			.setPositiveButton("是", new CancelConsultConfirmListener(this, project))
			.setNegativeButton("否", new DialogCancelListener(this))
			.create();
			adapter.activity.dialog.show();
			result = true;
		}
		// For any flag other than 8, result stays false, so the long press is not consumed.
		return result;
	}
}
