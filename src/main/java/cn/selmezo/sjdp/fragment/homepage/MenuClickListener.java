package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

/**
 * Callback for the left and right menu taps; RightMenuClickListener2 forwards the right one.
 */
public interface MenuClickListener {
    public void onLeftMenuClick(View v);

    public void onRightMenuClick(View v);
}
