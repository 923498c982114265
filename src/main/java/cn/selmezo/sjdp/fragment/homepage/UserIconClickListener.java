/*
 * Forwards a tap on the user icon to the fragment's callback as a right-menu click, passing the
 * tapped view along.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

class UserIconClickListener implements View.OnClickListener {
    final CenterFragment owner;

    UserIconClickListener(CenterFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // Does nothing until the fragment has a callback; taps before that are dropped.
        if (owner.callback != null) {
            owner.callback.onRightMenuClick(view);
        }
    }
}
