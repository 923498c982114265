package cn.selmezo.sjdp.widget;

import android.view.View;

import cn.selmezo.sjdp.base.AssetDataCache;

/**
 * Sends the cached categories to sendDataMessage with categoryLayout as anchor. The clicked view is
 * ignored.
 */
class FirstTabClickListener implements View.OnClickListener {
    final HomepageHeaderView owner;

    FirstTabClickListener(HomepageHeaderView headerView) {
        this.owner = headerView;
    }

    @Override
    public void onClick(View view) {
        this.owner.sendDataMessage(AssetDataCache.getInstance().getCategories(), this.owner.categoryLayout);

    }
}
