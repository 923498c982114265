/*
 * Watches ArticleSearchActivity's searchInput for the IME search action or an Enter key event.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * The keyboard's search key searches the typed words; empty input only asks for words.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final ArticleSearchActivity activity;

	SearchEditorActionListener(ArticleSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			String text = activity.searchInput.getText().toString().trim();
			if (text.length() == 0) {
				UiUtils.showShortToast(activity, "请输入搜索内容");
			} else {
				activity.search(text);
			}
			// Returns true to consume the action even when the input is empty; other actions
			// return false, so the default handling runs.
			return true;
		}
		return false;
	}
}
