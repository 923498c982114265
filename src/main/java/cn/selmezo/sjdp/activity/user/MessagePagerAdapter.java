/*
 * Supplies the two pages of MyMessageActivity: MyMessageReplyFragment for comments at 0 and
 * MyMessageFragment for notices at 1. MessageTabListener requests them by tab index and stores the
 * result as the activity's currentFragment.
 */
package cn.selmezo.sjdp.activity.user;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.selmezo.sjdp.fragment.homepage.MenuVisibleFragment;
import cn.selmezo.sjdp.fragment.homepage.MyMessageFragment;
import cn.selmezo.sjdp.fragment.homepage.MyMessageReplyFragment;

class MessagePagerAdapter extends FragmentPagerAdapter {
    final MyMessageActivity activity;
    
    MessagePagerAdapter(MyMessageActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public Fragment getItem(int i) {
        MenuVisibleFragment fragment = null;
        switch (i) {
            case 0:
                fragment = new MyMessageReplyFragment();
                break;
            case 1:
                fragment = new MyMessageFragment();
                break;
        }

        return fragment;
    }

    /**
     * Must match the cases in getItem.
     */
    public int getCount() {
        return 2;
    }
}
