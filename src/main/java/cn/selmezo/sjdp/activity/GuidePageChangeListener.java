package cn.selmezo.sjdp.activity;

import android.support.v4.view.bs;

class GuidePageChangeListener implements bs {

    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
	this.activity = activity;
    }

    @Override
    public void a(int position) {
	this.activity.currentPage = position;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int state) {
    }
}
