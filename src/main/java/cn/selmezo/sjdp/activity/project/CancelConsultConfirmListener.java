/*
 * Positive-button handler of the confirm dialog from ProjectItemLongClickListener; it starts one
 * CancelConsultThread for the project it was built with.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.DialogInterface;

import cn.selmezo.sjdp.entity.ProjectBean;

/**
 * 确认删除后启动删除线程
 */
class CancelConsultConfirmListener implements DialogInterface.OnClickListener {

	final ProjectItemLongClickListener parent;
	private final ProjectBean project;

	CancelConsultConfirmListener(ProjectItemLongClickListener parent, ProjectBean project) {
		this.parent = parent;
		this.project = project;
	}

	/**
	 * which is ignored, so any button wired to this listener starts the request.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
			// The request runs on a new thread to keep network work off the UI thread. Each
			// confirm starts its own thread, and results come back only through uiHandler.
			new CancelConsultThread(this, project).start();
		
	}
}
