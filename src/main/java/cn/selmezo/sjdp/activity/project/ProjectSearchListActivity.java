/*
 * Shows project search results, with an optional filter bar whose three buttons open an animated
 * drop-down list. onCreate reads the extras, creates the handlers, finds the views, builds the
 * drop-down, wires the loading views and the title, and then shows loading state 2. That order
 * matters because each later step uses views or fields set by an earlier one. Worker threads
 * started by requestData and loadProjects fetch the results, and refreshUi then chooses between
 * showList and a loading-view state. The flag extra decides whether the filter bar and the
 * search-count header appear and whether scrolling loads more.
 */
package cn.selmezo.sjdp.activity.project;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.entity.ProjectBean;
import cn.selmezo.sjdp.entity.SearchProjectBean;
import cn.selmezo.sjdp.widget.LoadingView;
import cn.selmezo.sjdp.widget.PressedLayout;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按方式和条件搜索项目（搜索结果列表）
 */
public class ProjectSearchListActivity extends SwipeBackActivity {

	RelativeLayout popupLayout;
	ListView popupList; // 下拉列表
	private SearchLabelAdapter popupAdapter; // 下拉列表项
	private int statusBarHeight; // 状态栏高度
	private RelativeLayout overlayLayout;// 遮罩层
	private PressedLayout categoryLayout;// 类别选择
	private PressedLayout moneyLayout; // 资金来源
	private PressedLayout groupLayout;// 模式选择

	private TextView headerText;/* 提示信息 */
	Dialog dialog; // 弹出框
	SearchProjectBean searchBean;
	ProjectSearchAdapter listAdapter;/* 搜索结果列表适配器 */
	ProjectBean projectBean;
	Handler workerHandler;/* 子线程的消息处理 */
	private RelativeLayout rootLayout;
	private ImageView backImage;/* 返回按钮 */
	private TextView titleText;/* 标题 */
	ListView listView;/* 搜索结果列表 */
	List projects; /* 搜索结果集合 */
	LoadingView loadingView, footerLoadingView; // 加载状态页，列表底部的加载页
	/**
	 * Comes from the "flag" extra and defaults to 0. Values 1 to 4 show the filter bar and the
	 * header text; 6 to 8 turn off load-more.
	 */
	int flag = 0;/* 跳转类别flag */
	String message = "";/* 传递数据用的带参数 */
	int selectedCategory = 0;/* 项目类别被选择值 */
	String name = "";/* 标题之名称 */
	/**
	 * Cleared in readIntentExtras when flag is 6, 7 or 8. When false, showList hides the footer and
	 * attaches no scroll listener.
	 */
	private boolean loadMoreEnabled = true;/* 加载更多可用 */
	List popupItems = new ArrayList();/* pop菜单数据 */
	/**
	 * showPopup and hidePopup ignore every request while this is true. Neither method sets it; the
	 * animator listeners they create get this activity.
	 */
	boolean animating = false;/* 动画实行标志 */
	/**
	 * Holds the filter button the drop-down last responded to, so tapping the same button again
	 * closes the list.
	 */
	View anchorView = null;/* 当前下拉列表对应的按钮 */
	List cachedItems = new ArrayList();
	boolean loading = false;/* 加载标志 */
	/**
	 * Keeps showList from adding the footer a second time when it runs again.
	 */
	boolean footerAdded = false;/* 底部加载页是否已添加 */
	Handler uiHandler = new ProjectSearchDeleteHandler(this);

	// 显示下拉列表（参数提供下拉列表集合和位置）
	final void showPopup(List list, View view) {
		// Selection is cleared on all three buttons first. When the list is switched to another
		// button, the tapped one is selected again below.
		moneyLayout.setSelected(false);
		groupLayout.setSelected(false);
		categoryLayout.setSelected(false);
		// While an animation runs the whole call is ignored, and anchorView is not updated either.
		if (popupLayout != null && popupItems != null && popupAdapter != null
				&& popupList != null && !animating) {
			if (popupLayout.getVisibility() == View.GONE) {
				popupItems.clear();
				// 获取初始化的下拉项
				popupItems.addAll(list);
				Collections.sort(popupItems);
				popupAdapter.notifyDataSetChanged();

				// The list is placed just below the tapped button: with the button's bottom at 300
				// px and a 75 px status bar, topMargin is 225. The overlay covers the area from
				// the layout's top down to the button's top. Pivot 0 makes the list grow downward.
				Rect rect = new Rect();
				view.getGlobalVisibleRect(rect);
				((RelativeLayout.LayoutParams) popupList.getLayoutParams()).topMargin = rect.bottom
						- statusBarHeight;
				ViewHelper.setPivotY(popupList, 0.f);
				overlayLayout.getLayoutParams().height = rect.top
						- statusBarHeight;

				ObjectAnimator animator = ObjectAnimator.ofFloat(popupList,
						"scaleY", 0.f, 1.f);
				animator.addListener(new ProjectSearchShowAnimatorListener(this, view));
				animator.setDuration(300);
				animator.start();
			} else if (anchorView == view) {
				hidePopup();
			} else {
				view.setSelected(true);
				popupItems.clear();
				popupItems.addAll(list);
				popupAdapter.notifyDataSetChanged();
			}
			anchorView = view;
		}
	}

