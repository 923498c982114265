/*
 * Fetches the banner list on a worker thread for the HomepageHeaderView that started it. With
 * Wi-Fi or a mobile data connection active, the list is parsed from the banner API's JSON;
 * otherwise it comes from AssetDataCache. The owner's dataHandler then receives message 1 on
 * success or message 2 when any exception is thrown.
 */
package cn.selmezo.sjdp.widget;

import cn.selmezo.sjdp.base.AssetDataCache;
import cn.selmezo.sjdp.entity.BannerProjectBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.ConnectivityUtil;
import com.fennolio.bal.util.HttpUtil;

class BannerLoadThread extends Thread {
    final HomepageHeaderView owner;

    BannerLoadThread(HomepageHeaderView headerView) {
        this.owner = headerView;
    }

    @Override
    public void run() {
        // scrollDisabled is true for the whole fetch and is reset after both the success and the
        // failure path.
        this.owner.scrollDisabled = true;
        try {
            // without a connection the cached banners are used
            if(ConnectivityUtil.isWiFiActive()||ConnectivityUtil.isEdgeActive()) {
                this.owner.bannerBeans = JSON.parseArray(HttpUtil.get("http://www.bizreview.example/dianping/api/v1/banner?columnId=1"), BannerProjectBean.class);
            } else {
                this.owner.bannerBeans =  AssetDataCache.getInstance().getBanners(this.owner.getContext());
            }

            // bannerBeans is assigned on this worker thread, and this message is the owner's
            // signal that the new list is in place.
            this.owner.dataHandler.sendEmptyMessage(1);
            // The auto-scroll clock restarts from the moment the new list was handed over.
            this.owner.lastAutoScrollTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.dataHandler.sendEmptyMessage(2);
        }
        this.owner.scrollDisabled = false;
    }
}
