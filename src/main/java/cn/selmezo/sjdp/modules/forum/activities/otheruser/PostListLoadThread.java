/*
 * Background thread that requests page fragment.page, of size pageSize, for the static
 * PostListFragment.userId and leaves the parsed CreatorBBSBean list for the handler.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.os.Message;

import cn.selmezo.sjdp.entity.CreatorBBSBean;
import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * Loads one page into newItems: what 1 for a full page, 3 for the last, 2 on failure.
 */
class PostListLoadThread extends Thread {
	final PostListFragment fragment;

	PostListLoadThread(PostListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			fragment.newItems = JSON.parseArray(HttpUtil.get("http://www.forum-host.example/service/api/v1/bbsnote/listByUserId?userId=" + PostListFragment.userId + "&page=" + fragment.page + "&pageSize=" + fragment.pageSize + "&version=v1&uid=" + UserPreferences.getUserId()), CreatorBBSBean.class);
			// A page shorter than pageSize is the last one; with pageSize 10, ten items send 1 and
			// four send 3.
			fragment.handler.sendEmptyMessage(fragment.newItems.size() < fragment.pageSize ? 3 : 1);
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			fragment.handler.sendMessage(msg);
		}
	}
}
