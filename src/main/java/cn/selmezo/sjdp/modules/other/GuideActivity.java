/*
 * Shows a swipeable guide of full-screen images in a ViewPager, and only the last image reacts to
 * clicks. onCreate first stores the guide flag and launch time in UserSession. findViews must run
 * before setupPager, because setupPager gives the adapter to the viewPager field that findViews
 * fills. setupPager builds every page up front through createPageView, which inflates one view per
 * position and caches it.
 */
package cn.selmezo.sjdp.modules.other;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.utils.UserSession;
import cn.selmezo.sjdp.modules.user.utils.BitmapHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideActivity extends Activity {

	/**
	 * Array order is page order, so the fourth entry is the page at position 3, the one that gets
	 * the click listener.
	 */
	final static private int[] guideImageIds = new int[] { R.drawable.v1, R.drawable.v2, R.drawable.v3, R.drawable.v4 };

	private List<View> pageViews;
	private GuidePagerAdapter pagerAdapter;
	/**
	 * Keyed by page position, so a second call for the same position returns the earlier view
	 * without inflating it or decoding its bitmap again.
	 */
	private Map<Integer, View> pageViewCache = new HashMap<Integer, View>();

	public View createPageView(int position, int resourceId) {

		View view = pageViewCache.get(position);

		if (view == null) {
			LayoutInflater inflater = getLayoutInflater();
			view = inflater.inflate(R.layout.guide_item, null);

			ImageView imageView = (ImageView) view.findViewById(R.id.image);
			imageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			Bitmap bitmap = BitmapHelper.loadBitmap(this, this.getResources(), resourceId);
			imageView.setImageBitmap(bitmap);

			// The view is cached and its listener attached inside the same null branch, so a
			// cached view keeps whatever listener it got when it was first created.
			pageViewCache.put(position, view);

			// Only the last page reacts to clicks
			if (position == 3) {
				imageView.setOnClickListener(new GuidePageClickListener(this));
			}
		}

		return view;
	}

	public void findViews() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
	}

	public void setupPager() {
		pageViews = new ArrayList<View>();

		for (int count = 0; count < guideImageIds.length; count++) {
			View pageView = createPageView(count, guideImageIds[count]);
			pageViews.add(pageView);
		}

		pagerAdapter = new GuidePagerAdapter(this, pageViews);

		viewPager.setAdapter(pagerAdapter);
	}

	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_main);
		UserSession.setGuideShown(false);
		UserSession.setLaunchTime(System.currentTimeMillis());
		findViews();
		setupPager();
	}

}
