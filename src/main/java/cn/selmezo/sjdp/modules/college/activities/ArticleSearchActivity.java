package cn.selmezo.sjdp.modules.college.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.storage.DatabaseHelper;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.entity.ArticleSearchHistoryBean;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.UserAction;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ArticleSearchActivity extends SwipeBackActivity {
	EditText searchInput;
	private TextView cancelText;
	private ListView historyList;
	private TextView clearText;
	List history = new ArrayList();
	private HistoryAdapter historyAdapter;

	/**
	 * Keeps one history row per search word. A word already searched only gets its time refreshed,
	 * and a new word creates a row. Database errors are logged and the search still goes ahead.
	 */
	final void search(String text) {
		try {
			Dao dao = DatabaseHelper.getInstance(this).getArticleSearchHistoryDao();
			List list = dao.queryBuilder().where()
					.eq("searchWords", text).query();
			if (list != null && list.size() > 0) {
				((ArticleSearchHistoryBean) list.get(0)).setSearchTime(System
						.currentTimeMillis());
				dao.update((ArticleSearchHistoryBean) list.get(0));
			} else {
				ArticleSearchHistoryBean bean = new ArticleSearchHistoryBean();
				bean.setSearchTime(System.currentTimeMillis());
				bean.setSearchWords(text);
				dao.create(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Tracking, hiding the keyboard and opening the result list happen even if the history
		// write failed.
		UserActionCache.add(new UserAction("27", text, String.valueOf(System.currentTimeMillis())));
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		// 隐藏软键盘
		imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
		Intent intent = new Intent(ArticleSearchActivity.this,
				ArticleSearchListActivity.class);
		Bundle b = new Bundle();
		b.putString("keyword", text);
		intent.putExtras(b);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	final void refreshHistory() {
		try {
			Dao dao = DatabaseHelper.getInstance(this).getArticleSearchHistoryDao();
			// Newest searches come first because the order is by searchTime, descending. A null
			// result becomes an empty list so the size check below works.
			history = dao.queryBuilder()
					.orderBy("searchTime", false).query();
			if (history == null) {
				history = new ArrayList();
			}
			if (history.size() > 0) {
				clearText.setText("清空浏览记录");
			} else {
				clearText.setText("暂无浏览记录");
			}
			// The field now points to a new list object, so the adapter has to read history
			// through the activity to show it.
			historyAdapter.notifyDataSetInvalidated();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		cancelText.setOnClickListener(new CancelClickListener(this));
	}

	private void setupHistoryList() {
		// The footer doubles as the clear button and the empty-state label. Its text is reset on
		// every refresh.
		clearText = new TextView(this);
		clearText.setText("清空浏览记录");
		clearText.setTextSize(18);
		clearText.setTextColor(getResources().getColorStateList(
				R.color.blue));
		clearText.setOnClickListener(new ClearHistoryListener(this));
		// The footer is added before setAdapter below.
		historyList.addFooterView(clearText);
		clearText.setPadding(20, 20, 20, 20);
		clearText.setGravity(Gravity.CENTER);
		historyAdapter = new HistoryAdapter(this);
		historyList.setAdapter(historyAdapter);
		historyList.setDivider(null);
	}

	protected void goBack() {
		finish();
		overridePendingTransition(R.anim.momentary,
				R.anim.momentary);
	}

	protected void bindViews() {
		searchInput = (EditText) findViewById(R.id.collegesearch_topsearch_et);
		cancelText = (TextView) findViewById(R.id.collegesearch_topcancel_tv);
		historyList = (ListView) findViewById(R.id.collegesearch_history_lv);
	}

	protected void initViews() {
		setupHistoryList();
		bindListeners();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.college_artsearch);
		bindViews();
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen with the same momentary animation as goBack, and the key is
		// consumed.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.momentary,
					R.anim.momentary);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so a search made on the result screen shows up when the user comes
		// back.
		refreshHistory();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus is asked for only once the window has focus, so the search box gets it after the
		// window is shown.
		if (hasFocus) {
			searchInput.requestFocus();
		}
	}

}
