/*
 * A tap on a history word passes it unchanged to ProjectSearchActivity.saveSearchWord.
 */
package cn.selmezo.sjdp.modules.project;

import android.view.View;

/**
 * 按搜索记录中的词再次搜索
 */
class HistoryItemClickListener implements View.OnClickListener {
	final ProjectSearchActivity activity;
	final String word;

	HistoryItemClickListener(ProjectSearchActivity activity, String word) {
		this.activity = activity;
		this.word = word;
	}

	@Override
	public void onClick(View v) {
		activity.saveSearchWord(word);
	}
}
