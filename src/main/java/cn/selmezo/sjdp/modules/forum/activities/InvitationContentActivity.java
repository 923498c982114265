/*
 * Shows one forum post: the header with the post body, and below it a paged list of replies with a
 * reply bar. The post id, title and date come from the launching intent. Detail, header and reply
 * loads each run on their own task thread and report back through handlers; the loadingDetail and
 * loadingReplies flags keep a second task of the same kind from starting while one is in flight.
 * The screen starts with the loading view shown and the list and reply bar hidden. The static
 * replyTarget records which reply is being answered, and clearing it sets the hint back to
 * replying to the original poster.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.LoadingView;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.modules.forum.ForumSettings;
import cn.selmezo.sjdp.modules.forum.activities.otheruser.OtherUserActivity;
import cn.selmezo.sjdp.modules.forum.entity.BBSReplyBean;
import cn.selmezo.sjdp.modules.forum.widget.ForumSendBottomWidget;
import cn.selmezo.sjdp.modules.forum.widget.InvitationHeaderWidget;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子内容界面
 * 
 * 
 */
public class InvitationContentActivity extends SwipeBackActivity {

	/**
	 * Static, so one handler is shared by every instance of this screen.
	 */
	public static Handler sharedHandler = new SharedHandler();

	/*标题list*/
	PullToRefreshListView refreshList;
	private ListView listView;
	/*返回按钮*/
	private ImageView returnButton;
	/*分享按钮*/
	private ImageView shareButton;
	/*收藏*/
	ImageView collectButton;

	LoadingView loadingView;
	@SuppressLint("HandlerLeak")
	Handler loadHandler = new LoadHandler(this);

	/*详情请求的异步*/
	@SuppressLint("HandlerLeak")
	Handler detailHandler = new DetailHandler(this);
	/*回复列表*/
	List replyItems = new ArrayList();

	BBSReplyBean selectedReply;

	final void openUserProfile(BBSReplyBean bean){
		// A null anonymity value counts as "" and so as not anonymous; only "1" skips opening the
		// profile.
		String anonymity = bean.getAnonymity() == null ? ""
				: bean.getAnonymity();
		//判断是否是匿名回复
		if(!anonymity.equals("1")){
			Intent tInt = new Intent(InvitationContentActivity.this,
					OtherUserActivity.class);
			// A null user id or portrait is sent as "", but the user name may be sent as null.
			String userId = bean.getUserId() == null ? ""
					: bean.getUserId();
			String portrait = bean.getPortrait() == null ? ""
					: bean.getPortrait();
			String userName = bean.getUserName();
			tInt.putExtra("Riv", portrait);
			tInt.putExtra("name", userName);
			tInt.putExtra("id", userId);
			startActivity(tInt);
			overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
		}
	}

	/**
	 * 加载动画的初始化
	 */
	private void initLoadingView() {
		loadingView.setOnClickListener(new LoadingRetryListener(this));
		loadingView.setOnStateChangeListener(new LoadingStateListener(this));
		loadingView.setState(2);
	}

