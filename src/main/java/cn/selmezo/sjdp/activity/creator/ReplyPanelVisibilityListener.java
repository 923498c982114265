/*
 * Reacts to the compress state reported through CompressListener: when compressed it shows the
 * reply panel; otherwise it hides the panel and clears the row selection so the highlight goes
 * away.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

import cn.selmezo.sjdp.widget.CompressListener;

class ReplyPanelVisibilityListener implements CompressListener {
	ReplyPanelVisibilityListener(CollegeCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompressChanged(boolean compressed) {
		if(compressed) {
			activity.editLayout.setVisibility(View.VISIBLE);
		} else {
			activity.editLayout.setVisibility(View.GONE);
			
			activity.selectedIndex = -1;
			activity.adapter.notifyDataSetChanged();
		}
	}

	final CollegeCommentsActivity activity;
}
