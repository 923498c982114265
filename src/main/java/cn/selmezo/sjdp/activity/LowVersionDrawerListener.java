package cn.selmezo.sjdp.activity;

import android.util.Log;
import android.view.View;

class LowVersionDrawerListener implements android.support.v4.widget.b {

    final LowVersionHomePageActivity activity;

    LowVersionDrawerListener(LowVersionHomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void a(int state) {
    }

    @Override
    public void a(View drawerView) {
    }

    @Override
    public void a(View drawerView, float slideOffset) {
	Log.i(LowVersionHomePageActivity.class + "", "ondrawer slide : "
		+ slideOffset);
    }

    @Override
    public void b(View drawerView) {
    }
}
