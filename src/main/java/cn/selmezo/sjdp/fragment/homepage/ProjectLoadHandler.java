/*
 * Applies project-load results from LoadProjectThread on the handler's thread. Codes 1 and 3 merge
 * dataList into collectList and choose the project adapter or the empty adapter. Code 1 keeps
 * scroll loading on and advances pageNumber, code 3 marks the list complete, and code 2 reports
 * the error. Both refresh indicators end and loading is cleared after every message, so the next
 * loadData call is accepted.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * 数据处理
 */
class ProjectLoadHandler extends Handler {
    final CollectProjectFragment owner;

    ProjectLoadHandler(CollectProjectFragment fragment) {
        this.owner = fragment;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        owner.refreshListView.onPullDownRefreshComplete();
        switch (msg.what) {

            case 1:
                // A load that is not a refresh replaces the list: the list is cleared and the
                // adapter notified before the new page is added.
                if (!owner.refreshing) {
                    owner.collectList.clear();
                    owner.projectAdapter.notifyDataSetChanged();
                }

                owner.collectList.addAll(owner.dataList);

                if (owner.collectList.size() > 0) {
                    // The adapter is set on every page here. The article handler sets it only when
                    // it changes.
                    owner.listView.setAdapter(owner.projectAdapter);
                    owner.projectAdapter.notifyDataSetChanged();
                    owner.refreshListView.setHasMoreData(true);
                    owner.refreshListView.setScrollLoadEnabled(true);
                } else {
                    owner.listView.setAdapter(owner.emptyAdapter);
                    owner.emptyAdapter.notifyDataSetChanged();
                    owner.refreshListView.setHasMoreData(false);
                    owner.refreshListView.setScrollLoadEnabled(false);
                }

                // Only a full page advances pageNumber. A failed load leaves it as it was, so a
                // retry asks for the same page.
                owner.pageNumber++;

                break;
            case 2:
                // An exception whose message lacks the matched text shows no toast. The
                // load-failed toast appears only when obj is not an Exception.
                if (msg.obj != null && msg.obj instanceof Exception) {

                    Exception ex = (Exception) msg.obj;
                    if (ex.getMessage() != null
                            && ex.getMessage().contains("net is not Active")) {
                        UiUtils.showShortToast(owner.getActivity(), "网络连接失败，请检查您的网络");
                    }
                } else {
                    Toast.makeText(owner.getActivity(), "加载失败", Toast.LENGTH_LONG)
                            .show();
                }
                break;
            case 3:

                if (!owner.refreshing) {
                    owner.collectList.clear();
                    owner.projectAdapter.notifyDataSetChanged();
                }

                owner.collectList.addAll(owner.dataList);

                if (owner.collectList.size() > 0) {
                    owner.listView.setAdapter(owner.projectAdapter);
                    owner.projectAdapter.notifyDataSetChanged();
                } else {
                    owner.listView.setAdapter(owner.emptyAdapter);
                    owner.emptyAdapter.notifyDataSetChanged();

                }
                // On a short page there is no more data, whether or not any rows were found.
                owner.refreshListView.setHasMoreData(false);
                owner.refreshListView.setScrollLoadEnabled(false);

                break;
        }

        owner.refreshListView.onPullDownRefreshComplete();
        owner.refreshListView.onPullUpRefreshComplete();

        // Cleared last, because loadData ignores calls while loading is true.
        owner.loading = false;
    }
}
