/*
 * Lists browsing history read from the local ORM database, newest createtime first, with a button
 * that deletes every record. onCreate binds the views; initListeners then attaches the adapter
 * before the first load, so loadRecords has an adapter to notify. onResume reloads and shows or
 * hides the empty-state text. Each creation adds a user action to UserActionCache.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.storage.DatabaseHelper;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.UserAction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MyHistoryActivity extends SwipeBackActivity {

	private ImageView backButton;
	private TextView titleText;
	private ListView listView;
	TextView emptyText;
	private Button clearButton;

	private HistoryAdapter historyAdapter;
	/**
	 * Replaced by a new list on each successful query rather than changed in place.
	 */
	List records = new ArrayList();

	final void clearHistory() {
		// An empty list skips the delete. After deleting, the table is queried again so the
		// adapter sees the empty result.
		if (this.records != null && this.records.size() > 0) {
			try {
				// A delete builder with no where clause removes every row of the history table.
				DatabaseHelper.getInstance(MyHistoryActivity.this).getHistoryDao().deleteBuilder().delete();
				this.loadRecords();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private void loadRecords() {
		try {
			records = DatabaseHelper.getInstance(MyHistoryActivity.this).getHistoryDao().queryBuilder()
					.orderBy("createtime", false).query();
			if (records == null) {
				records = new ArrayList();
			}
			historyAdapter.notifyDataSetInvalidated();

		} catch (SQLException e) {
			// On failure the previous list is kept and the adapter is not notified.
			e.printStackTrace();
		}
	}

	protected void initView() {
		backButton = (ImageView) findViewById(R.id.title_left_iv);
		titleText = (TextView) findViewById(R.id.title_middle_tv);
		titleText.setText("浏览记录");
		listView = (ListView) findViewById(R.id.record_lv);
		emptyText = (TextView) findViewById(R.id.no_record_tv);
		clearButton = (Button) findViewById(R.id.clear_record_btn);
	}

	protected void initListeners() {
		backButton.setOnClickListener(new HistoryBackListener(this));
		clearButton.setOnClickListener(new HistoryClearListener(this));
		this.historyAdapter = new HistoryAdapter(this);
		this.listView.setAdapter(this.historyAdapter);
		// Loaded only after the adapter is attached, because loadRecords notifies historyAdapter.
		this.loadRecords();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.user_history);
		this.initView();
		this.initListeners();
		UserActionCache.add(new UserAction("70", "", String.valueOf(System.currentTimeMillis())));
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.loadRecords();
		// Checked after the reload. Clearing history from this screen leaves the empty text
		// unchanged until the next resume.
		if (this.records.size() == 0) {
			this.emptyText.setVisibility(View.VISIBLE);
		} else {
			this.emptyText.setVisibility(View.GONE);
		}
	}

}
