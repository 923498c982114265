/*
 * Supplies the three pages of MyCollectionActivity: project favourites at 0, article favourites at
 * 1 and InvitationFragment at 2. CollectionTabListener pulls pages from it by tab index and
 * attaches them to the activity's content layout.
 */
package cn.selmezo.sjdp.activity.user;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.selmezo.sjdp.fragment.homepage.CollectArticleFragment;
import cn.selmezo.sjdp.fragment.homepage.CollectProjectFragment;
import cn.selmezo.sjdp.fragment.homepage.InvitationFragment;
import cn.selmezo.sjdp.fragment.homepage.MenuVisibleFragment;

class CollectionPagerAdapter extends FragmentPagerAdapter {
    final MyCollectionActivity activity;
    
    CollectionPagerAdapter(MyCollectionActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }
    
    @Override
    @SuppressLint("ResourceAsColor")
    public Fragment getItem(int i) {
        MenuVisibleFragment fragment = null;
        switch (i) {
            case 0:
                fragment = new CollectProjectFragment();
                break;
            case 1:
                fragment = new CollectArticleFragment();
                break;
            case 2:
                fragment = new InvitationFragment();
                break;
        }

        return fragment;
    }

    /**
     * Must equal the number of cases in getItem, or a position would map to a null fragment.
     */
    public int getCount() {
        return 3;
    }
}
