/*
 * Refreshes the image grid and its counter on its Looper's thread after the shared image list
 * changes; ImageGridAdapter.loadImages posts message 1 here.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.modules.forum.data.ForumDataHolder;

/**
 * What 1 shows the current image list and its count.
 */
class BottomWidgetHandler extends Handler {
	final BottomWidget widget;

	BottomWidgetHandler(BottomWidget widget) {
		this.widget = widget;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Counts the shared list again and copies the count into ForumDataHolder so the two
			// stay equal; with 3 images the counter shows 3/9.
			widget.imageCount = ForumDataHolder.images.size();
			ForumDataHolder.selectedCount = widget.imageCount;
			widget.imageNumText.setText(widget.imageCount + "/9");
			// imageAdapter is a static field, so this redraws the one grid adapter.
			BottomWidget.imageAdapter.notifyDataSetChanged();
			break;
		}
	}
}
