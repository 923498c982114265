/*
 * Replaces the image loader's disk cache with files bundled under the bitmap_cache asset folder.
 * It clears ImageLoader's disk cache, then copies every asset in that folder into
 * AppStorageConfig.bitmapCacheDir under the same file name.
 */
package cn.selmezo.sjdp.storage;

import android.content.Context;

import cn.selmezo.sjdp.config.AppStorageConfig;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapCacheCopier {
	public static void resetBitmapCache(Context context){
		ImageLoader.getInstance().clearDiskCache();
		try {
			String files[] = context.getAssets().list("bitmap_cache");
			File dir = new File(AppStorageConfig.bitmapCacheDir);
			if(!dir.exists()) dir.mkdirs();
			
			for( String f : files){
				String assetPath = "bitmap_cache/" + f;
				// The path is joined without a separator, so bitmapCacheDir must end with one.
				OutputStream os = new FileOutputStream(AppStorageConfig.bitmapCacheDir + f);
				InputStream is = context.getAssets().open(assetPath);
				byte[] buffer = new byte[1024];
				for(int len = is.read(buffer); len > 0; len = is.read(buffer)){
					os.write(buffer, 0, len);
				}
				os.flush();
				is.close();
				os.close();
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
