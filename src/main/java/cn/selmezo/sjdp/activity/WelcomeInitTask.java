/*
 * Background startup work for the splash screen. It loads address, asset and user data, starts
 * SystemService when no instance exists, resets the bitmap cache on first start, then sets up
 * uninstall reporting. Any Exception is logged and skipped past. The handler is messaged
 * afterwards in every such case, so the splash moves on.
 */
package cn.selmezo.sjdp.activity;

import android.content.Intent;

import cn.selmezo.sjdp.storage.BitmapCacheCopier;
import cn.selmezo.sjdp.common.widget.wheel.pcc.AddressUtil;
import cn.selmezo.sjdp.base.AssetDataCache;
import cn.selmezo.sjdp.util.AssetDataLoader;
import cn.selmezo.sjdp.util.UserCache;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.service.SystemService;

class WelcomeInitTask implements Runnable {
    final WelcomeActivity activity;

    WelcomeInitTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {

            // region 耗时初始化操作
            AddressUtil.init(activity.getApplicationContext());

            if (SystemService.getInstance() == null) {
                // Service未启动
                Intent intent = new Intent(activity, SystemService.class);
                activity.startService(intent);
            }

            AssetDataCache.getInstance().init(activity);
            AssetDataLoader.loadData(activity);

            UserCache.saveCurrentUser();

            // endregion

            if (UserPreferences.isFirstStart()) {
                BitmapCacheCopier.resetBitmapCache(activity);
            }

            // The 500 ms pause comes between starting the service above and checking for its
            // instance again; if the instance is still null, initUninstall is skipped.
            Thread.sleep(500);
            //上报卸载程序
            if (SystemService.getInstance() != null) {
                SystemService.getInstance().initUninstall();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Message 0 carries nothing the handler reads; it only triggers navigation.
        activity.handler.sendEmptyMessage(0);
    }
}
