/*
 * Search screen that loads saved search history from a cache file. It then sends a message to its
 * own handler, which binds listeners, fills two rows of random labels and shows the history list.
 * The history is kept in historySet, which is persisted, and in historyList, a copy the adapter
 * reads. The listeners in this package replace both and notify the adapter. The inherited handler
 * field is assigned in createHandler, so that call must come before isSwipeLeft sends to it.
 */
package cn.selmezo.sjdp.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.NonScrollListView;
import cn.selmezo.sjdp.base.AssetDataCache;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.config.AppStorageConfig;
import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.entity.SearchLabelBean;
import cn.selmezo.sjdp.widget.SearchLabelView;

import com.fennolio.bal.util.FileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * 搜索界面
 * 
 */
public class SearchActivity extends SwipeBackActivity {
	
	/**
	 * List copy of historySet for the adapter. It is rebuilt from the set after every change, so
	 * its order follows HashSet iteration, not the order queries were entered.
	 */
	List historyList = new ArrayList();
	
	/**
	 * Persisted set of trimmed queries; because it is a set, a repeated query is stored only once.
	 */
	HashSet historySet = new HashSet();
	SearchHistoryAdapter historyAdapter;
	
	EditText searchEditText;
	private TextView cancelTextView;
	private NonScrollListView historyListView;
	private Button cleanHistoryButton;
	
	private LinearLayout topLabelLayout;
	private LinearLayout bottomLabelLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search);
		// The order matters: the handler must exist before isSwipeLeft sends to it, and
		// isSwipeRight must find the views before initViews uses them.
		createHandler();
		isSwipeRight();
		isSwipeLeft();
		
	}
	
	/**
	 * Finds the views that initViews and the listeners use later.
	 */
	protected void isSwipeRight() {
		searchEditText = (EditText) findViewById(R.id.search_top_search_et);
		cancelTextView = (TextView) findViewById(R.id.search_cancel_tv);
		
		historyListView = (NonScrollListView) findViewById(R.id.search_history_nslv);
		cleanHistoryButton = (Button) findViewById(R.id.search_clean_history_btn);
		topLabelLayout = (LinearLayout) findViewById(R.id.search_label_top_ll);
		bottomLabelLayout = (LinearLayout) findViewById(R.id.search_label_bottom_ll);
	}

	/**
	 * Reads the history set from the cache file and falls back to an empty set when the read
	 * yields null. It then sends flag 1, so initViews runs on a later pass of the main loop.
	 */
	protected void isSwipeLeft() {

		try {
			// A read failure is only logged, and historySet keeps the empty set it was created
			// with.
			historySet = (HashSet) FileUtil.file2Object(AppStorageConfig.localCacheDir + "search_history/",
					"search_history");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (historySet == null) {
			historySet = new HashSet();
		}
		historyList = new ArrayList();
		historyList.addAll(historySet);

		Message msg = Message.obtain();
		Bundle data = new Bundle();
		data.putInt("flag", 1);
		msg.setData(data);
		handler.sendMessage(msg);
	}
	
	/**
	 * 初始化views
	 */
	protected void initViews() {
		// Called from SearchMessageHandler after the history has loaded; listeners come first,
		// then labels, then the history list.
		bindListeners();
		addLabels();
		initHistoryList();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus) {
			// Each time the window regains focus, the search field takes focus again.
			searchEditText.requestFocus();
		}
		
	}

	/**
	 * 随机添加标签
	 */
	private void addLabels() {
		// Four labels are drawn from each of two pools; the money labels are sorted before
		// display, and the category labels keep their random order.
		List<SearchLabelBean> moneyLabels = AssetDataCache.getInstance().randomMoneyLabels(4);
		List<SearchLabelBean> categoryLabels = AssetDataCache.getInstance().randomCategoryLabels(4);
		
		// 添加
		int index = 0;
		Collections.sort(moneyLabels);
		for (SearchLabelBean labelBean : moneyLabels) {
			SearchLabelView labelView = new SearchLabelView(this, labelBean);
			topLabelLayout.addView(labelView);
			if (index != 0) {
				((LinearLayout.LayoutParams) labelView.getLayoutParams()).leftMargin = DisplayUtil.dpToPx(this, 5);
			}
			((LinearLayout.LayoutParams) labelView.getLayoutParams()).weight = 1;
			index++;
		}
		
		index = 0;
		for (SearchLabelBean labelBean : categoryLabels) {
			SearchLabelView labelView = new SearchLabelView(this, labelBean);
			bottomLabelLayout.addView(labelView);
			if (index != 0) {
				((LinearLayout.LayoutParams) labelView.getLayoutParams()).leftMargin = DisplayUtil.dpToPx(this, 5);
			}
			((LinearLayout.LayoutParams) labelView.getLayoutParams()).weight = 1;
			index++;
		}
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		searchEditText.setOnEditorActionListener(new SearchEditorActionListener(SearchActivity.this));
		cancelTextView.setOnClickListener(new SearchCancelClickListener(SearchActivity.this));
	}
	
	/**
	 * 创建Hander
	 */
	protected void createHandler() {
		handler = new SearchMessageHandler(SearchActivity.this);
	}
	
	/**
	 * 初始化列表
	 */
	private void initHistoryList() {
		historyAdapter = new SearchHistoryAdapter(SearchActivity.this);
		historyListView.setAdapter(historyAdapter);
		
		// The clear button is bound here, after the adapter it notifies has been created.
		cleanHistoryButton.setOnClickListener(new SearchCleanHistoryClickListener(SearchActivity.this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back closes the screen with the momentary animation in both directions, and other keys
		// go to the superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.momentary, R.anim.momentary);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
