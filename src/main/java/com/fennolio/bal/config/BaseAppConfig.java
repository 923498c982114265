/*
 * Static settings read once, at class load. The user-action path and UDP target come from system
 * properties, with fallbacks.
 */
package com.fennolio.bal.config;

/**
 * 基础配置
 * 
 */
public class BaseAppConfig {
	public static String PROJECT_NAME = "";

	public static String SD_CARD_PATH = "";

	/**
	 * 用户行为本地存储目录
	 */
	public static String USER_ACTION_PATH = System.getProperty("java.io.tmpdir", "/sdcard") + "/useraction/";

	/**
	 * 用户行为上报地址（UDP），由设置useraction.host与useraction.port给出
	 */
	public static String USER_ACTION_IP = System.getProperty("useraction.host", "127.0.0.1");

	/**
	 * A non-numeric useraction.port makes parseInt throw while this class initializes.
	 */
	public static int USER_ACTION_PORT = Integer.parseInt(System.getProperty("useraction.port", "9099"));
}
