/*
 * Shows a pull-to-refresh list of projects with three filter tabs (money, area, sort) that open
 * one shared option list, plus a search box that reruns the search with a new keyword. onCreate
 * fills the option lists, reads the intent extras, creates the handler, binds the views and title,
 * and then wires the search box, the tabs and the list, whose refresh starts at once. loadPage
 * turns the current filter fields into a query URL kept in url and logs the filters as a user
 * action. Most state fields are package-private, and the listener, adapter, thread and handler
 * classes are each constructed with this activity.
 */
package cn.selmezo.sjdp.modules.project;

import android.content.Context;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.NoDataAdapter;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.UserAction;
import cn.selmezo.sjdp.common.adapter.ListDataAdapter;
import cn.selmezo.sjdp.common.widget.PressedLayout;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.modules.project.widget.ListHeaderView;
import cn.selmezo.sjdp.base.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class ProjectSortListActivity extends SwipeBackActivity {

	private ImageView leftIcon;

	TextView titleText;

	EditText searchEditText;

	private PressedLayout moneyButton;
	private PressedLayout areaButton;
	private PressedLayout sortButton;

	TextView moneyText;
	TextView areaText;
	TextView sortText;

	private RelativeLayout contentLayout;
	PullToRefreshListView pullRefreshListView;
	ListView refreshableListView;

	ListView searchListView;

	NoDataAdapter loadingAdapter;
	ListDataAdapter listAdapter;
	SearchResultAdapter searchAdapter = new SearchResultAdapter(this);

	// Each option is stored as "label;value"
	private void initFilterData() {
		// Money values are indices 0 to 7, area values 0 to 8, and sort values are key strings
		// such as datetimeDesc instead of numbers.
		this.moneyOptions.add("不限;" + 0);
		this.moneyOptions.add("1万以内;" + 1);
		this.moneyOptions.add("1-5万;" + 2);
		this.moneyOptions.add("5-10万;" + 3);
		this.moneyOptions.add("10-20万;" + 4);
		this.moneyOptions.add("20-50万;" + 5);
		this.moneyOptions.add("50-100万;" + 6);
		this.moneyOptions.add("100万以上;" + 7);
		this.areaOptions.add("不限;" + 0);
		this.areaOptions.add("华北地区;" + 1);
		this.areaOptions.add("东北地区;" + 2);
		this.areaOptions.add("华东地区;" + 3);
		this.areaOptions.add("华南地区;" + 4);
		this.areaOptions.add("西南地区;" + 5);
		this.areaOptions.add("西北地区;" + 6);
		this.areaOptions.add("华中地区;" + 7);
		this.areaOptions.add("港澳台地区;" + 8);
		this.sortOptions.add("最新;" + "datetimeDesc");
		this.sortOptions.add("评论数;" + "commentcountDesc");
	}

	List unusedList = new ArrayList();
	List resultList = new ArrayList();
	private String categoryId = "";
	private String subTypeId = "";
	/**
	 * While this stays false, loadInitialData starts a new SortListLoadThread.
	 */
	protected boolean loaded = false;
	List moneyOptions = new ArrayList();
	List areaOptions = new ArrayList();
	List sortOptions = new ArrayList();
	String url = "";
	String itemTypeId = "";
	int moneyIndex = 0;
	String areaType = "";
	int areaIndex = 0;
	String sortType = "";
	int sortIndex = 0;
	String keyword = "";
	String title = "";
	boolean filterShown = false;
	int pageNumber = 0;
	/**
	 * Sent as page.size on every request built by loadPage.
	 */
	int pageSize = 10;
	String tag = "";
	ListHeaderView listHeaderView;

	/**
	 * Bundle.getString gives null for a missing key, so only a missing key takes the default: with
	 * no "title" the title becomes "项目列表", but a stored empty string stays empty.
	 */
	private String stringOrDefault(Bundle bundle, String key, String defaultValue) {
		String str;
		if (bundle.getString(key) != null) {
			str = bundle.getString(key);
		} else {
			str = defaultValue;
		}

		return str;
	}

	// Builds the request URL for the given page and reports the active filters
	final void loadPage(int page) {
		// Reset on every call so that parameters from an earlier page do not pile up on the URL.
		url = "http://www.catalog-host.example/app/api/v1/category/index/list";
		// Only non-empty filters are added, always in this order: keyword, categoryId, subTypeId,
		// itemTypeId, areaType, sortType; page and page.size are always added last.
		List params = new ArrayList();
		if (!TextUtils.isEmpty(keyword)) {
			params.add("search_LIKE_itemName=" + keyword);
		}
		if (!TextUtils.isEmpty(categoryId)) {
			params.add("categoryId=" + categoryId);
		}

		if (!TextUtils.isEmpty(subTypeId)) {
			params.add("subTypeId=" + subTypeId);
		}

		if (!TextUtils.isEmpty(itemTypeId)) {
			params.add("itemTypeId=" + itemTypeId);
		}
		if (!TextUtils.isEmpty(areaType)) {
			params.add("areaType=" + areaType);
		}

		if (!TextUtils.isEmpty(sortType)) {
			params.add("sortType=" + sortType);
		}

		params.add("page=" + page);
		params.add("page.size=" + pageSize);

		String filters = "";
		// The first parameter takes "?" and the rest take "&", while filters joins the same
		// strings with ";". With keyword "pump" and page 1, url ends in
		// "?search_LIKE_itemName=pump&page=1&page.size=10" and filters becomes
		// "search_LIKE_itemName=pump;page=1;page.size=10;".
		for (int i = 0; i < params.size(); i++) {
			if (i == 0) {
				url += "?";
			} else {
				url += "&";
			}
			url += (String) params.get(i);
			filters += (String) params.get(i) + ";";
		}

		// Since page and page.size are always present, filters always ends in ";", and this
		// removes it.
		if (filters.endsWith(";")) {
			filters = filters.substring(0, filters.length() - 1);
		}

		UserActionCache.add(new UserAction("28", filters, String.valueOf(System.currentTimeMillis())));
	}

	/**
	 * Updates title and keyword, hides the keyboard, and closes the option list if it is open
	 * before the list refreshes, so the refreshed results are not hidden behind it.
	 */
	final void applySearch(String keywords) {
		title = keywords;
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
		keyword = keywords;
		if (searchListView.getVisibility() == View.VISIBLE) {
			hideFilterList();
		}

		pullRefreshListView.doPullRefreshing(true, 100L);

		UserActionCache.add(new UserAction("27", keywords, String.valueOf(System.currentTimeMillis())));
	}

	/**
	 * Deselects every tab, so no tab stays highlighted once the option list is gone.
	 */
	final void hideFilterList() {
		moneyButton.setSelected(false);
		areaButton.setSelected(false);
		sortButton.setSelected(false);

		if (searchListView.getVisibility() == View.VISIBLE) {
			searchListView.setVisibility(View.GONE);
		}
	}

	/**
	 * Index 0 selects money, 1 area and 2 sort, and all three are cleared first so at most one is
	 * highlighted. Any other index leaves none selected but still passes the index to showOptions
	 * and shows the list.
	 */
	final void selectTab(int idx) {
		moneyButton.setSelected(false);
		areaButton.setSelected(false);
		sortButton.setSelected(false);

		switch (idx) {
		case 0:
			moneyButton.setSelected(true);
			break;
		case 1:
			areaButton.setSelected(true);
			break;
		case 2:
			sortButton.setSelected(true);
			break;
		}

		searchAdapter.showOptions(idx);
		if (searchListView.getVisibility() == View.GONE) {
			searchListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * With no extras at all, every field keeps its initializer, so the title stays "" instead of
	 * taking the default label.
	 */
	private void readIntentExtras() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			categoryId = stringOrDefault(bundle, "type_id", "");
			subTypeId = stringOrDefault(bundle, "sub_type_id", "");
			keyword = stringOrDefault(bundle, "keyword", "");
			title = stringOrDefault(bundle, "title", "项目列表");
		}
	}

	private void bindTitle() {
		leftIcon.setOnClickListener(new SortListBackClickListener(this));
		titleText.setText(title);
	}

	private void bindSearchInput() {
		searchEditText
				.setOnEditorActionListener(new SortListEditorActionListener(this));
	}

	private void bindTabs() {
		moneyButton.setOnClickListener(new MoneyTabClickListener(this));

		areaButton.setOnClickListener(new AreaTabClickListener(this));

		sortButton.setOnClickListener(new SortTabClickListener(this));
	}

	/**
	 * The header is added before the first setAdapter. The loading placeholder adapter is
	 * installed first, and listAdapter is built over resultList without being set on the list
	 * here. Pull and scroll loading are turned off, so only pull-down refresh triggers loading.
	 */
	private void setupList() {
		listHeaderView = new ListHeaderView(this);
		pullRefreshListView.setPullLoadEnabled(false);
		pullRefreshListView.setHasMoreData(false);
		pullRefreshListView.setScrollLoadEnabled(false);
		refreshableListView = (ListView) pullRefreshListView.getRefreshableView();
		refreshableListView.addHeaderView(listHeaderView);
		listHeaderView.initView();
		refreshableListView.setDivider(null);

		loadingAdapter = new NoDataAdapter(this,
				R.drawable.xiaoshang_zm, "正在加载...",
				new LoadingRetryListener(this));

		listAdapter = new ListDataAdapter(this, resultList);
		listAdapter.notifyDataSetChanged();
		pullRefreshListView.setOnRefreshListener(new SortListRefreshListener(this));
		refreshableListView.setAdapter(loadingAdapter);
		pullRefreshListView.doPullRefreshing(true, 500L);

		searchListView.setDivider(null);
		searchListView.setVerticalScrollBarEnabled(false);
		searchAdapter = new SearchResultAdapter(this);
		searchListView.setAdapter(searchAdapter);
	}

	protected void bindViews() {
		leftIcon = (ImageView) findViewById(R.id.title_left_iv);
		titleText = (TextView) findViewById(R.id.title_middle_tv);

		searchEditText = (EditText) findViewById(R.id.sortlist_search_et);

		moneyButton = (PressedLayout) findViewById(R.id.sortlist_money_btn);
		areaButton = (PressedLayout) findViewById(R.id.sortlist_area_btn);
		sortButton = (PressedLayout) findViewById(R.id.sortlist_sort_btn);

		moneyText = (TextView) findViewById(R.id.sortlist_money_tv);
		areaText = (TextView) findViewById(R.id.sortlist_area_tv);
		sortText = (TextView) findViewById(R.id.sortlist_sort_tv);

		contentLayout = (RelativeLayout) findViewById(R.id.sortlist_content_rl);
		pullRefreshListView = (PullToRefreshListView) findViewById(R.id.sortlist_content_ptrlv);

		searchListView = (ListView) findViewById(R.id.sortlist_search_lv);
	}

	/**
	 * Guarded by loaded, so a thread is started only until some other code sets the flag to true.
	 */
	protected void loadInitialData() {
		if (!loaded) {
			Thread thread = new SortListLoadThread(this);
			thread.start();
		}
	}

	protected void setupUi() {
		bindSearchInput();
		bindTabs();
		setupList();
	}

	@SuppressLint("HandlerLeak")
	protected void createHandler() {
		handler = new ListHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_project_sortlist);

		// initFilterData and readIntentExtras run before the views are bound, and bindTitle needs
		// title, which readIntentExtras sets. bindViews must come before bindTitle and setupUi,
		// because both use the views it looks up.
		initFilterData();
		readIntentExtras();
		createHandler();

		bindViews();
		bindTitle();

		// setupUi runs last because setupList starts a pull refresh right away, after the handler
		// and views already exist.
		setupUi();
	}
}
