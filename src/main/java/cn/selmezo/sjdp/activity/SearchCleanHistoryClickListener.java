/*
 * Clears the search history by saving an empty set over the history file, rebuilding the empty
 * list copy and asking the adapter to redraw.
 */
package cn.selmezo.sjdp.activity;

import android.view.View;

import cn.selmezo.sjdp.config.AppStorageConfig;

import com.fennolio.bal.util.FileUtil;

import java.util.ArrayList;
import java.util.HashSet;

class SearchCleanHistoryClickListener implements View.OnClickListener {
    private final SearchActivity activity;

    SearchCleanHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {

        activity.historySet = new HashSet();
        // If the save fails, the error is only logged, and the screen still shows an empty list.
        try {
            FileUtil.object2File(AppStorageConfig.localCacheDir + "search_history/", "search_history",
                    activity.historySet);
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.historyList = new ArrayList();
        activity.historyList.addAll(activity.historySet);

        activity.historyAdapter.notifyDataSetChanged();
    }
}
