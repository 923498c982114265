/*
 * Writes a Bitmap as a JPEG file into the folder that ImageCacheManager provides.
 */
package cn.selmezo.sjdp.modules.forum.data;

import android.graphics.Bitmap;

import cn.selmezo.sjdp.modules.forum.util.ImageCacheManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a picture taken for a post as NAME.jpg in the forum image folder.
 */
public class ForumImageStore {
	/**
	 * ImageCacheManager.init must have run so that the folder is set, and a file with the same
	 * name is overwritten; errors are printed and never reach the caller.
	 */
	public static void save(Bitmap bitmap, String name) {
		try {
			File file = new File(ImageCacheManager.getCacheDir(), name + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			// Quality 100 is the highest JPEG quality setting.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
