/*
 * Shows the user's collected items in one list with three tab buttons, and each tab binds its own
 * adapter over the shared collects list. Items come through a local ORMLite Dao. Loading runs on
 * CollectLoadThread, and results come back through handlers, with isSwipeLeft and updateList
 * updating the screen. onCreate must find the views, bind listeners and build the footer before
 * the project tab is clicked, because reloads use that footer.
 */
package cn.selmezo.sjdp.activity.project;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.entity.CollectBean;
import cn.selmezo.sjdp.storage.DatabaseHelper;
import cn.selmezo.sjdp.widget.LoadingView;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends SwipeBackActivity {
	
	private ImageView backView;
	private Button projectTabBtn;
	private Button commentTabBtn;
	private Button invitationTabBtn;
	LoadingView emptyView;
	LoadingView footerLoadingView;
	/**
	 * Rebuilt on every updateList call for whichever tab is active.
	 */
	BaseAdapter listAdapter;
	private ListView contentList;
	CollectBean currentCollect;
	Dialog dialog;
	boolean showProject = true;
	boolean showComment = true;
	List collects = new ArrayList();
	private boolean hasMore = false;
	/**
	 * Set while a CollectLoadThread runs; reloadCollects refuses to start another until it is
	 * cleared.
	 */
	boolean loading = false;
	int pageNum = 1;
	String searchKeyword = "";
	String searchType = "";
	boolean refreshing = false;
	List loadedCollects = new ArrayList();
	/**
	 * Tracks whether footerLoadingView is attached, so the footer is not added twice or removed
	 * when absent.
	 */
	boolean footerAdded = false;

	Handler uiHandler = new CollectHandler(this);
	private Handler loadHandler;
	Dao collectDao;

	private void initDao() {
		try {
			collectDao = DatabaseHelper.getInstance(this).getCollectDao();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}

	private void bindClickListeners() {
		backView.setOnClickListener(new CollectBackListener(this));

		projectTabBtn.setOnClickListener(new CollectOnlineFilterListener(this));

		commentTabBtn.setOnClickListener(new CollectOfflineFilterListener(this));
		
		invitationTabBtn.setOnClickListener(new CollectOfflineFilterRetryListener(this));
	}

	private void initLoadingViews() {
		// 初始化empty状态view
		emptyView.noMoreText = "没有匹配的结果";
		emptyView.setOnClickListener(new CollectStateRetryListener(this));
		emptyView.setOnStateChangeListener(new CollectFilterSelectListener(this));
		// 初始化footer view
		footerLoadingView = new LoadingView(this);
		footerLoadingView.setOnClickListener(new CollectLoadRetryListener(this));
		footerLoadingView.setOnStateChangeListener(new CollectSortSelectListener(this));
	}

	final void updateList() {
		contentList.setVisibility(View.VISIBLE);
		emptyView.setState(1);
		emptyView.setVisibility(View.GONE);
		// 如果显示footer，则加载footer
		if (collects.size() >= 10) {
			if (!footerAdded) {
				contentList.addFooterView(footerLoadingView);
				footerAdded = true;
			}
			footerLoadingView.setVisibility(View.VISIBLE);
		}

		// showProject takes priority over showComment; the invitation adapter is used only when
		// both are false.
		if (showProject) {
			listAdapter = new CollectAdapter(this);
			projectTabBtn.setSelected(true);
			invitationTabBtn.setSelected(false);
			commentTabBtn.setSelected(false);
		} else if (showComment){
			listAdapter = new CollectCommentAdapter(this);
			projectTabBtn.setSelected(false);
			invitationTabBtn.setSelected(false);
			commentTabBtn.setSelected(true);
		} else {
			listAdapter = new CollectInvitationAdapter(this);
			projectTabBtn.setSelected(false);
			invitationTabBtn.setSelected(true);
			commentTabBtn.setSelected(false);
		}
		contentList.setAdapter(listAdapter);
		contentList.setDivider(null);

		// With no more pages the footer is hidden and detached, and footerAdded is reset so a
		// later list can attach it again.
		if (hasMore) {
			contentList.setOnScrollListener(new CollectScrollListener(this));
		} else {
			footerLoadingView.setVisibility(View.GONE);
			contentList.removeFooterView(footerLoadingView);
			footerAdded = false;
		}
	}

	protected void isSwipeRight() {
		backView = (ImageView) findViewById(R.id.project_collect_top_back_iv);
		contentList = (ListView) findViewById(R.id.project_collect_content_lv);
		emptyView = (LoadingView) findViewById(R.id.project_collect_adv);
		projectTabBtn = (Button) findViewById(R.id.project_collect_header_project_btn);
		invitationTabBtn = (Button) findViewById(R.id.project_collect_header_invitation_btn);
		commentTabBtn = (Button) findViewById(R.id.project_collect_header_comment_btn);
	}

	protected void reloadCollects(boolean isOnlineTab) {
		
		// A load starts only if the tapped tab is not already selected and no load is running, so
		// tapping the selected project tab again does nothing. pageNum restarts at 1, and the list
		// is hidden while the footer shows its loading state.
		if ((isOnlineTab ? !projectTabBtn.isSelected() : !commentTabBtn.isSelected() && !invitationTabBtn.isSelected()) && !loading) {
			pageNum = 1;
			loading = true;
			footerLoadingView.setVisibility(View.VISIBLE);
			footerLoadingView.setState(2);
			contentList.setVisibility(View.GONE);
			showProject = isOnlineTab;
			new CollectLoadThread(this).start();
		}
	}

	protected void isSwipeLeft() {
		// A null list sets the empty view to state 4 and an empty one to state 3; a list with
		// items goes to updateList.
		if (collects == null) {
			emptyView.setState(4);
		} else {
			if (collects.size() > 0) {
				updateList();
			} else if (collects.size() < 1) {
				emptyView.setState(3);
			}
		}
	}

	protected void initHandlers() {
		handler = new CollectHandler2(this);
		loadHandler = new CollectHandler3(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_project_collect_list);
		initDao();
		initHandlers();
		isSwipeRight();
		bindClickListeners();
		initLoadingViews();
		// Simulates a tap on the project tab, which runs its CollectOnlineFilterListener. It must
		// come after initLoadingViews, which creates the footer that reloads use.
		projectTabBtn.performClick();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
}
