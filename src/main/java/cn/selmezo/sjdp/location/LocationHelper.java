/*
 * Owns one location client, set up in battery-saving mode with address lookup and no direction
 * data, and asks it for positions. getInstance builds the helper once and registers a listener
 * that holds it; requestLocation then starts the client if needed and chooses an online or an
 * offline request based on connectivity.
 */
package cn.selmezo.sjdp.location;

import android.content.Context;

import com.fennolio.bal.util.ConnectivityUtil;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;

public class LocationHelper { 
	
	
	
	/**
	 * Static and reassigned by the constructor, which runs only once through getInstance.
	 */
	public static LocationClient locationClient;
	
	private static LocationHelper instance;
	
	private LocationListener listener;
	
	private LocationHelper(Context context){
		locationClient = new LocationClient(context);
		listener = new LocationListener(this);
		locationClient.registerLocationListener(listener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Battery_Saving);// 设置定位模式
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度,默认值gcj02
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(false);
		locationClient.setLocOption(option);
	}
	
	/**
	 * Only the first context is used; later calls return the same helper whatever context they
	 * pass.
	 */
	public static synchronized LocationHelper getInstance(Context context){
		if(instance == null){
			instance = new LocationHelper(context);
		}
		
		return instance;
	}
	
	public void requestLocation(){
		boolean isStarted = locationClient.isStarted();
		if(locationClient != null){
			if(!isStarted){
				locationClient.start();
			}
			
			// A network request is made when either connectivity check reports active; otherwise
			// the offline request is used.
			if(ConnectivityUtil.isWiFiActive() || ConnectivityUtil.isEdgeActive()){
				locationClient.requestLocation();
			}else{
				locationClient.requestOfflineLocation();
			}
			
			
		}
	}
}
