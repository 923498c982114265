/*
 * Calls loadProjects when the watched view's state changes to 2; every other state is ignored.
 */
package cn.selmezo.sjdp.activity.project;

import cn.selmezo.sjdp.widget.StateChangeListener;

class ProjectSearchListListener implements StateChangeListener {
	final ProjectSearchListActivity activity;

	ProjectSearchListListener(ProjectSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(int changeTo) {
		switch (changeTo) {
		case 2:
			activity.loadProjects();
			break;
		}
	}
}
