/*
 * Applies the result of a topic post page load on the thread that owns this handler, which
 * IssueLoadThread reports with a message code. Codes 1 and 3 both append the fetched page to the
 * activity's records and refresh the topic name and count header. Code 1 keeps scroll loading on,
 * while code 3 marks the last page and turns it off. Code 2 shows an error toast. Every message
 * then ends both refresh indicators and clears isLoading so another load may start.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * 话题帖子载入完成回调
 * 
 */
class IssueHandler extends Handler {
	final IssueActivity activity;

	IssueHandler(IssueActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 加载完成
			activity.updateLastUpdated(activity.issueListView);

			// isLoaded false means a pull-down refresh, so earlier records are dropped before the
			// new first page is added.
			if (!activity.isLoaded) {
				activity.records.clear();
				activity.issueAdapter.notifyDataSetChanged();
			}

			activity.records.addAll(activity.items);
			activity.issueAdapter.notifyDataSetChanged();
			activity.issueListView.setHasMoreData(true);
			activity.issueListView.setScrollLoadEnabled(true);

			activity.nameTv.setText("#" + activity.issueBean.topicName + "#");
			activity.numTv.setText(activity.issueBean.count);

			activity.page++;
			break;

		case 3:
			if (!activity.isLoaded) {
				activity.records.clear();
				activity.issueAdapter.notifyDataSetChanged();
			}

			activity.records.addAll(activity.items);
			activity.issueAdapter.notifyDataSetChanged();

			activity.issueListView.setHasMoreData(false);
			activity.issueListView.setScrollLoadEnabled(false);

			activity.nameTv.setText("#" + activity.issueBean.topicName + "#");
			activity.numTv.setText(activity.issueBean.count);
			activity.page++;
			break;

		case 2:
			if (msg.obj != null && msg.obj instanceof Exception) {
				Exception e = (Exception) msg.obj;
				if (e.getMessage() != null && e.getMessage().contains("net is not Active")) {
					UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
				} else {
					Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
			}
			break;
		}
		activity.issueListView.onPullDownRefreshComplete();
		activity.issueListView.onPullUpRefreshComplete();

		activity.isLoading = false;
	}
}
