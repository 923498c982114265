/*
 * Fetches one page of project comments off the main thread and reports back through the fragment's
 * handler. It writes the fragment's loading, page, userId and comments fields directly. It then
 * posts 3 when fewer than pageSize rows arrive, 1 for a full page, or 2 with the exception on any
 * failure.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.MyProjectCommentBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

class ProjectCommentLoadThread extends Thread {
	
	final ProjectCommentFragment fragment;
	
	ProjectCommentLoadThread(ProjectCommentFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.loading = true;
		try {
			// A pull-down refresh restarts from page 0.
			if (!fragment.refreshing) {
				fragment.page = 0;
			}
			fragment.userId = UserPreferences.getUserId();
			String url = "http://www.reviews.example/app/api/v1/replay/listForMyProject?userid="
					+ fragment.userId + "&page=" + fragment.page + "&page.size=" + fragment.pageSize;
			fragment.comments = JSON.parseArray(HttpUtil.get(url), MyProjectCommentBean.class);
			// With pageSize 10, a response of 7 rows posts 3 (the last page) and a response of 10
			// rows posts 1; an empty page also posts 3.
			if (fragment.comments.size() < fragment.pageSize) {
				fragment.handler.sendEmptyMessage(3);
			} else {
				fragment.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			// Any failure here, whether in the request, the parsing or the size check, reaches the
			// handler as message 2 with the exception in obj.
			e.printStackTrace();
			Message message = Message.obtain();
			message.what = 2;
			message.obj = e;
			fragment.handler.sendMessage(message);
		}
	}
}
