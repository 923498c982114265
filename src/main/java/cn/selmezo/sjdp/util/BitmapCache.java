/*
 * Keeps a static map from resource id to Bitmap and a helper that decodes a resource.
 * getCachedBitmap only reads the map and returns null for an id that has no entry, while
 * decodeBitmap decodes afresh on each call without touching the map.
 */
package cn.selmezo.sjdp.util;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

public class BitmapCache {
	@SuppressLint("UseSparseArrays")
	private static HashMap bitmapMap = new HashMap();

	public static Bitmap getCachedBitmap(int resId) {
		return (Bitmap) bitmapMap.get(Integer.valueOf(resId));
	}

	public static Bitmap decodeBitmap(Resources resources,
			int resId) {
		return BitmapFactory.decodeResource(resources, resId);
	}
}
