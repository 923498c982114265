/*
 * Trims the field text and hands a non-blank word to saveSearchWord. Blank input does nothing, and
 * true is returned in every case, so the action is consumed.
 */
package cn.selmezo.sjdp.modules.project;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * 软键盘的搜索键：关键词不为空时保存并搜索
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final ProjectSearchActivity activity;

	SearchEditorActionListener(ProjectSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		String word = activity.searchEditText.getText().toString().trim();
		if (word.length() > 0) {
			activity.saveSearchWord(word);
		}
		return true;
	}
}
