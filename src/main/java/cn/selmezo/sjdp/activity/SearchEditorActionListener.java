/*
 * Handles the keyboard search action. For a non-blank query it adds the trimmed text to the
 * history set, saves the set, rebuilds the list copy and refreshes the adapter. It then hides the
 * keyboard and opens the project search list with the query. Other actions, and blank input,
 * return false so the field's default handling runs.
 */
package cn.selmezo.sjdp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectSearchListActivity;
import cn.selmezo.sjdp.config.AppStorageConfig;

import com.fennolio.bal.util.FileUtil;

import java.util.ArrayList;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
        // Example: input made only of spaces trims to "", so nothing is saved and the method
        // returns false.
        if (arg1 == EditorInfo.IME_ACTION_SEARCH && !"".equals(activity.searchEditText.getText().toString().trim())) {
            activity.historySet.add(activity.searchEditText.getText().toString().trim());

            try {
                // A save failure is only logged, and the in-memory history still holds the new
                // query.
                FileUtil.object2File(AppStorageConfig.localCacheDir + "search_history/", "search_history", activity.historySet);
            } catch (Exception e) {
                e.printStackTrace();

            }

            activity.historyList = new ArrayList();
            activity.historyList.addAll(activity.historySet);

            activity.historyAdapter.notifyDataSetChanged();

            // 隐藏输入法
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);

            Intent intent = new Intent(activity, ProjectSearchListActivity.class);
            // The extras carry the untrimmed text while history stores the trimmed form, so " abc
            // " is searched with its spaces. Flag 4 matches what a history row click sends.
            intent.putExtra("name", activity.searchEditText.getText().toString());
            intent.putExtra("flag", 4);
            intent.putExtra("message", activity.searchEditText.getText().toString());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            // Returning true marks the action as consumed.
            return true;
        }

        return false;
    }
}
