/*
 * Back button in the article content title bar: finishes the screen and slides it out to the
 * right, the reverse of the left slide used when the article opens.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.view.View;

import cn.selmezo.sjdp.R;

class TitleBackListener implements View.OnClickListener {
	final ArticleContentActivity activity;

	TitleBackListener(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
