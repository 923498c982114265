/*
 * Receives the update-check result on its looper. For flag 1 it stores the CheckUpdateBean in
 * UiUtils.latestUpdate and shows UiUtils.updateDialog when the installed version code is lower
 * than the bean's.
 */
package cn.selmezo.sjdp.util;

import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.entity.CheckUpdateBean;

import com.fennolio.bal.util.PackageUtil;

class UpdateHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A message without a flag reads as 0 and is ignored.
        int flag = msg.getData().getInt("flag");

        switch(flag){
            case 1:
                UiUtils.latestUpdate = (CheckUpdateBean) msg.getData().getSerializable("message");
                int currentVersion = PackageUtil.getAppVersionCode();
                // verCode is parsed from a string, so a non-numeric value throws
                // NumberFormatException here.
                if (currentVersion < Integer.valueOf(UiUtils.latestUpdate.getVerCode())) {
                    UiUtils.updateDialog.show();
                }
                break;
        }
    }
}
