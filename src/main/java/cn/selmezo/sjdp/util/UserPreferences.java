/*
 * Stores user identity, login state, location, timestamps and app settings in one private
 * SharedPreferences file, with each value behind its own static getter and setter. init(Context)
 * must run first, since every accessor uses the prefs field it sets. Each setter opens a new
 * editor, writes one key and commits it synchronously. Login counts as true when the is_login flag
 * is set or a Weibo or QQ uid is stored, and clearUserData resets all three so the user reads as
 * logged out.
 */
package cn.selmezo.sjdp.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 用户偏好设置
 * 
 */
public class UserPreferences {

	/**
	 * Null until init runs, and every getter and setter dereferences it.
	 */
	private static SharedPreferences prefs = null;
	private static SharedPreferences.Editor prefsEditor = null;

	/**
	 * 获取地址
	 */
	public static String getAddr() {
		// Empty string when no address is stored, including after clearUserData.
		return prefs.getString("addr", "");
	}

	public static long getLastLocationTime() {
		// 0 means no time has been recorded yet; the other timestamp getters follow the same rule.
		return prefs.getLong("last_location_time", 0L);
	}

	public static long getLastDailyReportTime() {
		return prefs.getLong("last_daily_report_time", 0L);
	}

	public static long getLastReadMessage() {
		return prefs.getLong("last_read_message", 0L);
	}

	/**
	 * 打开编辑器
	 */
	private static void openEditor() {
		// A fresh editor per setter keeps each write independent of any other setter's change.
		prefsEditor = prefs.edit();
	}

	private static void commitEdit() {
		if (prefsEditor != null) {
			// commit writes synchronously, so the value is persisted once the setter returns.
			prefsEditor.commit();
		}
	}

	public static void clearUserData() {
		// 清空userdata
		setLogin(false);
		setNickname("");
		setPhoneNum("");
		setPortrait("");
		setSex("");
		setPreferences("");
		setQqUid("");
		setUserId("");
		setXlwbUid("");
		setAddr("");
		setChecked(false);
	}

