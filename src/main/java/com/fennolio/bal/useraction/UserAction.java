/*
 * Records user actions as timestamp-keyed strings in UserActionStorage and starts a SendThread to
 * upload them when a mobile or Wi-Fi connection is up.
 */
package com.fennolio.bal.useraction;

import com.fennolio.bal.config.BaseAppConfig;
import com.fennolio.bal.util.ConnectivityUtil;

import java.util.Iterator;
import java.util.List;

/**
 * 用户行为类
 * 
 */
public class UserAction {
	private final static String SEPARATOR = "&";// 分割符

	static boolean isSending = false;// 是否正在上传
	
	public static String IP = BaseAppConfig.USER_ACTION_IP;
	public static int PORT = BaseAppConfig.USER_ACTION_PORT;

	/**
	 * 添加用户行为信息
	 * 
	 * @param contentList
	 */
	public static void addAction(List contentList) {
		long time = System.currentTimeMillis();
		StringBuffer buffer = new StringBuffer();
		for (Iterator iter = contentList.iterator(); iter.hasNext();) {
			String strContent = (String) iter.next();
			buffer.append(strContent);
			buffer.append(SEPARATOR);
		}
		// For ["x", "y"] at 1000 ms this stores "x&y&1000" under key 1000; two actions in the same
		// millisecond share a key and the later replaces the earlier.
		buffer.append(time);
		UserActionStorage.put(time, buffer.toString());
	}
	
	/**
	 * 清空用户行为信息
	 */
	public static void clearAction() {
		UserActionStorage.clear();
	}
	
	/**
	 * 发送用户行为信息
	 */
	public static void sendAction() {
		if (isSending) {
			return;
		}
		isSending = true;

		// Needs ConnectivityUtil.init first; the flag is reset here because no thread will run to
		// clear it.
		if (UserActionStorage.storage.isEmpty()
				|| !(ConnectivityUtil.isEdgeActive() || ConnectivityUtil
						.isWiFiActive())) {
			isSending = false;
			return;
		}
		SendThread sendThread = new SendThread();
		sendThread.start();
	}
}
