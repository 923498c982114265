/*
 * Static cache of UserAction records, stored with Java serialization in the private app file
 * "ua.obj". add loads the file lazily, appends and rewrites the whole file. upload posts every
 * cached action as JSON with the token, device, user, channel and version, then empties the list
 * and the file. All methods are synchronized on the class, so the shared list is changed by one
 * thread at a time through them.
 */
package cn.selmezo.sjdp.base;

import android.content.Context;

import cn.selmezo.sjdp.app.QDApplication;
import cn.selmezo.sjdp.util.DeviceInfo;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.UserAction;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;
import com.fennolio.bal.util.PackageUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/***
 * 访问行为缓存
 *
 */
public class UserActionCache {
	/**
	 * Null until load runs; public, so code outside these methods can reach it without the class
	 * lock.
	 */
	public static ArrayList<UserAction> actions;
	
	public static synchronized void save() {
		ObjectOutputStream oosTemp = null;
		// Nothing is written while the application instance is not yet set.
		if (QDApplication.getInstance() == null) {
			return;
		}
		try {
			oosTemp = new ObjectOutputStream(QDApplication.getInstance().openFileOutput("ua.obj", Context.MODE_PRIVATE));
			oosTemp.writeObject(actions);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (oosTemp != null) {
				try {
					oosTemp.flush();
					oosTemp.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

    @SuppressWarnings("unchecked")
	public static synchronized void load() {
		ObjectInputStream oisTemp = null;
		try {
			// A missing or unreadable file, or a null application instance, ends in the catch,
			// which starts an empty list.
			oisTemp = new  ObjectInputStream(QDApplication.getInstance().openFileInput("ua.obj"));
			actions=(ArrayList<UserAction>) oisTemp.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			actions=new ArrayList<UserAction>();
		} finally {				
			if (oisTemp != null) {
				try {
					oisTemp.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static synchronized void clear(){
		// Expects actions to be loaded already; unlike add and upload it does not call load first.
		actions.clear();
		save();
	}
	
	public static synchronized void add(UserAction userAction){
		if(actions==null)
			load();
		actions.add(userAction);
		save();
	}
	

	
	
	/**
     * 上传缓存行为记录到服务器
     */
	public static synchronized void upload(Context context){
		
		if(actions==null)load();
		// Nothing is sent when there are no cached actions.
		if(actions.size()==0)return;
			Map<String, String> params = new HashMap<String, String>();
			params.put("token", UserPreferences.getToken());
			params.put("deviceId", UserPreferences.getDeviceId());
			params.put("userId", UserPreferences.getUserId());
			
			params.put("channel", DeviceInfo.getChannelId(context));
			params.put("version", PackageUtil.getAppVersionName());
			params.put("userAction", JSON.toJSONString(actions));
			// clear runs only if post returns without throwing; its result is not checked before
			// the cache is emptied.
			HttpUtil.post("http://app.server.example/svc/api/v1/userAction", params);
			clear();
	}
}
