/*
 * Runs a project search when the keyboard's search action is pressed with non-empty text, then
 * hides the keyboard.
 */
package cn.selmezo.sjdp.activity.creator;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * 键盘搜索
 * 
 * @ClassName SearchEditorActionListener
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final CreatorCategoryDetail detail;

    SearchEditorActionListener(CreatorCategoryDetail detail) {
        this.detail = detail;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        CharSequence keyword = v.getText();
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(keyword)) {
            // hasMore false makes ProjectFetchTask treat this as a new search: it restarts at page
            // 0 and clears the results.
            detail.hasMore = false;
            detail.search(keyword.toString());
            // 搜索时隐藏键盘
            UiUtils.hideSoftKeyboard(detail, v);
            handled = true;
        }
        // True only for a handled search, so other editor actions keep their default handling.
        return handled;
    }
}
