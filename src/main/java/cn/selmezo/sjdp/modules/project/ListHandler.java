/*
 * Applies one SortListLoadThread result to ProjectSortListActivity. A what of 1 brings the project
 * list in obj, and any other what is a failure; arg1 always holds the requested page. Both pull
 * indicators are closed first. The page is then merged into resultList, or the page counter is
 * rolled back.
 */
package cn.selmezo.sjdp.modules.project;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * 一页项目的结果：第0页替换列表，其后追加；满一页（pageSize）才有更多。失败或无项目时显示占位行
 */
class ListHandler extends Handler {
	final ProjectSortListActivity activity;

	ListHandler(ProjectSortListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.pullRefreshListView.onPullDownRefreshComplete();
		activity.pullRefreshListView.onPullUpRefreshComplete();
		if (msg.what == 1) {
			List projects = (List) msg.obj;
			if (msg.arg1 == 0) {
				activity.resultList.clear();
			}
			activity.resultList.addAll(projects);
			activity.loaded = true;
			// With a pageSize of 10, a page of 10 keeps pull-up enabled and a page of 7 turns it
			// off.
			activity.pullRefreshListView.setHasMoreData(projects.size() >= activity.pageSize);
			if (activity.resultList.size() > 0) {
				// The first page puts the list in place of the loading row; later pages only refresh it.
				if (msg.arg1 == 0) {
					activity.refreshableListView.setAdapter(activity.listAdapter);
				}
				activity.listAdapter.notifyDataSetChanged();
			} else {
				activity.loadingAdapter.setMessage("没有相关的项目");
				activity.refreshableListView.setAdapter(activity.loadingAdapter);
			}
		} else {
			// A failed later page undoes the increment made by onLoadMore, so the next pull-up
			// asks for the same page again. Page 0 needs no undo.
			if (msg.arg1 > 0) {
				activity.pageNumber--;
			}
			if (activity.resultList.size() == 0) {
				activity.loadingAdapter.setMessage("加载失败，点击重试");
				activity.refreshableListView.setAdapter(activity.loadingAdapter);
			}
		}
	}
}
