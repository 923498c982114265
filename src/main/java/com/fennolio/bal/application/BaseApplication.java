/*
 * Base Android application that runs subclass setup when the process starts and keeps a map of
 * live activities for shutdown to finish. onCreate calls initInstance, then initSystem, and only
 * then creates the map, so the two setup hooks must not touch it.
 */
package com.fennolio.bal.application;

import android.app.Activity;
import android.app.Application;

import com.fennolio.bal.system.BaseSystem;

import java.util.Collection;
import java.util.HashMap;

/**
 * 应用程序基类
 * 
 */
public abstract class BaseApplication extends Application {
	protected HashMap aliveHashMap;

	protected BaseSystem baseSystem;

	/**
	 * 创建保留Activity的HashMap
	 */
	public void createAliveHashMap() {
		if (aliveHashMap == null) {
			aliveHashMap = new HashMap();
		}
	}

	public HashMap getAliveHashMap() {
		return aliveHashMap;
	}

	public BaseSystem getBaseSystem() {
		return baseSystem;
	}

	protected abstract void initInstance();

	protected abstract void initSystem();

	@Override
	public void onCreate() {
		super.onCreate();
		initInstance();
		initSystem();
		createAliveHashMap();
	}

	public void reboot() {
	}

	/**
	 * 关闭程序
	 */
	public void shutdown() {
		// 完成所有的Activity
		final Collection<Activity> activities = aliveHashMap.values();
		// Every value in the map must be an Activity instance; anything else throws
		// ClassCastException here.
		for (Activity activity : activities) {
			activity.finish();
		}
		aliveHashMap = new HashMap();
		System.exit(0);

	}

}
