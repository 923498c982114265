/*
 * Receives WeChat callbacks. On create it builds and registers the WeChat API, makes sure the
 * shared WeChatManager is initialised, and passes the launching intent to the API, which calls
 * back onReq or onResp. Each callback forwards to the manager and then finishes the activity.
 */
package cn.selmezo.sjdp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.selmezo.sjdp.modules.user.widget.wechat.WeChatManager;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信回调入口Activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;
	private WeChatManager weChatManager;
	private static Handler handler = new WxHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
		weChatManager = WeChatManager.getInstance();
		// Initialises only when needed, so a manager already set up is left as it is.
		if (!weChatManager.isInitialized())
			weChatManager.init(this);
		api.handleIntent(this.getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so getIntent returns the latest callback instead of the one that
		// first launched the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		weChatManager.handleReq(req);
		// Finishes straight after forwarding, so the activity closes once the callback is handled.
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		weChatManager.handleResp(resp);
		finish();
	}
}