	public static void setLastTokenTime(long time) {
		// Paired with getLastTokenTime, which reads 0 until this has been called.
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putLong("last_token_time", time);
		}
		commitEdit();
	}

	/**
	 * 初始化偏好设置
	 */
	@SuppressLint("WorldReadableFiles")
	@SuppressWarnings("deprecation")
	public static void init(Context context) {
		// Must be called before any other method here, and values live in the private
		// settings_preference file.
		prefs = context.getSharedPreferences("settings_preference",
				Context.MODE_PRIVATE);
	}

	/**
	 * 存储手机号
	 */
	public static void setPhoneNum(String phoneNum) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putString("phonenum", phoneNum);
		}
		commitEdit();
	}

	/**
	 * 存储是否首次启动标志
	 */
	public static void setFirstStart(boolean isFirst) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putBoolean("is_first_start", isFirst);
		}
		commitEdit();
	}

	public static void setLastLocationTime(long time) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putLong("last_location_time", time);
		}
		commitEdit();
	}

	/**
	 * 存储登录用户的新浪微博uid
	 */
	public static void setXlwbUid(String uid) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putString("xlwb.user.uid", uid);
		}
		commitEdit();
	}

	public static void setLogin(boolean isLogin) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putBoolean("is_login", isLogin);
		}
		commitEdit();
	}

	/**
	 * 判断是否是第一次启动
	 */
	public static boolean isFirstStart() {
		// Defaults to true, so a fresh install counts as a first start until setFirstStart(false)
		// is stored.
		return prefs.getBoolean("is_first_start", true);
	}

	/**
	 * 设置最后一次发送日报的时间
	 */
	public static void setLastDailyReportTime(long time) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putLong("last_daily_report_time", time);
		}
		commitEdit();
	}

	/**
	 * 存储登录用户的QQuid
	 */
	public static void setQqUid(String uid) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putString("qq.user.uid", uid);
		}
		commitEdit();
	}

	public static void setChecked(boolean checked) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putBoolean("is_checked", checked);
		}
		commitEdit();
	}

	public static boolean isLoggedIn() {
		// Any one of three sources counts: the is_login flag, a stored Weibo uid or a stored QQ
		// uid; for example, a QQ-only user with is_login false is still logged in.
		return (prefs.getBoolean("is_login", false)) || (isXlwbLoggedIn())
				|| (isQqLoggedIn());
	}

	/**
	 * 设置最后已读的消息
	 */
	public static void setLastReadMessage(long messageid) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putLong("last_read_message", messageid);
		}
		commitEdit();
	}

	/**
	 * 设置userid
	 */
	public static void setUserId(String userId) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putString("userid", userId);
		}
		commitEdit();
	}

	/**
	 * 设置推送消息
	 */
	public static void setPushMessageEnabled(boolean isPush) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putBoolean("is_push_message", isPush);
		}
		commitEdit();
	}

	/**
	 * 获取校验标志
	 */
	public static boolean isChecked() {
		return prefs.getBoolean("is_checked", false);
	}

	/**
	 * 获取登录用户的新浪微博uid
	 */
	public static String getXlwbUid() {
		return prefs.getString("xlwb.user.uid", "");
	}

	/**
	 * 设置用户积分
	 */
	public static void setIntegral(String userIntegral) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putString("integral", userIntegral);
		}
		commitEdit();
	}

	/**
	 * 设置2g/3g环境下是否缓存
	 */
	public static void set23gCacheEnabled(boolean enabled) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putBoolean("is_23g_cache", enabled);
		}
		commitEdit();
	}

	/**
	 * 获取登录用户的QQuid
	 */
	public static String getQqUid() {
		return prefs.getString("qq.user.uid", "");
	}

	/**
	 * 设置偏好设置数据
	 */
	public static void setPreferences(String preferences) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putString("preferences", preferences);
		}
		commitEdit();
	}

	public static void set23gUploadEnabled(boolean upload) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putBoolean("is_23g_upload", upload);
		}
		commitEdit();
	}

	/**
	 * 头像数据
	 */
	public static void setPortrait(String portrait) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putString("portrait", portrait);
		}
		commitEdit();
	}

	/**
	 * 是否开启更新检测
	 */
	public static void setCheckUpdateEnabled(boolean enabled) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putBoolean("is_check_update", enabled);
		}
		commitEdit();
	}

	/**
	 * 检查是否绑定
	 */
	public static boolean isXlwbLoggedIn() {
		// Binding is judged only by a non-empty uid, so storing "" unbinds, as clearUserData does
		// for both Weibo and QQ.
		return !TextUtils.isEmpty(getXlwbUid());
	}

	/**
	 * 昵称
	 */
	public static void setNickname(String nickname) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putString("nickname", nickname);
		}
		commitEdit();
	}

	/**
	 * 设置更新检查标志
	 */
	public static void setCheckUpdateFlag(boolean flag) {
		openEditor();
		if (prefsEditor != null) {
			// Writes the same is_check_update key as setCheckUpdateEnabled, so both setters change
			// one stored value.
			prefsEditor.putBoolean("is_check_update", flag);
		}
		commitEdit();
	}

	/**
	 * 检查是否绑定
	 */
	public static boolean isQqLoggedIn() {
		return !TextUtils.isEmpty(getQqUid());
	}

	/**
	 * 获取手机号
	 */
	public static String getPhoneNum() {
		return prefs.getString("phonenum", "");
	}

	public static void setSex(String sex) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putString("sex", sex);
		}
		commitEdit();
	}

	public static String getUserId() {
		// Defaults to the string "0", not an empty string, when no user id is stored.
		return prefs.getString("userid", "0");
	}

	public static void setLastConsultPhone(String phone) {
		openEditor();
		if (prefsEditor != null) {
			// Stored under last_consult_name, the same key that setLastConsultLabel writes, so
			// getLastConsultPhone returns whichever of the two was set last.
			prefsEditor.putString("last_consult_name", phone);
		}
		commitEdit();
	}

	/**
	 * 上次咨询时填写的姓名
	 */
	public static void setLastConsultName(String name) {
		openEditor();
		if (prefsEditor != null) {
			// Kept under its own key, last_consult_uname, separate from the phone and the label.
			prefsEditor.putString("last_consult_uname", name);
		}
		commitEdit();
	}

	/**
	 * 登录用户的积分数据
	 */
	public static String getIntegral() {
		// The integral is kept as a string and defaults to "0".
		return prefs.getString("integral", "0");
	}

	/**
	 * 设置用户最后一次咨询的标签
	 */
	public static void setLastConsultLabel(String lablecode) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putString("last_consult_name", lablecode);
		}
		commitEdit();
	}

	/**
	 * 偏好设置数据
	 */
	public static String getPreferences() {
		return prefs.getString("preferences", "");
	}

	/**
	 * 设置认证码
	 */
	public static void setToken(String token) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putString("token", token);
		}
		commitEdit();
	}

	/**
	 * 获取头像数据
	 */
	public static String getPortrait() {
		return prefs.getString("portrait", "");
	}

	/**
	 * 存储经度
	 */
	public static void setLon(String lon) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putString("lon", lon);
		}
		commitEdit();
	}

	/**
	 * 获取用户昵称
	 */
	public static String getNickname() {
		return prefs.getString("nickname", "");
	}

	/**
	 * 存储设备号
	 */
	public static void setDeviceId(String deviceid) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putString("device_id", deviceid);
		}
		commitEdit();
	}

	public static String getSex() {
		return prefs.getString("sex", "");
	}

	/**
	 * 存储纬度
	 */
	public static void setLat(String lat) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putString("lat", lat);
		}
		commitEdit();
	}

	/**
	 * 存储地址
	 */
	public static void setAddr(String addr) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putString("addr", addr);
		}
		commitEdit();
	}

	/**
	 * 获取推送消息
	 */
	public static boolean isPushMessageEnabled() {
		// Push messages, caching and uploading on 2g/3g, and update checks all default to on until
		// a value is stored.
		return prefs.getBoolean("is_push_message", true);
	}

	/**
	 * 2g/3g环境下是否缓存
	 */
	public static boolean is23gCacheEnabled() {
		return prefs.getBoolean("is_23g_cache", true);
	}

	/**
	 * 2g/3g环境下是否允许上传
	 */
	public static boolean is23gUploadEnabled() {
		return prefs.getBoolean("is_23g_upload", true);
	}

	/**
	 * 是否开启更新检测
	 */
	public static boolean isCheckUpdateEnabled() {
		return prefs.getBoolean("is_check_update", true);
	}

	/**
	 * 上次咨询时填写的电话（存于last_consult_name）
	 */
	public static String getLastConsultPhone() {
		return prefs.getString("last_consult_name", "");
	}

	/**
	 * 更新检查标志
	 */
	public static boolean isCheckUpdateFlag() {
		// Uses the same key as isCheckUpdateEnabled but defaults to false, so the two differ only
		// while the key has never been written.
		return prefs.getBoolean("is_check_update", false);
	}

	/**
	 * 获取认证码
	 */
	public static String getToken() {
		return prefs.getString("token", "");
	}

	public static long getLastTokenTime() {
		return prefs.getLong("last_token_time", 0L);
	}

	/**
	 * 设备号
	 */
	public static String getDeviceId() {
		return prefs.getString("device_id", "");
	}

	/**
	 * 获取经度
	 */
	public static String getLon() {
		return prefs.getString("lon", "");
	}

	/**
	 * 获取纬度
	 */
	public static String getLat() {
		return prefs.getString("lat", "");
	}

	/**
	 * 隐私设置: 我的帖子 / 我的收藏 / 我的足迹是否对他人隐藏 (off until set)
	 */
	public static boolean isPostPrivacyOn() {
		return prefs.getBoolean("is_post_privacy", false);
	}

	public static void setPostPrivacyOn(boolean on) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putBoolean("is_post_privacy", on);
		}
		commitEdit();
	}

	public static boolean isStorePrivacyOn() {
		// Like the post setting, store and mark privacy default to off until set.
		return prefs.getBoolean("is_store_privacy", false);
	}

	public static void setStorePrivacyOn(boolean on) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putBoolean("is_store_privacy", on);
		}
		commitEdit();
	}

	public static boolean isMarkPrivacyOn() {
		return prefs.getBoolean("is_mark_privacy", false);
	}

	public static void setMarkPrivacyOn(boolean on) {
		openEditor();
		if (prefsEditor != null) {
			prefsEditor.putBoolean("is_mark_privacy", on);
		}
		commitEdit();
	}

}
