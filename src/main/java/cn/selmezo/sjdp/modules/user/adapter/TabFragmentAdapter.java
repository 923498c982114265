/*
 * Pager adapter backed by a fragment list that the caller supplies; FragmentPagerAdapter calls
 * getItem only for positions it has not yet created.
 */
package cn.selmezo.sjdp.modules.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the given fragments, in list order.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
	/**
	 * A raw list kept by reference: every element must be a Fragment, and later changes to the
	 * list show up in getCount.
	 */
	private List fragments;

	public TabFragmentAdapter(FragmentManager fm, List fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
