/*
 * Supplies the three pages of MyCommentListActivity: ProjectCommentFragment at 0, CollegeFragment
 * at 1 and ForumFragment at 2. Each is a MenuVisibleFragment created on demand by the
 * FragmentPagerAdapter base class.
 */
package cn.selmezo.sjdp.activity.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.selmezo.sjdp.fragment.homepage.CollegeFragment;
import cn.selmezo.sjdp.fragment.homepage.ForumFragment;
import cn.selmezo.sjdp.fragment.homepage.MenuVisibleFragment;
import cn.selmezo.sjdp.fragment.homepage.ProjectCommentFragment;

class CommentPagerAdapter extends FragmentPagerAdapter {
    final MyCommentListActivity activity;
    
    CommentPagerAdapter(MyCommentListActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int i) {
        MenuVisibleFragment fragment = null;
        switch (i) {
            case 0:
            	 fragment = new ProjectCommentFragment();
                break;
            case 1:
            	 fragment = new CollegeFragment();
                break;
            case 2:
            	 fragment = new ForumFragment();
                break;
        }
        
        return fragment;
    }

    /**
     * Must match the cases handled in getItem.
     */
    public int getCount() {
        return 3;
    }
}
