/*
 * Cancel action for the search screen: it hides the soft keyboard attached to the search field's
 * window, then finishes the activity with the momentary animations its back key also uses.
 */
package cn.selmezo.sjdp.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.selmezo.sjdp.R;

class SearchCancelClickListener implements View.OnClickListener {
    private final SearchActivity activity;

    SearchCancelClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 隐藏输入法
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
        activity.finish();
        activity.overridePendingTransition(R.anim.momentary, R.anim.momentary);
    }
}
