/*
 * Scroll listener for CollectActivity's list that ignores scroll progress. When scrolling stops
 * with the final row visible, it sets footerLoadingView to state 2.
 */
package cn.selmezo.sjdp.activity.project;

import android.widget.AbsListView;

class CollectScrollListener implements AbsListView.OnScrollListener {
    final CollectActivity activity;

    CollectScrollListener(CollectActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty: only the change to the idle state acts, not each scroll frame.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
        case SCROLL_STATE_IDLE:
            // Runs only at idle. With a count of 10, position 9 must be the last visible
            // one.
            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                this.activity.footerLoadingView.setState(2);
            }
            return;
        default:
            return;
        }
    }
}
