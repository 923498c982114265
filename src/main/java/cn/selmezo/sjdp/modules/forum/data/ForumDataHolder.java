/*
 * Static state shared for the whole process by the post screen and its image grid, not tied to any
 * single screen.
 */
package cn.selmezo.sjdp.modules.forum.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The images chosen for the post being written (ForumImageItem), shared by the post screen and
 * its image grid.
 */
public class ForumDataHolder {
	/**
	 * Kept equal to images.size(); BottomWidgetHandler writes the count back here on every
	 * refresh.
	 */
	public static int selectedCount = 0;
	public static List images = new ArrayList();
}
