/*
 * Leaves the search screen through ArticleSearchActivity.goBack.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final ArticleSearchActivity activity;

	CancelClickListener(ArticleSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