	// 隐藏下拉列表
	final void hidePopup() {
		moneyLayout.setSelected(false);
		groupLayout.setSelected(false);
		categoryLayout.setSelected(false);
		if (popupLayout != null && popupItems != null && popupAdapter != null
				&& popupList != null && !animating) {
			// The items are cleared before the 300 ms shrink starts. If the list is already
			// hidden, nothing happens.
			if (popupLayout.getVisibility() != View.GONE) {
				popupItems.clear();
				ViewHelper.setPivotY(popupList, 0.f);
				ObjectAnimator animator = ObjectAnimator.ofFloat(popupList,
						"scaleY", 1.f, 0.f);
				animator.addListener(new ProjectSearchHideAnimatorListener(this));
				animator.setDuration(300);
				animator.start();
			}
		}
	}

	/**
	 * 获取传递过来的值
	 * <p>
	 * flag--代表类别
	 * <p>
	 * message---代表详细分类（条件）
	 * */
	private void readIntentExtras() {
		// 获取意图数据值
		if (getIntent() != null) {
			// Without a flag extra this is 0, which hides the filter bar and header but keeps
			// load-more.
			flag = getIntent().getIntExtra("flag", 0);
			/* flag 为 6、7、8 时不加载更多 */
			if (flag == 6 || flag == 7
					|| flag == 8) {
				loadMoreEnabled = false;
			}
			// getStringExtra returns null when the extra is missing, so message and name can be
			// null.
			message = getIntent().getStringExtra("message");
		}
		if (getIntent() != null) {
			name = getIntent().getStringExtra("name");/* 点击之项目名称 */
		}
	}

	// 初始化加载画面
	private void setupEmptyAndLoading() {
		// The full-page view and the list footer each get their own click and state listeners. The
		// footer is only attached to the list later, by showList.
		loadingView.noMoreText = "没有匹配的结果";
		loadingView.setOnClickListener(new ProjectSearchLoadClickListener(this));
		loadingView.setOnStateChangeListener(new ProjectSearchLoadListener(this));

		// 列表底部加载更多
		footerLoadingView = new LoadingView(this);
		footerLoadingView.setOnClickListener(new ProjectSearchStateClickListener(this));
		footerLoadingView.setOnStateChangeListener(new ProjectSearchListListener(this));
	}

	// 标题绑定
	private void bindTitle() {
		backImage.setOnClickListener(new ProjectSearchBackClickListener(this));
		titleText.setText(name);
	}

	// 页面显示
	final void showList() {
		int num;
		// 设置显示
		listView.setVisibility(View.VISIBLE);
		listView.setDivider(null);
		loadingView.setState(1);
		loadingView.setVisibility(View.GONE);
		// 底部加载页显示
		if (projects.size() >= 10) {
			if (!footerAdded) {
				listView.addFooterView(footerLoadingView);
				footerAdded = true;
			}
			footerLoadingView.setVisibility(View.VISIBLE);
		}
		// 根据flag修改页面显示
		if (flag == 4
				|| flag == 1
				|| flag == 2
				|| flag == 3) {
			// The header is built and added once; later calls change only its text and visibility.
			if (headerText == null) {
				headerText = new TextView(this);
				headerText.setTextSize(16.f);
				headerText.setGravity(Gravity.CENTER);
				headerText.setPadding(20, 20, 20, 20);
				listView.addHeaderView(headerText);
			}
			if (searchBean == null) {
				headerText.setVisibility(View.GONE);
			} else {
				headerText.setVisibility(View.VISIBLE);
				num = 0;
				// A missing or non-numeric count falls back to 0 without an error. A count of 25
				// shows "有 25 人搜索过 【name】" with 25 in red. A count of 0 shows responddesc instead,
				// or hides the header when that is empty.
				try {
					num = Integer.valueOf(searchBean.getNum());
				} catch (Exception e) {
				}
				if (num != 0) {
					String text = "有 <font color='red'>" + num
							+ "</font> 人搜索过 【" + name + "】";
					headerText.setText(Html.fromHtml(text));
				} else {
					if (searchBean.getResponddesc() == null
							|| "".equals(searchBean.getResponddesc())) {
						headerText.setVisibility(View.GONE);
					} else {
						headerText.setText(searchBean.getResponddesc());
					}
				}
			}
		} else {
			((View) categoryLayout.getParent()).setVisibility(View.GONE);
		}
		// A new adapter is set on every call, so the list rebinds from projects.
		listAdapter = new ProjectSearchAdapter(this);
		listView.setAdapter(listAdapter);
		// ListView滚动加载数据
		if (loadMoreEnabled) {
			listView.setOnScrollListener(new ProjectSearchScrollListener(this));
		} else {
			footerLoadingView.setVisibility(View.GONE);
		}
	}

