/*
 * Validates the address form on submit, hides the keyboard and starts a SaveAddressThread unless a
 * save is already pending.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class SubmitClickListener implements OnClickListener {
	
	final AddNewAdressActivity activity;
	
	SubmitClickListener( AddNewAdressActivity activity ){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Invalid input returns before anything else runs, so the keyboard stays open for
		// correction.
		if (activity.validateInput()) {
			// 隐藏输入法
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(),0);

			//开始保存
			if (activity.pendingSave) {
				Toast.makeText(activity, "提交中，请稍后", Toast.LENGTH_SHORT).show();
			} else {
				new SaveAddressThread( activity ).start();
			}
		}
	}
}
