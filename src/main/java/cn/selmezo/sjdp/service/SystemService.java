package cn.selmezo.sjdp.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import cn.selmezo.sjdp.util.DeviceInfo;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.uninstall.Uninstall;

import com.fennolio.bal.util.PackageUtil;
import com.fennolio.bal.util.TelephoneUtil;

/**
 * 系统后台服务
 */
public class SystemService extends Service {
	public static SystemService instance;
	public static int uninstallCode = -1;

	public static SystemService getInstance() {
		return instance;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 初始化程序卸载接口
	 * 
	 */
	@SuppressLint("SdCardPath")
	public void initUninstall() {
		// -1 means init has not run yet. The value is static, so within one process the init runs
		// only once, even across service restarts.
		if (uninstallCode == -1) {
			uninstallCode = Uninstall.init("/data/data/" + getPackageName(),//程序的data目录
					"http://www.reviews.example/app/unloadback/unload?deviceId=" + UserPreferences.getDeviceId() + "&userId=" + UserPreferences.getUserId()
							+ "&channel=" + DeviceInfo.getChannelId(this) + "&version=" + PackageUtil.getAppVersionName() + "&imei="
							+ TelephoneUtil.getImei() + "&androidId=" + DeviceInfo.getAndroidId(this) + "&serialNo="
							+ DeviceInfo.getSerialNumber(this), Build.VERSION.SDK_INT);// 安卓api版本号
		}
	}

	@SuppressLint("SdCardPath")
	public int getUninstallCode() {
		// Any negative value leads here, but initUninstall only calls init again when the value is
		// exactly -1.
		if (uninstallCode < 0) {
			initUninstall();
		}
		return uninstallCode;
	}

	@Override
	public void onCreate() {
		instance = this;
		initUninstall();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared so getInstance returns null once the service is gone.
		instance = null;
	}

}
