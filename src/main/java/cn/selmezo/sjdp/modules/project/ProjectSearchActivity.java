/*
 * Lets the user type a search word, records it in a local search-history table through an ORMLite
 * DAO, and opens ProjectSortListActivity with that word. onCreate binds the views and then builds
 * the history list, with a header view, a clear-history footer and an adapter, before it attaches
 * the listeners. onResume reloads the history newest first, so a word saved by a search shows up
 * when the user comes back. The listener classes and the adapter are constructed with this
 * activity, and searchEditText and historyList are package-private.
 */
package cn.selmezo.sjdp.modules.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.UserAction;
import cn.selmezo.sjdp.storage.DatabaseHelper;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.entity.ProjectSearchHistoryBean;
import cn.selmezo.sjdp.modules.project.widget.SearchHeaderView;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProjectSearchActivity extends SwipeBackActivity {

	EditText searchEditText;
	private TextView cancelView;
	private ListView historyListView;
	private SearchHeaderView headerView;
	private TextView clearHistoryView;

	private HistoryAdapter historyAdapter;

	/**
	 * Replaced as a whole by loadHistory, not changed in place; after a load it holds the DAO's
	 * ProjectSearchHistoryBean rows, newest first.
	 */
	List historyList = new ArrayList();

	/**
	 * Matches on an exact searchWords value, so searching the same word again moves that row to
	 * the top of the newest-first list instead of adding a duplicate. Any database exception is
	 * printed and swallowed, so the action log, keyboard hiding and navigation still run when
	 * saving fails.
	 */
	final void saveSearchWord(String word) {
		try {
			Dao dao = DatabaseHelper.getInstance(this).getSearchHistoryDao();
			List templist = dao.queryBuilder().where()
					.eq("searchWords", word).query();

			// An existing entry only gets its time refreshed
			if (templist != null && templist.size() > 0) {
				((ProjectSearchHistoryBean) templist.get(0))
						.setSearchTime(System.currentTimeMillis());

				dao.update(((ProjectSearchHistoryBean) templist.get(0)));
			} else {
				ProjectSearchHistoryBean historyBean = new ProjectSearchHistoryBean();
				historyBean.setSearchTime(System.currentTimeMillis());
				historyBean.setSearchWords(word);
				dao.create(historyBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Logged after the database step whatever its outcome, stamped with the current time in
		// milliseconds.
		UserActionCache.add(new UserAction("27", word, String.valueOf(System.currentTimeMillis())));
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(this.searchEditText.getWindowToken(),
						0);
		// The word goes under both "keyword" and "title", the keys
		// ProjectSortListActivity.readIntentExtras reads, so the list is filtered by the word and
		// titled with it.
		Intent intent = new Intent(this, ProjectSortListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("keyword", word);
		bundle.putString("title", word);
		intent.putExtras(bundle);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	/**
	 * Reads every history row ordered by searchTime with ascending set to false, so the newest
	 * comes first. The footer text depends on whether any rows came back. Only SQLException is
	 * caught, and on that failure the previous list and footer text stay as they were.
	 */
	final void loadHistory() {
		try {
			historyList = DatabaseHelper.getInstance(this).getSearchHistoryDao().queryBuilder()
					.orderBy("searchTime", false).query();
			if (historyList == null) {
				historyList = new ArrayList();
			}

			if (historyList.size() > 0) {
				clearHistoryView.setText("清空浏览记录");
			} else {
				clearHistoryView.setText("暂无浏览记录");
			}

			// Invalidating, rather than just notifying a change, makes the list drop its current
			// rows and rebuild from the adapter.
			historyAdapter.notifyDataSetInvalidated();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		searchEditText
				.setOnEditorActionListener(new SearchEditorActionListener(this));
		cancelView.setOnClickListener(new SearchCancelClickListener(this));
	}

	/**
	 * The header and footer are added before setAdapter, because older Android versions throw if a
	 * header is added to a ListView after its adapter is set.
	 */
	private void setupHistoryList() {
		headerView = new SearchHeaderView(this);
		clearHistoryView = new TextView(this);
		clearHistoryView.setText("清空浏览记录");
		clearHistoryView.setTextSize(18);
		clearHistoryView.setTextColor(
				getResources().getColorStateList(R.color.blue));
		clearHistoryView.setOnClickListener(new ClearHistoryClickListener(this));
		historyListView.addHeaderView(headerView);
		historyListView.addFooterView(clearHistoryView);

		clearHistoryView.setPadding(20, 20, 20, 20);
		clearHistoryView.setGravity(Gravity.CENTER);

		historyAdapter = new HistoryAdapter(this);
		historyListView.setAdapter(historyAdapter);

		historyListView.setDivider(null);
	}

	/**
	 * Uses the same momentary animation for enter and exit as the back-key path in onKeyDown.
	 */
	protected void goBack() {
		finish();
		overridePendingTransition(R.anim.momentary, R.anim.momentary);
	}

	protected void bindViews() {
		searchEditText = (EditText) findViewById(R.id.projectsearch_topsearch_et);
		cancelView = (TextView) findViewById(R.id.projectsearch_topcancel_tv);
		historyListView = (ListView) findViewById(R.id.projectsearch_history_lv);
	}

	protected void initViews() {
		setupHistoryList();
		bindListeners();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
		// setContentView or Android throws.
		requestWindowFeature(1);
		setContentView(R.layout.activity_projectsearch);

		// bindViews must run first, because setupHistoryList and bindListeners dereference the
		// views it looks up.
		bindViews();
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// Consumes the back key (returns true) so that the momentary animation replaces the
		// default transition; every other key goes to the superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.momentary, R.anim.momentary);
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadHistory();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs each time the window regains focus, including on return from the result list, so
		// the cursor goes back to the search box.
		if (hasFocus) {
			searchEditText.requestFocus();
		}
	}
}
