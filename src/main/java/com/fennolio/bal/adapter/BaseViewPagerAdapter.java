/*
 * Serves a list of already built views to a ViewPager. Each page's key object is the view itself,
 * added to the pager when instantiated and removed when destroyed.
 */
package com.fennolio.bal.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BaseViewPagerAdapter extends PagerAdapter {
	
	/**
	 * The constructor replaces this list with the reference it is given. Later changes to that
	 * list show up after notifyDataSetChanged.
	 */
	private List viewList = new ArrayList();

	public BaseViewPagerAdapter(List viewList) {
		
		this.viewList = viewList;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {

		try {
			((ViewPager) container).removeView((View) object);
		} catch (Exception e) {
		}

	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {

		return viewList.size();
	}

	/**
	 * Inserts the view at index 0 of the pager's children and returns that same view as the page
	 * key, which isViewFromObject matches by identity.
	 */
	@Override
	public Object instantiateItem(View container, int position) {

		((ViewPager) container).addView((View) viewList.get(position), 0);
		return viewList.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {

		return null;
	}

	@Override
	public void startUpdate(View container) {

	}
	
	@Override
	public int getItemPosition(Object object) {

		// POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
		// so a changed list is fully rebuilt.
		return POSITION_NONE;
	}

}
