/*
 * Starts the image viewer with three image URLs in the "images" extra. It checks that the pager
 * gets one ImageView page per URL and that the current-page label follows setCurrentItem beside
 * the "/3" total. The pages are not there right after setup, so the test polls with waitFor, which
 * also moves the main looper on, before inspecting them.
 */
package cn.selmezo.sjdp.modulesproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.other.ImageViewActivity;

/** modules/other/ImageViewActivity: a pager over the images it is given, with the page number. */
public class ImageViewTest extends ModulesTestBase {

	@Test
	public void showsOnePagePerImageAndCountsTheCurrentPage() {
		String base = "http://www.appserver.example/service/upload/item/";
		Intent i = new Intent().putStringArrayListExtra("images",
				new ArrayList<>(Arrays.asList(base + "101_1.jpg", base + "101_2.jpg", base + "102_1.jpg")));
		ActivityController<ImageViewActivity> c = Robolectric.buildActivity(ImageViewActivity.class, i).setup();
		ImageViewActivity a = c.get();
		// The total label is "/" followed by the list size: three URLs give "/3".
		assertEquals("/3", text(a.getWindow().getDecorView(), R.id.imageView_total_tv));
		ViewPager pager = a.findViewById(R.id.images_vp);
		waitFor(() -> pager.getChildCount() == 3);
		assertTrue(pager.getChildAt(0) instanceof ImageView);
		pager.setCurrentItem(2);
		// The label is the page index plus one: index 2 shows "3" and index 0 shows "1".
		assertEquals("3", text(a.getWindow().getDecorView(), R.id.imageView_current_tv));
		pager.setCurrentItem(0);
		assertEquals("1", text(a.getWindow().getDecorView(), R.id.imageView_current_tv));
		c.pause().stop().destroy();
		assertTrue(a.isDestroyed());
	}
}
