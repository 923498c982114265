/*
 * Maps loading-view states to actions on ArticleContentActivity; only state 2 has one, and every
 * entry into it calls loadContent again.
 */
package cn.selmezo.sjdp.modules.college.activities;

import cn.selmezo.sjdp.widget.StateChangeListener;

/**
 * Starts loading the content whenever the loading view enters state 2.
 */
class LoadingStateListener implements StateChangeListener {
	final ArticleContentActivity activity;

	LoadingStateListener(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(int state) {
		switch (state) {
		case 2:
			activity.loadContent();
			break;
		default:
			break;
		}
	}
}
