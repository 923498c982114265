/*
 * Application subclass that publishes itself as a process-wide singleton and builds its AppSystem.
 * On create it sets up the location helper, a once-a-minute receiver, the image loader and the
 * cached current user. It can also restart or end the process. reboot schedules the welcome screen
 * one second ahead through AlarmManager and then calls shutdown. shutdown finishes every activity
 * held in the inherited aliveHashMap and exits the process.
 */
package cn.selmezo.sjdp.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;

import cn.selmezo.sjdp.activity.WelcomeActivity;
import cn.selmezo.sjdp.base.AppSystem;
import cn.selmezo.sjdp.config.AppStorageConfig;
import cn.selmezo.sjdp.util.UserCache;
import cn.selmezo.sjdp.entity.UserBean;
import cn.selmezo.sjdp.location.LocationHelper;
import cn.selmezo.sjdp.service.SystemService;

import com.fennolio.bal.application.BaseApplication;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;

public class QDApplication extends BaseApplication {
	
	public LocationHelper dataManager;
	/**
	 * Assigned only in initInstance and null before that runs, which is why callers such as
	 * UserActionCache.save check getInstance for null.
	 */
	private static QDApplication instance ;
	private UserBean user;


	public static QDApplication getInstance(){
		return instance;
	}

	/***
	 * 初始化图片加载器
	 */
	public void initImageLoader(){
		// Memory cache is 10 MB. The disk cache is 50 MB in bitmapCacheDir, with hash-code file
		// names. LIFO order loads the most recently requested images first. The 10 loader threads
		// run at NORM_PRIORITY - 2, which is 3, below normal threads.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
		.threadPriority(Thread.NORM_PRIORITY - 2) // 线程优先级
		.denyCacheImageMultipleSizesInMemory()// 防止同一个图片在内存中缓存多次原始图片。
		.memoryCacheSize(10 * 1024 * 1024) 
		.discCache(new UnlimitedDiscCache(new File(AppStorageConfig.bitmapCacheDir))).diskCacheFileNameGenerator(new HashCodeFileNameGenerator()) // 缓存在disk中的文件名生成器
		.diskCacheSize(50 * 1024 * 1024)
		.threadPoolSize(10) // 线程池内加载的数量，数量越多，同时下载的图片更多
		.tasksProcessingOrder(QueueProcessingType.LIFO) 
		.build();
		ImageLoader.getInstance().init(config);
	}
	
	/**
	 * 设置当前用户
	 * @param userBean
	 */
	public void setUser(UserBean userBean){
		this.user=userBean;
	}
	

	protected void initDataManager() {
		dataManager=LocationHelper.getInstance(this);
	}

	
	protected void registerTimeReceiver() {
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
		// ACTION_TIME_TICK is broadcast once a minute and is only delivered to receivers
		// registered in code, so it is registered here rather than declared statically.
		TimeTickReceiver timeTickReceiver = new TimeTickReceiver(this);
		registerReceiver(timeTickReceiver, intentFilter);
	}
	
	/**
	 * 判断某服务是否正在执行
	 */
	public boolean isServiceRunning() {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Walks every running service the system reports and matches on the fully qualified class
		// name of SystemService, returning on the first hit.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (SystemService.class.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	
	@Override
	protected void initInstance() {
		instance=this;
	}

	@Override
	protected void initSystem() {
		baseSystem=new AppSystem();
		baseSystem.init(getApplicationContext());
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate() {
		super.onCreate();
	 	initDataManager(); // 初始化数据管理工具
		registerTimeReceiver(); // 注册分钟级别的定时器
		initImageLoader();
		UserCache.saveCurrentUser();
	}

	@Override
	public void reboot() {
    	Intent i = new Intent(this,WelcomeActivity.class);
    	// FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0 for this
    	// activity. The RTC alarm fires at wall-clock now plus 1000 ms, so WelcomeActivity is
    	// started after shutdown below has ended the process.
    	PendingIntent pi=PendingIntent.getActivity(this, 0, i,PendingIntent.FLAG_CANCEL_CURRENT);   
    	AlarmManager mgr=(AlarmManager)getSystemService(Context.ALARM_SERVICE);   
    	mgr.set(AlarmManager.RTC,System.currentTimeMillis()+1000,pi);
		shutdown();
	}

	@Override
	public void shutdown() {
        // Finishes every tracked activity, then replaces the map with a fresh empty one before the
        // process is killed.
        for (Activity a : (java.util.Collection<Activity>) aliveHashMap.values()) {
            a.finish();
        }
        aliveHashMap =new java.util.HashMap<String, Activity>();
        if(SystemService.getInstance()!=null)
            Process.killProcess(SystemService.getInstance().getUninstallCode());
        System.exit(0);
	}
}
