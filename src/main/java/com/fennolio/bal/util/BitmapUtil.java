/*
 * Decodes a drawable resource into a Bitmap by passing straight through to
 * BitmapFactory.decodeResource.
 */
package com.fennolio.bal.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片工具类
 * 
 */
public class BitmapUtil {

	public static Bitmap getBitmapFromResource(Resources res, int resId) {
		return BitmapFactory.decodeResource(res, resId);
	}
}