	/**
	 * 提示登陆
	 */
	final void showLoginDialog() {
		final Dialog dialog = new AlertDialog.Builder(this)
				.setMessage("请先登录")
				.setPositiveButton("登录", new LoginClickListener(this))
				.setNegativeButton("取消", new CancelClickListener(this)).create();
		// The dialog can be dismissed by touching outside it, as well as with the cancel button.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * 加载显示头部信息
	 */

	InvitationHeaderWidget headerWidget;

	/**
	 * 加载头部信息
	 */
	private void loadHeader() {
		new LoadHeaderTask(this).start();
	}

	/*贴子id*/
	String noteId;
	/*贴子标题*/
	String noteTitle;
	/*创建日期*/
	private String createDate;

	/**
	 * 读取外部传入参数
	 */
	private void readIntentExtras() {
		// noteId is null if the extra is missing; it is passed to the header widget, which must
		// exist before setupList adds it to the list.
		noteId = getIntent().getStringExtra("id");
		noteTitle = getIntent().getStringExtra("title");
		createDate = getIntent().getStringExtra("createDate");
		headerWidget = new InvitationHeaderWidget(this);
		headerWidget.setbbsNoteId(noteId);
	}

	/*坐下角的发送按钮*/
	public static ForumSendBottomWidget replySendBar;
	
	/*PullListView上拉加载、刷新回调函数*/
	private void setupList() {
		// Pull-down refresh is off; more replies load only by scrolling to the end.
		refreshList.setPullRefreshEnabled(false);
		refreshList.setScrollLoadEnabled(true);
		refreshList.setOnRefreshListener(new ReplyRefreshListener(this));

		listView = refreshList.getRefreshableView();
		listView.setDivider(null);

		//这里的参数为false，防止点击头部时错误跳转。
		listView.addHeaderView(headerWidget, null, false);
		listAdapter = new ReplyListAdapter(this);
		listView.setAdapter(listAdapter);
		// The guard leaves a detail load that is already running alone instead of starting a
		// second one.
		if (!loadingDetail) {
			loadDetail();
		}
		listView.setOnItemClickListener(new ReplyItemClickListener(this));
	}

	ReplyListAdapter listAdapter;

	/*更换回复文本框 键盘切换状态 */
	final void toggleKeyboard(){
		InputMethodManager ims=(InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Hides the keyboard for the reply field, then toggles the soft input.
		ims.hideSoftInputFromWindow(replySendBar.editText.getWindowToken(), 0);
		ims.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
	}
	final void clearReplyTarget(){
		InputMethodManager ims=(InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
		ims.hideSoftInputFromWindow(replySendBar.editText.getWindowToken(), 0);
		// Clearing the target means the next reply goes to the post itself.
		replyTarget=null;
		replySendBar.setEditHint("回复楼主");
	}

	boolean loadingDetail = false;
	boolean loadingMore = false;
	/**
	 * Paging starts at index 0 with 10 replies per page.
	 */
	int pageIndex = 0;
	int pageSize = 10;

	/*回复列表List*/
	List replyList = new ArrayList();

	/**
	 * 获取回复列表数据
	 */
	final void loadReplies() {
		if (!loadingReplies) {
			loadingReplies = true;
			new LoadRepliesTask(this).start();
		}
	}

	/*回复的异步handler*/
	@SuppressLint("HandlerLeak")
	Handler replyHandler = new ReplyHandler(this);

	/*异步回复状态控制*/
	boolean loadingReplies = false;
	
	/*回复的简单数据bean*/
	static BBSReplyBean replyTarget;

	/*子控件捕捉*/
	protected void initViews() {
		refreshList = (PullToRefreshListView) findViewById(R.id.forum_invi_content_list);
		returnButton = (ImageView) findViewById(R.id.returnBtn);
		collectButton=(ImageView) findViewById(R.id.forum_collect);
		shareButton=(ImageView) findViewById(R.id.forum_share);
		replySendBar=(ForumSendBottomWidget)findViewById(R.id.forum_send_bottom_group);
		loadingView = (LoadingView) findViewById(R.id.Invitation_detail_load_lv);
	}

	/*里表项的额外data*/
	JSONObject extraJson;

	/*控件事件监听、初始下载更新*/
	protected void setupViews() {
		// readIntentExtras must run before setupList, which adds the header widget, and setupList
		// must run before the scroll listener is set, since it assigns listView.
		readIntentExtras();
		setupList();
		initLoadingView();
		loadingView.setVisibility(View.VISIBLE);
		refreshList.setVisibility(View.GONE);
		replySendBar.setVisibility(View.GONE);
		replyTarget=null;
		replySendBar.setEditHint("回复楼主");
		//标记更新
		ForumSettings.needsRefresh = true;
		returnButton.setOnTouchListener(new ListTouchListener(this));
		ScrollListener scrollListener = new ScrollListener(this);
		listView.setOnScrollListener(scrollListener);
		replySendBar.sendButton.setOnClickListener(new SendReplyListener(this));
		loadHeader();
		collectButton.setOnClickListener(new CollectClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));

	}

	/**
	 * 加载帖子详情
	 */
	protected void loadDetail() {
		if (!loadingDetail) {
			loadingDetail = true;
			new LoadDetailTask(this).start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.forum_invitation_content);
		initViews();
		setupViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// replySendBar is static and may have been overwritten by another instance of this screen,
		// so it is bound again to this instance's view.
		replySendBar = (ForumSendBottomWidget) findViewById(R.id.forum_send_bottom_group);
		headerWidget.refresh();
	}

}
