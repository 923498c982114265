/*
 * Reacts to the clear control by asking the activity to delete the records, then checks records
 * itself.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.view.View;

/**
 * Deletes every browse record; the empty label shows once the list is empty.
 */
class HistoryClearListener implements View.OnClickListener {
	final MyHistoryActivity activity;

	HistoryClearListener(MyHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clearHistory();
		// Read after clearHistory returns, so the label appears only if that call emptied the
		// list; it is never hidden here.
		if (activity.records.size() == 0) {
			activity.emptyText.setVisibility(View.VISIBLE);
		}
	}
}
