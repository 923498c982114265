/*
 * Shows historyList in reverse order. Each row is a LinearLayout holding one TextView and a click
 * listener that resolves the same reversed index.
 */
package cn.selmezo.sjdp.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.util.DisplayUtil;

class SearchHistoryAdapter extends BaseAdapter {
    final SearchActivity activity;

    SearchHistoryAdapter(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count is read from the activity's current list each time, so replacing historyList
        // and calling notifyDataSetChanged is enough to refresh.
        return activity.historyList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return activity.historyList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View arg1, ViewGroup arg2) {
        LinearLayout linearLayout = null;
        if (arg1 == null) {
            linearLayout = new LinearLayout(activity);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            linearLayout = (LinearLayout) arg1;
        }
        // Recycled rows are emptied first, so each call leaves exactly one fresh TextView in the
        // row.
        linearLayout.removeAllViews();

        if (getCount() > 0) {
            TextView textView = new TextView(activity);
            textView.setTextSize(16);
            int dpToPx = DisplayUtil.dpToPx(activity, 5);
            textView.setPadding(dpToPx, dpToPx * 2, dpToPx, dpToPx * 2);
            linearLayout.addView(textView);
            // The index is reversed: with 3 entries, position 0 shows element 2 and position 2
            // shows element 0.
            textView.setText((CharSequence) activity.historyList.get(getCount() - 1 - position));

            linearLayout.setOnClickListener(new SearchHistoryItemClickListener(this, position));
        }

        return linearLayout;
    }
}
