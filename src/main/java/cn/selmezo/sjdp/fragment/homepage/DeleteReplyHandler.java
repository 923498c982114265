/*
 * Shows the outcome of a reply delete on the fragment's screen. On success (1) it removes
 * deleteTarget from the comment list and refreshes the list; on failure (2) it shows a network
 * toast or a generic failure toast.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class DeleteReplyHandler  extends Handler {

	final MyMessageReplyFragment fragment;
	DeleteReplyHandler(MyMessageReplyFragment myMessageReplyFragment) {
		this.fragment = myMessageReplyFragment;
	}

	public void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			break;
		case 1:
			Toast.makeText(fragment.getActivity(), "删除成功", Toast.LENGTH_LONG).show();
			// A null target leaves the list unchanged, so only the success toast appears.
			if(fragment.deleteTarget != null) {
				fragment.comments.remove(fragment.deleteTarget);
				fragment.listAdapter.notifyDataSetChanged();
			}
			break;
		case 2:
			if ((paramMessage.obj != null) && ((paramMessage.obj instanceof Exception))) {
				Exception localException = (Exception) paramMessage.obj;
				if ((localException.getMessage() != null) && (localException.getMessage().contains("net is not Active"))){
					UiUtils.showShortToast(fragment.getActivity(),"网络连接失败，请检查您的网络");
				} else {
					Toast.makeText(fragment.getActivity(), "删除失败", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(fragment.getActivity(), "删除失败", Toast.LENGTH_LONG).show();
			}
			break;
		}
		// The flag is cleared after every message, whatever its code, so the fragment accepts
		// another operation.
		fragment.operating = false;
	}
}
