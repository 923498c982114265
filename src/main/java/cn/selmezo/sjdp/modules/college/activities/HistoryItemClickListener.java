/*
 * Holds one history entry's search words, captured when the row was bound, and searches them again
 * on click.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.view.View;

class HistoryItemClickListener implements View.OnClickListener {
	final ArticleSearchActivity activity;
	private final String words;

	HistoryItemClickListener(ArticleSearchActivity activity, String words) {
		this.activity = activity;
		this.words = words;
	}

	@Override
	public void onClick(View v) {
		activity.search(words);
	}
}
