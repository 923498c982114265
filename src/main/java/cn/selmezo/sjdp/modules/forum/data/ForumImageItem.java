/*
 * Wraps one chosen Bitmap so the shared image list and the grid adapter can hold it.
 */
package cn.selmezo.sjdp.modules.forum.data;

import android.graphics.Bitmap;

/**
 * One image chosen for a post.
 */
public class ForumImageItem {
	private Bitmap bitmap;

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