	public void isSwipeRight() {
		// Flags outside 1 to 4 hide the whole filter bar, which is the parent of the three
		// buttons.
		if (flag != 4
				&& flag != 1
				&& flag != 2
				&& flag != 3) {
			// 所有布局项目隐藏
			((View) categoryLayout.getParent()).setVisibility(View.GONE);
		}

		// 初始化下拉列表
		popupLayout = new RelativeLayout(this);
		// The drop-down is built in code on top of the root layout. Each view's layout params are
		// set after addView because the parent supplies default params on adding.
		rootLayout.addView(popupLayout); // 添加下拉布局
		popupLayout.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
		popupLayout.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
		popupLayout.setVisibility(View.GONE);
		popupItems = new ArrayList();
		popupAdapter = new SearchLabelAdapter(this);
		popupList = new ListView(this);
		popupList.setAdapter(popupAdapter);
		popupList.setDivider(new ColorDrawable(0xffd8d8d8));
		popupList.setDividerHeight(DisplayUtil.dpToPx(this, 1.0f));
		popupLayout.addView(popupList);
		popupList.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
		popupList.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
		popupList.setBackgroundColor(Color.WHITE);
		popupList.setVisibility(View.GONE);
		overlayLayout = new RelativeLayout(this);
		// Taps on the overlay go to ProjectSearchActionClickListener. Its 500 px height is
		// replaced each time showPopup opens the list.
		overlayLayout.setOnClickListener(new ProjectSearchActionClickListener(this));
		popupLayout.addView(overlayLayout);
		overlayLayout.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
		overlayLayout.getLayoutParams().height = 500;
		statusBarHeight = DisplayUtil.getStatusBarHeight(this);
		categoryLayout.setOnClickListener(new ProjectSearchCategoryClickListener(this));
		moneyLayout.setOnClickListener(new ProjectSearchTypeClickListener(this));
		groupLayout.setOnClickListener(new ProjectSearchModeClickListener(this));
	}

	/**
	 * Creates the handler for result messages and the one for load-more work. onCreate calls this
	 * first, before any load can be started.
	 */
	protected void isSwipeLeft() {
		handler = new ProjectSearchResultHandler(this);

		// 子线程的消息处理
		workerHandler = new ProjectSearchLoadMoreHandler(this);

	}

	protected void findViews() {
		// 布局
		rootLayout = (RelativeLayout) findViewById(R.id.label_list_main_rl);
		// 标题
		backImage = (ImageView) findViewById(R.id.label_list_top_back_iv);
		titleText = (TextView) findViewById(R.id.label_list_top_title_tv);
		// 结果显示
		listView = (ListView) findViewById(R.id.label_list_content_lv);
		loadingView = (LoadingView) findViewById(R.id.label_list_adv);
		// 类别选择
		categoryLayout = (PressedLayout) findViewById(R.id.findproject_header_catagory_pl);
		moneyLayout = (PressedLayout) findViewById(R.id.findproject_header_money_pl);
		groupLayout = (PressedLayout) findViewById(R.id.findproject_header_group_pl);
	}

	// 加载下一页数据
	protected void loadProjects() {
		new ProjectSearchLoadThread(this).start();
	}

	/*
	 * 运行加载列表数据线程
	 */
	protected void requestData() {
		// A load that is already in progress only triggers a toast. loadProjects has no such
		// check.
		if (loading) {
			Toast.makeText(this, "正在加载数据", Toast.LENGTH_SHORT).show();
			return;
		}
		/* 运行子线程 */
		new ProjectSearchInitThread(this).start();
	}

	/*
	 * 根据加载结果刷新页面
	 */
	protected void refreshUi() {
		// Any open drop-down is closed first so that it does not cover the new results.
		hidePopup();
		titleText.setText(name);/* 设置点击名称 */
		// A null list gives state 4 and, for flags outside 1 to 4, also hides the filter bar. An
		// empty list gives state 3.
		if (projects == null) {
			// 隐藏筛选按钮
			if (flag != 4
					&& flag != 1
					&& flag != 2
					&& flag != 3) {
				((View) categoryLayout.getParent()).setVisibility(View.GONE);
			}
			loadingView.setState(4);
		} else if (projects.size() > 0) {
			showList();
		} else if (projects.size() < 1) {
			loadingView.setState(3);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_project_search_list);
		readIntentExtras();/* 读取意图参数 */
		isSwipeLeft();/* 初始化消息处理 */
		findViews();/* 控件查找 */
		isSwipeRight();/* 下拉列表事件处理 */
		setupEmptyAndLoading();/* 设置空与加载状态 */
		bindTitle();/* 整个标题绑定事件 */
		loadingView.setState(2);/* 加载状态显示 */
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// Back closes an open drop-down and consumes the key instead of leaving the screen.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupLayout != null
				&& popupLayout.getVisibility() != View.GONE) {
			hidePopup();
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}
}
