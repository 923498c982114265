/*
 * Loads the native library uninstall when the class initializes and exposes its init entry point.
 */
package cn.selmezo.uninstall;

public class Uninstall {
	static {
		System.loadLibrary("uninstall");
	}

	public native static int init(String packageName, String channel,
			int versionCode);
}
