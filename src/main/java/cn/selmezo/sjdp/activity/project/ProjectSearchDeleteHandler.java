/*
 * Main-thread handler for the result of a delete request, keyed on msg.what rather than a bundle
 * flag. What 1 shows a success toast and, if the activity holds a projectBean, removes it from
 * projects and redraws the list. What 2 shows a network-failure toast when the exception message
 * contains "net is not Active", and a delete-failure toast otherwise, including when obj holds no
 * exception.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class ProjectSearchDeleteHandler extends Handler {
	final ProjectSearchListActivity activity;

	ProjectSearchDeleteHandler(ProjectSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Toast.makeText(activity, "删除成功", Toast.LENGTH_LONG).show();
			if (activity.projectBean != null) {
				activity.projects.remove(activity.projectBean);
				activity.showList();
			}
			break;
		case 2:
			if (msg.obj != null && msg.obj instanceof Exception) {
				Exception e = (Exception) msg.obj;
				if (e.getMessage() != null && e.getMessage().contains("net is not Active")){
					UiUtils.showShortToast(activity.getApplicationContext(),"网络连接失败，请检查您的网络");
				} else {
					Toast.makeText(activity.getApplicationContext(), "删除失败", Toast.LENGTH_LONG).show();
				}
				break;
			}
			Toast.makeText(activity.getApplicationContext(), "删除失败", Toast.LENGTH_LONG).show();
			break;
		}
	}
}
