package cn.selmezo.sjdp.activity.user;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;

import cn.selmezo.sjdp.fragment.homepage.MenuVisibleFragment;
import cn.selmezo.sjdp.fragment.homepage.MyMessageFragment;
import cn.selmezo.sjdp.fragment.homepage.MyMessageReplyFragment;

class MessagePagerAdapter extends android.support.v4.app.u {
    final MyMessageActivity activity;
    
    MessagePagerAdapter(MyMessageActivity activity, android.support.v4.app.n fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public Fragment a(int i) {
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

    public int getCount() {
        return 2;
    }
}
