/*
 * Relays a row click to the adapter's listener as it stands at click time, skipping the call when
 * that listener is null.
 */
package cn.selmezo.sjdp.adapter;

import android.view.View;

class ForwardingClickListener implements View.OnClickListener {
    final NoDataAdapter adapter;

    ForwardingClickListener(NoDataAdapter noDataAdapter) {
        adapter = noDataAdapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onViewClick(v);
        }
    }
}
