/*
 * Holds pending user actions in a static map of timestamp to content, mirrored to a serialized
 * file under the configured path.
 */
package com.fennolio.bal.useraction;

import android.annotation.SuppressLint;

import com.fennolio.bal.config.BaseAppConfig;
import com.fennolio.bal.util.FileUtil;

import java.io.File;
import java.util.HashMap;

/**
 * 用户行为本地存去类
 * 
 */
public class UserActionStorage {

	private static final String ACTION_PATH = BaseAppConfig.USER_ACTION_PATH;

	private static final String USERACTION_FILENAME = "useraction.obj";

	/**
	 * key为时间戳(之间队列)，内容(队列中的一项)
	 */
	@SuppressLint("UseSparseArrays")
	static HashMap storage;
	static {
		// Loading happens once, at class initialization; a missing or unreadable file yields an
		// empty map.
		if (storage == null) {
			load();
		}
	}

	/**
	 * 清空当前行为信息
	 */
	static void clear() {
		File file = new File(ACTION_PATH + USERACTION_FILENAME);
		if (file.exists()) {
			file.delete();
		}
		storage = new HashMap();
	}

	static void load() {
		try {
			storage = (HashMap) FileUtil.file2Object(ACTION_PATH,
					USERACTION_FILENAME);
		} catch (Exception e) {
			e.printStackTrace();
			storage = new HashMap();
		}
	}

	/**
	 * 本地保存存去数据
	 */
	static void flush() {
		// Write errors are only printed, so the file can lag behind the in-memory map.
		try {
			FileUtil.object2File(ACTION_PATH, USERACTION_FILENAME, storage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 新增行为信息
	 * 
	 * @param time
	 * @param content
	 */
	static synchronized void put(Long time, String content) {
		// Every change rewrites the whole file while holding the class lock.
		storage.put(time, content);
		flush();
	}

	/**
	 * 删除行为信息
	 * 
	 * @param time
	 */
	static synchronized void remove(Long time) {
		storage.remove(time);
		flush();
	}

}
