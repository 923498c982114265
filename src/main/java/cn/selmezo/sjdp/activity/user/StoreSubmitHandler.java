/*
 * Reacts on the main thread to the result of saving a store entry. On what 1 it returns RESULT_OK
 * to the caller and closes the screen with a slide-right transition. On what 2 it shows a toast
 * with the reason and clears pendingSave so the user can submit again.
 */
package cn.selmezo.sjdp.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.UiUtils;

class StoreSubmitHandler extends Handler {

	final AddNewAdressActivity activity;
	
	StoreSubmitHandler( AddNewAdressActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: //提交成功
			Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			activity.setResult(Activity.RESULT_OK, intent);
			// pendingSave is left unchanged here because the activity finishes.
			activity.finish();
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;

		case 2:	// 超过20条
			// What 2 covers two cases: with an exception in msg.obj it reports a network or
			// general failure, and without one it is the reply for the twenty-entry limit.
			if ( msg.obj != null && (msg.obj instanceof Exception) ){
				Exception ex = (Exception) msg.obj;
				if ( ex.getMessage() != null && ex.getMessage().contains("net is not Active") ){
					UiUtils.showShortToast( activity.getApplicationContext(), "网络连接失败，请检查您的网络" );
				} else {
					UiUtils.showShortToast( activity.getApplicationContext(), "提交失败，请稍后重试" );
				}
				activity.pendingSave = false;
				break;
			}
			Toast.makeText( activity.getApplicationContext(), "所输入店铺条目最多为20条，请先删除后再添加", Toast.LENGTH_LONG).show();		
			activity.pendingSave = false;
			break;
		}
	}
}
