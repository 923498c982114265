/*
 * Collects facts about the device and the app's environment as strings. These cover the top task's
 * activity and whether this app owns it, a |-joined list of installed packages, scanned Wi-Fi
 * BSSIDs, a manifest meta-data channel value, the Android ID and the serial-number system
 * property. Each method stands alone and reads from the Context it is given. Several of them turn
 * failures into fallback strings instead of throwing.
 */
package cn.selmezo.sjdp.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.lang.reflect.Method;
import java.util.List;

public class DeviceInfo {
	
	/*获取应用栈顶Activity名称*/
	public static String getTopActivityName(Context context){
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks only for the front task; the result is null when no task info comes back.
		List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1);	
		String name=null;
		if(taskInfos!=null&&!taskInfos.isEmpty()){
			ComponentName cn=taskInfos.get(0).topActivity; 
			name=cn.getClassName();
		}
		return name;
		
	}
	
	public static boolean isAppOnTop(Context context){
		if(context!=null){
			String env = context.getPackageName();
			String topactivity = getTopActivityName(context);
			if(env!=null&&topactivity!=null){
				// A prefix match of the activity's class name against the package name, so an
				// activity whose class lies outside that prefix counts as not on top.
				if(topactivity.startsWith(env)){
					return true;
				}
				
			}
		
		}
		return false;
			
	}
	
	public static String getInstalledPackageNames(Context ctx) {
		java.lang.StringBuffer result = new java.lang.StringBuffer();
		// 获取系统上已经安装的所有包
		List<PackageInfo> packages = ctx.getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo pinfo = packages.get(i);
			// Packages starting with "com.android" are skipped entirely.
			if (!pinfo.applicationInfo.packageName.startsWith("com.android")) {
				// The length check runs before appending, so the result can pass 4950 characters
				// by one entry.
				if (result.length() > 4950) {
					break;
				}
				String pakageName=pinfo.applicationInfo.packageName;
				int index1=pakageName.indexOf(".");
				if(index1!=-1){
					// Drops the first name segment: a non-system "com.example.app" becomes
					// "example.app@0".
					pakageName=pakageName.substring(index1+1,pakageName.length());
				}
				// FLAG_SYSTEM is a single positive bit, so the masked value is 0 exactly when the
				// flag is unset.
				if ((pinfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
					result.append(pakageName).append("@0"+ "|");
				} else {
					result.append(pakageName).append("@1" + "|");
				}
			}
		}
		String res = result.toString();
		// Removes the separator left by the last entry; an empty list gives "".
		if (res.endsWith("|")) {
			res = res.substring(0, res.length() - 1);
		}
		return res;
	}

	public static String getWifiBssids(Context ctx) {
		StringBuffer result = new StringBuffer();
		WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
		List<ScanResult> list = wifiManager.getScanResults();
		if (list != null) {
			int count = list.size();
			// At most 50 entries are taken, each BSSID with its colons removed, joined by |.
			count = count > 50 ? 50 : count;
			for (int i = 0; i < count; i++) {
				result.append(list.get(i).BSSID.replace(":", ""));
				result.append("|");
			}
			String res = result.toString();
			if (res.endsWith("|")) {
				res = res.substring(0, res.length() - 1);
			}
			return res;
		} else {
			return "";
		}
	}

	public static String getChannelId(Context context){
		String result="";
		try {
			// Returns the "security_channel_id" meta-data string, or "" when any link in the chain
			// is null or the package is not found.
			if(context!=null&&context.getPackageManager()!=null&&context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)!=null&&context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData!=null&&context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("security_channel_id")!=null){
			result = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("security_channel_id");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			result="";
		}
		
		return result;
	}

	public static String getAndroidId(Context ctx) {
		String ret = null;

		try {
			// 获取android id
			ret = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (ret == null) {
				ret = "NoAndroidId";
			}

		} catch (Exception e) {
			ret = "NoAndroidId";
		}

		return ret;
	}

	public static String getSerialNumber(Context ctx) {

		String sn = "NoSerail";

		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class);
			// Calls the SystemProperties.get(key, default) method through reflection for
			// "ro.serialno"; any reflection failure keeps the "NoSerail" default.
			sn = (String) (get.invoke(c, "ro.serialno", "NoSerail"));
		} catch (Exception ignored) {}
		return sn;
	}
}
