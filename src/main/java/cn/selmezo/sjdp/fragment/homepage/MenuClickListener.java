package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

/**
 * Callback for the left and right menu taps; UserIconClickListener forwards the right one.
 */
public interface MenuClickListener {
    public void onLeftMenuClick(View v);

    public void onRightMenuClick(View v);
}
