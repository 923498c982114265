/*
 * Application subclass that performs app-wide startup and shutdown. onCreate runs its steps in a
 * fixed order after the base class: preload hook, the HttpUtil request header map, the
 * ModuleManager, the image loader, crash reporting, a per-minute time-tick receiver and the user
 * widget helper. initInstance stores the singleton and initSystem builds an AppSystem; both
 * override base hooks. shutdown finishes every activity tracked in aliveHashMap, stops the process
 * tied to SystemService's code and exits the VM.
 */
package cn.selmezo.sjdp.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.selmezo.sjdp.config.AppConfig;
import cn.selmezo.sjdp.manager.ModuleManager;
import cn.selmezo.sjdp.common.widget.dialog.ProgressDialogHelper;
import cn.selmezo.sjdp.modules.background.services.SystemService;
import cn.selmezo.sjdp.modules.user.util.ChannelHelper;
import cn.selmezo.sjdp.modules.user.widget.helper.UserWidgetHelper;

import com.fennolio.bal.application.BaseApplication;
import com.fennolio.bal.util.HttpUtil;
import com.fennolio.bal.util.PackageUtil;
import com.fennolio.bal.util.TelephoneUtil;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pgyersdk.crash.PgyCrashManager;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;

public class SjdpApplication extends BaseApplication {
	/**
	 * Set only by initInstance, so getInstance returns null until the base class has called that
	 * hook.
	 */
	private static SjdpApplication instance;
	public ModuleManager moduleManager;

    TimeTickReceiver timeTickReceiver;

    public static SjdpApplication getInstance() {
		return instance;
	}

	private ProgressDialogHelper dialogHelper;

    private void initUserAgent() {
        // A new map replaces any earlier one on each call, so HttpUtil.ua always holds exactly
        // these four entries afterwards.
        HttpUtil.ua = new HashMap<>();
        HttpUtil.ua.put("imei", TelephoneUtil.getImei());
        HttpUtil.ua.put("version", PackageUtil.getAppVersionName());
        HttpUtil.ua.put("channel", ChannelHelper.getChannel(this));
        HttpUtil.ua.put("package", getPackageName());
    }

    private void registerCrashReporter() {
        PgyCrashManager.register(this, "YOUR_PGYER_APP_ID");
    }

    public void initDialogHelper() {
		// Lazy and idempotent: later calls keep the first helper, and getDialogHelper returns null
		// until this has run once.
		if (dialogHelper == null) {
			dialogHelper = new ProgressDialogHelper(this);
		}
	}

	public ProgressDialogHelper getDialogHelper() {
		return dialogHelper;
	}

	/**
	 * 初始化图片加载器 UniversalImageLoader
	 */
	public void initImageLoader() {
		// 首先配置ImageLoader
		ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
		// Thread.NORM_PRIORITY is 5, so loader threads run at priority 3, below normal UI work.
		configBuilder.threadPriority(Thread.NORM_PRIORITY - 2);
		configBuilder.denyCacheImageMultipleSizesInMemory();
		// 10 * 1024 * 1024 = 10485760 bytes of decoded bitmaps are kept, least recently used
		// evicted first.
		configBuilder.memoryCache(new LruMemoryCache(10 * 1024 * 1024));
		configBuilder.diskCache(new UnlimitedDiscCache(new File(AppConfig.IMAGE_CACHE_DIR)));// 缓存路径
		configBuilder.diskCacheSize(50 * 1024 * 1024); // 50 Mb
		// LIFO makes the most recently requested image load first, which favours items just
		// scrolled into view.
		configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);

		// 初始化ImageLoader
		ImageLoader.getInstance().init(configBuilder.build());
	}

	/************************************************ 启动逻辑 *************************************************************************/

	// 应用级别全局变量
	@Override
	protected void initInstance() {
		instance = this;
	}

	// 提前加载
	protected void initPreload() {
	}

    protected void initModules() {
        // ModuleManager is fetched as a singleton bound to this application and must be
        // initialised before use.
        moduleManager = ModuleManager.getInstance(this);
        moduleManager.init();
    }

	// 其它额外初始化
	protected void initExtras() {
	}

	// 构建系统类
	@Override
	protected void initSystem() {
		baseSystem = new AppSystem();
		baseSystem.init(getApplicationContext());
	}

    /* 注册分钟观察者 */
    protected void registerTimeTickReceiver() {
        // ACTION_TIME_TICK is sent once a minute and only reaches receivers registered at runtime,
        // hence registerReceiver here rather than a manifest entry.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        timeTickReceiver = new TimeTickReceiver(this);
        registerReceiver(timeTickReceiver, filter);
    }

    public boolean isSystemServiceRunning() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; a match is by fully qualified class
        // name of SystemService.
        for (ActivityManager.RunningServiceInfo service : am.getRunningServices(Integer.MAX_VALUE)) {
            if (SystemService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
	@SuppressLint("NewApi")
	@Override
	public void onCreate() {
		// The base onCreate runs first so its hooks (such as initInstance) have completed before
		// the steps below.
		super.onCreate();
        initPreload();
        initUserAgent();
        initModules();
		initExtras();
		initImageLoader();
        registerCrashReporter();
        registerTimeTickReceiver();
        UserWidgetHelper.init(getApplicationContext());
	}

	@Override
	public void shutdown() {
		// Each tracked activity is finished, then the map is replaced with an empty one so stale
		// references are dropped.
		Collection<Activity> activities = (Collection<Activity>) aliveHashMap.values();
		for (Activity activity : activities) {
			activity.finish();
		}
        aliveHashMap = new HashMap<>();
        if (SystemService.getInstance() != null) {
            // getUninstallCode is passed as the process id to kill; uninstallCode is then reset to
            // -1.
            android.os.Process.killProcess(SystemService.getInstance().getUninstallCode());
            SystemService.uninstallCode = -1;
        }

		System.exit(0);
	}

	@Override
	public void reboot() {
	}

}
