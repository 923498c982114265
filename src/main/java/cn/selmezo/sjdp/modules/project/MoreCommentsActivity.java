/*
 * Shows a project's comments in a pull-to-refresh list, with an action popup for a picked comment
 * and a reply bar for writing a comment or a reply. onCreate reads the intent, binds views and
 * wires listeners, ending with initListView, which starts the first refresh. popupHolder records
 * the comment the popup was opened for and drives the reply hint. praiseMap and collectMap hold
 * the ids the logged-in user has already praised or collected in the local database, and
 * playPraiseAnimation checks praiseMap before animating. The flags loaded, sending and animating
 * stop the same work from starting twice.
 */
package cn.selmezo.sjdp.modules.project;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.adapter.EmptyView;
import cn.selmezo.sjdp.common.db.DatabaseHelper;
import cn.selmezo.sjdp.common.util.DensityUtil;
import cn.selmezo.sjdp.common.util.UserSession;
import cn.selmezo.sjdp.common.widget.ResizeLinearLayout;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.modules.base.BaseActivity;
import cn.selmezo.sjdp.modules.project.util.LoginUtil;
import cn.selmezo.sjdp.modules.project.entity.CommentBean;
import cn.selmezo.sjdp.modules.project.entity.ProjectDetailBean;
import cn.selmezo.sjdp.modules.project.entity.TotalCommentBean;
import cn.selmezo.sjdp.modules.project.entity.UserCollect;
import cn.selmezo.sjdp.modules.project.entity.UserPraise;
import cn.selmezo.sjdp.modules.useraction.UserActionTracker;

