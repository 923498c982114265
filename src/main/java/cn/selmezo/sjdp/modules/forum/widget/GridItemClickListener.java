/*
 * Handles taps on the image grid; only the add-picture cell at the end reacts, and taps on chosen
 * images do nothing here.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import cn.selmezo.sjdp.modules.forum.data.ForumDataHolder;

/**
 * The add-picture cell opens the camera / album / cancel menu.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
	final BottomWidget widget;

	GridItemClickListener(BottomWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The add cell sits at index images.size(), so with 3 images it is at position 3; with 9
		// images the adapter shows no add cell, so no position matches.
		if (position == ForumDataHolder.images.size()) {
			widget.popupWindow.showAtLocation(widget.contentView, Gravity.BOTTOM, 0, 0);
		}
	}
}
