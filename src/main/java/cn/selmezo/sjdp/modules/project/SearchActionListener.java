/*
 * Reads the search field rather than v and ignores blank input. It always returns true, so the
 * editor action counts as handled whatever actionId or event arrives.
 */
package cn.selmezo.sjdp.modules.project;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * 软键盘的搜索键：关键词不为空时打开搜索结果
 */
class SearchActionListener implements TextView.OnEditorActionListener {
	final MoreActivity activity;

	SearchActionListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		String keyword = activity.searchEt.getText().toString().trim();
		if (keyword.length() > 0) {
			activity.startSearch(keyword);
		}
		return true;
	}
}
