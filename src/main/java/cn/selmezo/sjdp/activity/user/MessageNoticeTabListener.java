/*
 * Edit-button handler for the notice tab of MyMessageActivity: instead of entering edit mode it
 * shows a dialog saying there is nothing to edit.
 */
package cn.selmezo.sjdp.activity.user;

import android.app.AlertDialog;
import android.view.View;

class MessageNoticeTabListener implements View.OnClickListener {
	final MessageTabListener tabListener;

	MessageNoticeTabListener(MessageTabListener messageTabListener) {
		this.tabListener = messageTabListener;
	}

	public void onClick(View view) {
		// The builder is stored on the activity before show(), so the activity keeps a reference
		// to it.
		tabListener.activity.dialogBuilder = new AlertDialog.Builder(tabListener.activity).setMessage("无可编辑内容");
		tabListener.activity.dialogBuilder.show();
	}
}
