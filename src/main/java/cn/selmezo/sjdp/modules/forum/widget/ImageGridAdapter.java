/*
 * Feeds the post's image grid directly from the static ForumDataHolder.images list, so any change
 * to that list shows after a refresh. Refreshes go through the widget's handler as message 1, and
 * that handler counts the list again and calls notifyDataSetChanged. Each cell is a square
 * ImageView one fifth of the screen wide. While fewer than nine images are chosen, the last cell
 * shows BottomWidget.addPicBitmap as the add-picture cell.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.selmezo.sjdp.modules.forum.data.ForumDataHolder;
import cn.selmezo.sjdp.modules.forum.data.ForumImageItem;

/**
 * The chosen images of the post, followed by the add-picture cell while fewer than nine are
 * chosen.
 */
public class ImageGridAdapter extends BaseAdapter {
	final BottomWidget widget;
	private final Context context;

	ImageGridAdapter(BottomWidget widget, Context context) {
		this.widget = widget;
		this.context = context;
	}

	/**
	 * Asks the widget's handler to show the current image list.
	 */
	public void loadImages() {
		// Posts to the handler instead of redrawing here, so the update runs on the handler's
		// Looper thread whatever thread calls this.
		widget.handler.sendEmptyMessage(1);
	}

	/**
	 * Shows the image list again after another screen changed it.
	 */
	public void reset() {
		loadImages();
	}

	@Override
	public int getCount() {
		int size = ForumDataHolder.images.size();
		// At most nine cells: 3 images give 4 cells including the add cell, and 9 or more images
		// give 9 cells with no add cell.
		return size < 9 ? size + 1 : 9;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for the add cell, which has no item behind it.
		return position < ForumDataHolder.images.size() ? ForumDataHolder.images.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image;
		if (convertView == null) {
			image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The side is the screen width divided by 5, for example 1080 / 5 = 216 pixels.
			int size = context.getResources().getDisplayMetrics().widthPixels / 5;
			image.setLayoutParams(new AbsListView.LayoutParams(size, size));
		} else {
			image = (ImageView) convertView;
		}
		// Views are reused, so both branches set a bitmap to replace whatever the recycled cell
		// showed before.
		if (position < ForumDataHolder.images.size()) {
			image.setImageBitmap(((ForumImageItem) ForumDataHolder.images.get(position)).getBitmap());
		} else {
			image.setImageBitmap(BottomWidget.addPicBitmap);
		}
		return image;
	}
}
