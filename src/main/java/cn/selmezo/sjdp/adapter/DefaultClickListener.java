/*
 * Ignores every click; NoDataAdapter installs it when constructed with a null listener.
 */
package cn.selmezo.sjdp.adapter;

import android.view.View;

class DefaultClickListener implements OnViewClickListener {
    final NoDataAdapter adapter;

    DefaultClickListener(NoDataAdapter noDataAdapter) {
        adapter = noDataAdapter;
    }

    @Override
    public void onViewClick(View view) {
    }
}
