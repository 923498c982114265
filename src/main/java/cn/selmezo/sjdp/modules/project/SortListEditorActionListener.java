/*
 * Unlike the other search listeners, this one passes blank input on as an empty keyword. It always
 * returns true, so the editor action is consumed.
 */
package cn.selmezo.sjdp.modules.project;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * 软键盘的搜索键：按输入的关键词重新搜索（关键词可为空）
 */
class SortListEditorActionListener implements TextView.OnEditorActionListener {
	final ProjectSortListActivity activity;

	SortListEditorActionListener(ProjectSortListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		activity.applySearch(activity.searchEditText.getText().toString().trim());
		return true;
	}
}
