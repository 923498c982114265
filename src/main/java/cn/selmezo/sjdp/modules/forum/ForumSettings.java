/*
 * Holds one static flag shared by forum screens for the life of the process.
 */
package cn.selmezo.sjdp.modules.forum;

/**
 * Forum-wide flags: needsRefresh asks the forum lists to load again when they are shown.
 */
public class ForumSettings {
	public static boolean needsRefresh = false;
}
