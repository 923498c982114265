/*
 * Calls requestData when the watched view's state changes to 2; other states do nothing, so each
 * move into state 2 issues one request.
 */
package cn.selmezo.sjdp.activity.project;

import cn.selmezo.sjdp.widget.StateChangeListener;

class ProjectSearchLoadListener implements StateChangeListener {
	final ProjectSearchListActivity activity;

	ProjectSearchLoadListener(ProjectSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(int changeTo) {
		switch (changeTo) {
		case 2:
			activity.requestData();
			break;
		}
	}
}