import com.j256.ormlite.dao.Dao;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreCommentsActivity extends BaseActivity{

	RelativeLayout mainLayout;

	private ResizeLinearLayout replyResizeLayout;
	private ImageView backView;
	private TextView titleView;
	private TextView topCommentView;
	PullToRefreshListView refreshListView;
	ListView listView;
	EmptyView loadingHelper;

	CommentAdapter commentAdapter = null;
	List comments = new ArrayList();
	boolean loaded = false;
	
	boolean pendingReload = false;

	//当前页数
	int pageStart = 0;
	int pageSize = 10;

	/**
	 * Raw touch coordinates, overwritten on every dispatched touch event.
	 */
	List pendingComments = new ArrayList();
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new UiHandler(this);
	@SuppressLint("HandlerLeak")
	Handler dataHandler = new DataHandler(this);
	CommentHandler commentHandler;
	boolean sending = false;
	boolean enabled = true;

	TotalCommentBean totalComments = null;
	TotalCommentBean lastTotalComments = null;
	
	boolean animating = false;
	HashMap praiseMap = new HashMap();
	HashMap collectMap = new HashMap();
	
	LinearLayout replyEditLayout;
	private ImageView replyCloseView;
	private ImageView replyOkView;
	private TextView replyTitleView;
	EditText replyEditText;
	
	LinearLayout popupView;
	ImageView popupReplyView;
	ImageView popupPraiseView;
	ImageView popupShareView;
	ImageView popupCollectView;
	ImageView popupCopyView;
	
	//点击弹出框时的所处的项目
	PopupHolder popupHolder = new PopupHolder(this);
	
	private String defaultTitle = "网友点评";
	String projectId = "";
	ProjectDetailBean projectDetail;
	protected String projectIconUrl;
	
	Dao praiseDao, collectDao;
	
	float touchX = 0f , touchY = 0f;
	
	@SuppressWarnings("unchecked")
	@SuppressLint({ "HandlerLeak", "InflateParams" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before setContentView, or the window rejects it.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);	// 去掉标题
		setContentView(R.layout.activity_more_comments);

		initHandler();
		
		// Must run before setupViews so the intent values are set before the list view is built.
		parseIntent();
		
		findViews();
		
		initTitleBar();
		
		initReplyBar();
		
		setupViews();
		
		// Only recorded when the intent's extras carried a project detail.
		if (projectDetail != null) {
			UserActionTracker.record(this, "41", projectDetail.getPrjectid());
		}
	}
	
	@SuppressLint("HandlerLeak")
	protected void initHandler() {
		commentHandler = new CommentHandler(this);
	}
	
	private void parseIntent() {
		if (getIntent() == null) {
			return;
		}
		// When no "pid" extra is present, projectId keeps its empty-string default.
		if (getIntent().getStringExtra("pid") != null) {
			projectId = getIntent().getStringExtra("pid");
		}
		if (getIntent().getExtras() != null) {
			// The extra is cast without a type check, so a value of another type under
			// "project_detail" throws ClassCastException here.
			projectDetail = (ProjectDetailBean)getIntent().getExtras().get("project_detail");
			projectIconUrl = getIntent().getExtras().getString("project_icon_url");
		}
	}
	
	private void initTitleBar() {
		backView.setOnClickListener(new TitleBackListener(this));
		titleView.setText(defaultTitle);
	}
	
	private void initReplyBar() {
		replyOkView.setOnClickListener(new ReplyOkListener(this));
		replyCloseView.setOnClickListener(new ReplyCloseListener(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onResume() {
		super.onResume();
		// Each map is reloaded only while it is empty. Since setupViews calls initDaos, which
		// empties both maps, the first onResume after onCreate always queries the database. A user
		// with no matching rows leaves the map empty, so the query runs again on every resume.
		if (UserSession.isLogin()) {
			if (this.praiseMap == null || this.praiseMap.size() <= 0) {
				praiseMap = new HashMap();
				List myPraises = new ArrayList();
				try {
					praiseDao = DatabaseHelper.getHelper(this).getPraiseDao();
					Map<String, String> pvs = new HashMap<String, String>();
					pvs.put("userId", UserSession.getUserId());
					pvs.put("type", "1");
					// Selects rows matching both the current user id and type "1"; only the ids
					// are kept, as keys with empty values, because callers test membership alone.
					myPraises = praiseDao.queryForFieldValues(pvs);
					if (myPraises != null && myPraises.size() > 0) {
						for (int i = 0; i < myPraises.size(); i++) {
							UserPraise userPraise = (UserPraise)myPraises.get(i);
							praiseMap.put(userPraise.getPraiseId(), "");
						}
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			
			if (this.collectMap == null || this.collectMap.size() <= 0) {
				collectMap = new HashMap();
				List myCollects = new ArrayList();
				try {
					collectDao = DatabaseHelper.getHelper(this).getCollectDao();
					Map<String, String> cvs = new HashMap<String, String>();
					cvs.put("userId", UserSession.getUserId());
					cvs.put("type", "1");
					myCollects = collectDao.queryForFieldValues(cvs);
					if (myCollects != null && myCollects.size() > 0) {
						for (int i = 0; i < myCollects.size(); i++) {
							UserCollect userCollect = (UserCollect)myCollects.get(i);
							collectMap.put(userCollect.getCollectId(), "");
						}
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private void initDaos() {
		// Replaces both caches with empty maps, which forces onResume to refill them.
		praiseMap = new HashMap();
		collectMap = new HashMap();
		try {
			praiseDao = DatabaseHelper.getHelper(this).getPraiseDao();
			collectDao = DatabaseHelper.getHelper(this).getCollectDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Uses mainLayout's window token, so it relies on findViews having run.
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.mainLayout.getWindowToken(),0);	//强制隐藏键盘
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch stores its coordinates and still reaches super, so a tap that closes the
		// popup also reaches the view under it.
		touchX = ev.getRawX();
		touchY = ev.getRawY();
		Rect rect = new Rect();
		// A detached popup reports no visible area, so the rect does not contain the touch and
		// dismissPopup runs but returns false without changing anything.
		popupView.getGlobalVisibleRect(rect);
		if (!rect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
			dismissPopup(true);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        	// Any key, including Back, first closes an open popup and is consumed; the activity
        	// handles the key only when no popup was showing.
        	if (dismissPopup(true)) {
        		return true;
        	}
        return super.onKeyDown(keyCode, event);
	}
	
	protected void loadComments() {
		// Once loaded is true, further calls do nothing.
		if (!loaded) {
			new LoadCommentsTask(this).start();
		}
	}
	
	private boolean dismissPopup(boolean resetHolder) {
		boolean result = false;
		// The popup counts as shown only while attached to a parent, since findViews inflates it
		// without one.
		if (popupView.getParent() != null) {
			((ViewGroup)popupView.getParent()).removeView(popupView);
			if (resetHolder) {
				// A fresh holder clears the chosen comment, so a later reply hint falls back to
				// "回帖".
				resetPopupHolder();
			}
			result = true;
		}
		return result;
	}
	
	//点赞动画，动画结束后由监听器提交点赞
	final void playPraiseAnimation(TextView view, int position, CommentBean bean) {
		// Returns without animating unless the user is logged in, no praise animation is running
		// and this comment's id is not already in praiseMap.
		if (LoginUtil.checkLogin(this) && !animating && !praiseMap.containsKey(bean.getId())) {
			animating = true;
			ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 1.5f});
			ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 1.5f});
			scaleXAnimator.setDuration(200L);
			scaleYAnimator.setDuration(200L);
			// Each scale runs 200 ms from 1.0 to 1.5, then repeats once in reverse back to 1.0, so
			// the pulse lasts 400 ms and ends at normal size.
			scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
			scaleXAnimator.setRepeatCount(1);
			scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
			scaleYAnimator.setRepeatCount(1);
			// A measure pass with spec 0 (unspecified) yields a measured size, so the pivot can be
			// set to the view's centre and it grows in place rather than from its corner.
			view.measure(0, 0);
			ViewHelper.setPivotX(view, view.getMeasuredWidth() / 2);
			ViewHelper.setPivotY(view, view.getMeasuredHeight() / 2);
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(scaleXAnimator).with(scaleYAnimator);
			animatorSet.addListener(new PraiseAnimatorListener(this, view, position, bean));
			animatorSet.start();
		}
	}
	
	private void praiseComment(CommentBean bean) {
		// Checks login again before starting the praise task.
		if (LoginUtil.checkLogin(this)) {
			new PraiseCommentTask(this, bean).start();
		}
	}
	
	@SuppressLint("InflateParams")
	protected void findViews() {
		mainLayout = (RelativeLayout)findViewById(R.id.more_comments_main_rl);
		replyResizeLayout = (ResizeLinearLayout)findViewById(R.id.creator_reply_main_rll);
		backView = (ImageView)findViewById(R.id.more_comments_top_back_iv);
		titleView = (TextView)findViewById(R.id.more_comments_top_title_tv);
		topCommentView = (TextView)findViewById(R.id.more_comments_top_comment_tv);

		refreshListView = (PullToRefreshListView)findViewById(R.id.normal_lv);
		
		replyEditLayout = (LinearLayout)findViewById(R.id.creator_reply_edit_ll);
		replyCloseView = (ImageView)findViewById(R.id.creator_reply_edit_close_iv);
		replyOkView = (ImageView)findViewById(R.id.creator_reply_edit_ok_iv);
		replyTitleView = (TextView)findViewById(R.id.creator_reply_edit_title_iv);
		replyEditText = (EditText)findViewById(R.id.creator_reply_edit_et);

		// Inflated with no parent, so it stays detached until other code adds it to a layout.
		popupView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_comment_popup, null);
		popupShareView = (ImageView)popupView.findViewById(R.id.comment_popup_share_iv);
		popupPraiseView = (ImageView)popupView.findViewById(R.id.comment_popup_praise_iv);
		popupCopyView = (ImageView)popupView.findViewById(R.id.comment_popup_copy_iv);
		popupCollectView = (ImageView)popupView.findViewById(R.id.comment_popup_collect_iv);
		popupReplyView = (ImageView)popupView.findViewById(R.id.comment_popup_repley_iv);
	}
	
	protected void setupViews() {
		
		titleView.setText(defaultTitle + "");
		titleView.setTextColor(getResources().getColorStateList(R.color.blue));
		titleView.setVisibility(View.VISIBLE);
		
		// Resize events from the reply layout reach CompressListener.
		replyResizeLayout.setOnCompressListener(new CompressListener(this));
		topCommentView.setOnClickListener(new CommentItemClickListener(this));
		
		// Called before initListView so the praise and collect caches exist before the adapter is
		// created.
		initDaos();
		
		initListView();
		
		bindPopupListeners();
	}
	
	private void bindPopupListeners() {
		popupShareView.setOnClickListener(new ShareClickListener(this));
		popupPraiseView.setOnClickListener(new PraiseClickListener(this));
		popupReplyView.setOnClickListener(new ReplyClickListener(this));
		// The collect button is hidden, but its listener is still bound and would work if it were
		// shown.
		popupCollectView.setVisibility(View.GONE);
		popupCollectView.setOnClickListener(new CollectClickListener(this));
		popupCopyView.setOnClickListener(new CopyClickListener(this));
	}
	
	final void resetPopupHolder() {
		popupHolder = new PopupHolder(this);
	}
	
	final void showReplyInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard state, so hiding it first makes the toggle always
		// open it.
		imm.hideSoftInputFromWindow(this.mainLayout.getWindowToken(),0);	//强制隐藏键盘
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);	//强制显示键盘
		updateReplyHint();
	}
	
	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.mainLayout.getWindowToken(),0);	//强制隐藏键盘
	}
	
	final void updateReplyHint() {
		String hint = "";
		// The hint names the user only when both the comment and its user name are set in
		// popupHolder, e.g. "回复  " followed by the user name; otherwise it shows "回帖".
		if (popupHolder.comment == null || popupHolder.userName == null) {
			hint = "回帖";
		} else {
			hint = "回复  " + popupHolder.userName;
		}
		replyTitleView.setText(hint);
		replyEditText.requestFocus();
	}
	
	final boolean isContentValid() {
		// Text is trimmed first, so input of only spaces counts as empty and shows the warning
		// toast.
		String content = replyEditText.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
	
	final void sendComment() {
		// The sending flag blocks a second send while one is still running; this method never
		// clears it.
		if (sending) {
			return;
		}
		Toast.makeText(this, "正在发送评论", Toast.LENGTH_SHORT).show();
		sending = true;
		new SendCommentTask(this).start();
	}
	
	private void initListView() {
		//禁用加载更多
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(false);
		listView = refreshListView.getRefreshableView();
		
		listView.setDivider(new ColorDrawable(0xffd8d8d8));
		listView.setDividerHeight(DensityUtil.dip2px(this, 1.0f));
		listView.setVisibility(View.VISIBLE);
		
		commentAdapter = new CommentAdapter(this);
		// The comment adapter is attached first and then replaced by loadingHelper below, so the
		// loading view is shown until other code attaches the adapter again.
		listView.setAdapter(commentAdapter);
		listView.setDivider(null);
		
		commentAdapter.notifyDataSetChanged();
		listView.setOnTouchListener(new ListTouchListener(this));
		refreshListView.setOnRefreshListener(new RefreshListener(this));		//下拉刷新监听器

		// The loading view uses LoadingRetryListener for its retry action.
		loadingHelper = new EmptyView(this, R.drawable.xiaoshang_zm, "正在加载...", new LoadingRetryListener(this));
		// Replacing the adapter here means the comment list stays hidden behind the loading view.
		listView.setAdapter(loadingHelper);
		//设置正在加载时显示（“空”视图等其他视图显示之后需要重新调用）
		refreshListView.startRefresh(true, 500L);
	}

}
