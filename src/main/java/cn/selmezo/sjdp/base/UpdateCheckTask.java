/*
 * Background thread that asks the update service for a version check, sending the app version code
 * and channel id. It parses the JSON reply into CheckUpdateBean and reports to the handler through
 * a Bundle "flag". Flag 1 carries the bean under "message". Flag 2 means the reply parsed to null
 * or something threw; after an exception, msg.obj also holds it.
 */
package cn.selmezo.sjdp.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.util.DeviceInfo;
import cn.selmezo.sjdp.entity.CheckUpdateBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;
import com.fennolio.bal.util.PackageUtil;

class UpdateCheckTask extends Thread {

	private final Handler handler;
	private final Context context;

	UpdateCheckTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			// A blocking network call, which is why this runs on its own thread rather than the
			// caller's.
			String rs=HttpUtil.get("http://app.server.example/svc/version?ver="+PackageUtil.getAppVersionCode()+"&channel="+DeviceInfo.getChannelId(context));	
			CheckUpdateBean checkUpdateBean=JSON.parseObject(rs, CheckUpdateBean.class);
			if(checkUpdateBean==null){
				Bundle data = new Bundle();
				// Flag 2 with no "message"; receivers must check the flag before reading the bean.
				data.putInt("flag", 2);
				Message msg = Message.obtain();
				msg.setData(data);
				handler.sendMessage(msg);
			}else{
				Bundle bundle = new Bundle();
				bundle.putInt("flag", 1);
				bundle.putSerializable("message", checkUpdateBean);
				Message msg = Message.obtain();
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 2);
			Message msg = Message.obtain();
			// The exception is attached only on this path; the null-reply path leaves obj empty.
			msg.obj = e;
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	}
}
