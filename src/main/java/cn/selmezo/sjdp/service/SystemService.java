package cn.selmezo.sjdp.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import cn.selmezo.sjdp.modules.background.tasks.BackgroundTask;
import cn.selmezo.sjdp.modules.background.tasks.InitTask;
import cn.selmezo.sjdp.modules.background.tasks.ReportTask;
import cn.selmezo.sjdp.modules.background.tasks.SyncTask;
import cn.selmezo.sjdp.modules.background.tasks.UpdateTask;
import cn.selmezo.sjdp.util.DeviceInfo;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.uninstall.Uninstall;

import com.fennolio.bal.util.PackageUtil;
import com.fennolio.bal.util.TelephoneUtil;

import java.util.HashMap;

/**
 * 系统后台服务
 */
public class SystemService extends Service {
	/**
	 * The handler is created when the field is initialised, so it already exists before onCreate
	 * runs.
	 */
	@SuppressLint("HandlerLeak")
	protected Handler handler = new ServiceHandler(this);
	private HashMap modules;
	public static SystemService instance;
	public static int uninstallCode = -1;

	public static SystemService getInstance() {
		return instance;
	}

	/**
	 * 注册所有的task
	 */
	public void registerModules() {
		// Each call replaces the map. Tasks are keyed by class name, so each task type appears at
		// most once.
		modules = new HashMap();
		modules.put(InitTask.class.getName(), new InitTask());
		modules.put(SyncTask.class.getName(), new SyncTask(this));
		modules.put(UpdateTask.class.getName(), new UpdateTask(this));
		modules.put(ReportTask.class.getName(), new ReportTask(this));
	}

	/**
	 * 启动后台任务
	 */
	public void startModules() {
		// Every task whose shouldRun is true gets its own new thread. Calling this again starts
		// fresh threads for the same task objects.
		for (Object m : modules.values()) {
			BackgroundTask mod = (BackgroundTask) m;
			if (mod.shouldRun()) {
				new Thread(mod).start();
			}
		}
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
		// The default handler is installed first, so exceptions from the steps below, and from
		// threads started later, reach UncaughtHandler.
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(this));
		// Set before registerModules so getInstance already returns this service while tasks are
		// being built.
		instance = this;
		registerModules();
		initUninstall();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared so getInstance returns null once the service is gone.
		instance = null;
	}

}
