package cn.selmezo.sjdp.widget;

import android.view.View;

import cn.selmezo.sjdp.base.AssetDataCache;

/**
 * Sends the cached money list to sendDataMessage with moneyLayout as anchor. The clicked view is
 * ignored.
 */
class SecondTabClickListener implements View.OnClickListener {
    final HomepageHeaderView owner;

    SecondTabClickListener(HomepageHeaderView headerView) {
        this.owner = headerView;
    }

    @Override
    public void onClick(View view) {
        this.owner.sendDataMessage(AssetDataCache.getInstance().getMoney(), this.owner.moneyLayout);
    }
}
