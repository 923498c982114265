/*
 * Opens the project search list for a tapped history row and sends the entry's text as both name
 * and message, with flag 4, as the search editor does. It repeats the adapter's reversed index, so
 * position 0 maps to the last element of historyList.
 */
package cn.selmezo.sjdp.activity;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectSearchListActivity;

class SearchHistoryItemClickListener implements View.OnClickListener {
    private final SearchHistoryAdapter adapter;
    private final int position;

    SearchHistoryItemClickListener(SearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ProjectSearchListActivity.class);
        intent.putExtra("name", (String) adapter.activity.historyList.get(adapter.getCount() - 1 - position));
        intent.putExtra("flag", 4);
        intent.putExtra("message", (String) adapter.activity.historyList.get(adapter.getCount() - 1 - position));
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
