package cn.selmezo.sjdp.widget;

import android.view.View;

import cn.selmezo.sjdp.base.AssetDataCache;

/**
 * Sends the cached people list to sendDataMessage with groupLayout as anchor. The clicked view is
 * ignored.
 */
class ThirdTabClickListener implements View.OnClickListener {
    final HomepageHeaderView owner;

    ThirdTabClickListener(HomepageHeaderView headerView) {
        this.owner = headerView;
    }

    @Override
    public void onClick(View view) {
        this.owner.sendDataMessage(AssetDataCache.getInstance().getPeople(), this.owner.groupLayout);
    }
}
