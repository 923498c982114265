/*
 * Shows the comments of one article and an edit area for posting a comment or replying to one.
 * onCreate reads the article and a popup flag from the launching intent. It then calls bindViews,
 * initEvents and loadComments in that order, because the listeners and list set up in initEvents
 * use the views found by bindViews. Loading runs on worker threads guarded by flags, and
 * replyTarget, null for a plain comment, sets the edit-area title.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.ResizeLinearLayout;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.modules.base.BaseActivity;
import cn.selmezo.sjdp.modules.college.entity.ArticleBean;
import cn.selmezo.sjdp.modules.college.entity.CollegeReplyBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CollegeCommentsActivity extends BaseActivity {

	// 拉起键盘
	private static final String FLAG_POPUP = "1";
	/**
	 * The popup extra is compared with these two values; only "1" posts a delayed message to
	 * scrollHandler once the window first gains focus.
	 */
	private static final String FLAG_NOT_POPUP = "0";

	private String popupFlag = FLAG_NOT_POPUP;

	@SuppressLint("HandlerLeak")
	private Handler scrollHandler = new ScrollHandler(this);

	// 加载更多
	boolean loadingMore = false;

	// 刷新更多评论
	final void loadMoreComments(){
		// Drops a call made while a page load is still flagged as running, so at most one
		// LoadMoreThread is started at a time from here.
		if(loadingMore){
			return;
		}
		loadingMore = true;
		new LoadMoreThread(this).start();
	}

	@SuppressLint("HandlerLeak")
	Handler replyHandler = new ReplyHandler(this);

	// 检查输入内容是否为空
	final boolean isInputValid() {
		boolean valid = false;
		// TextUtils.isEmpty only checks for zero length, so text made only of spaces counts as
		// valid.
		if (TextUtils.isEmpty(editText.getText().toString())) {
			Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
		} else {
			valid = true;
		}
		return valid;
	}

	// 发表评论文章
	ArticleBean article;
	// 所有评论
	List comments = new ArrayList();

	private ListView listView;

	int pageSize = 20;
	int page = 0;

	boolean loadingComments = false;

	boolean firstLoaded = false;

	@SuppressLint("HandlerLeak")
	Handler commentsHandler = new CommentsHandler(this);

	// 当前选中的评论
	int selectedIndex = -1;
	// 评论类
	List replyList = new ArrayList();
	private ImageView okIv;
	private ImageView closeIv;
	private TextView titleTv;

	// 刷新用的时间格式
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	private String formatTime(long timestampMills) {
		// Zero stands for no time and gives an empty label instead of the epoch date; any other
		// value is shown as month-day hour:minute in the device time zone.
		if (0 == timestampMills) {
			return "";
		}
		return dateFormat.format(new Date(timestampMills));
	}

	// 刷新最后更新任时间
	private void updateRefreshTime(PullToRefreshListView listView) {
		listView.setLastUpdatedLabel(formatTime(System.currentTimeMillis()));
	}

	private void startReply(CollegeReplyBean reply) {
		// The keyboard is hidden first and then toggled, and toggling a hidden keyboard brings it
		// up, so the reply starts with the keyboard showing.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(resizeLayout.getWindowToken(), 0);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		replyTarget = reply;
		updateReplyHint();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_college_reply_list);
		popupFlag = getIntent().getStringExtra("popup");
		article = (ArticleBean) getIntent().getSerializableExtra("ArticleBean");
		// Without an article there is nothing to show, so the screen closes with the slide-out
		// animation and returns before any view is bound or any load is started.
		if (null == article) {
			Toast.makeText(this, "参数出错", Toast.LENGTH_SHORT).show();
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return;
		}
		bindViews();
		initEvents();
		loadComments();
	}

	protected void bindViews() {
		resizeLayout = (ResizeLinearLayout) findViewById(R.id.college_reply_main_rll);
		backIv = (ImageView) findViewById(R.id.college_reply_top_back_iv);
		sendTv = (TextView) findViewById(R.id.college_reply_top_send_tv);
		refreshListView = (PullToRefreshListView) findViewById(R.id.college_reply_ptrlv);
		editLayout = (LinearLayout) findViewById(R.id.college_reply_edit_ll);
		closeIv = (ImageView) findViewById(R.id.college_reply_edit_close_iv);
		okIv = (ImageView) findViewById(R.id.college_reply_edit_ok_iv);
		titleTv = (TextView) findViewById(R.id.college_reply_edit_title_iv);
		editText = (EditText) findViewById(R.id.college_reply_edit_et);
	}

	CollegeReplyBean clickedReply;

	// 加载评论
	@SuppressLint("HandlerLeak")
	protected void loadComments() {
		// Same single-flight guard as loadMoreComments, using loadingComments as the flag.
		if (loadingComments) {
			return;
		}
		loadingComments = true;
		new LoadCommentsThread(this).start();
	}

	private void initList() {
		// Pull-down refresh is off and scroll loading is on, so further pages come from scrolling
		// to the end of the list through the refresh listener.
		refreshListView.setPullRefreshEnabled(false);
		refreshListView.setScrollLoadEnabled(true);
		refreshListView.setOnRefreshListener(new CommentsRefreshListener(this));
		listView = refreshListView.getRefreshableView();
		listView.setDivider(null);
		adapter = new CommentsAdapter(this);
		listView.setAdapter(adapter);
	}

	private void initClickListeners() {
		closeIv.setOnClickListener(new CloseEditClickListener(this));

		okIv.setOnClickListener(new OkEditClickListener(this));

		// replyTarget is still null at this point, so the first title shown is the plain comment
		// one.
		updateReplyHint();
	}

	private ResizeLinearLayout resizeLayout;
	private ImageView backIv;
	TextView sendTv;
	PullToRefreshListView refreshListView;
	LinearLayout editLayout;
	EditText editText;

	// 更新回复提示
	final void updateReplyHint() {
		String title = "回帖";
		if (null != replyTarget) {
			title = "回复  " + replyTarget.name;
		}
		titleTv.setText(title);
		editText.requestFocus();
	}

	// 隐藏键盘并清空回复
	final void resetReply() {
		// 隐藏键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(resizeLayout.getWindowToken(), 0);
		// Clearing replyTarget means the next updateReplyHint shows the plain comment title again.
		replyTarget = null;
		editText.setText("");
	}

	protected void initEvents() {
		resizeLayout.setOnCompressListener(new ReplyCompressListener(this));
		sendTv.setOnClickListener(new SendClickListener(this));
		backIv.setOnClickListener(new BackClickListener(this));

		initList();
		initClickListeners();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs at most once per activity instance: the flag is reset right after posting the 500
		// ms delayed message, so later focus changes do not repeat it.
		if (hasFocus && FLAG_POPUP.equals(popupFlag)) {
			scrollHandler.sendEmptyMessageDelayed(0, 500);
			popupFlag = FLAG_NOT_POPUP;
		}
	}

	@Override
	protected void hideKeyboard() {
		super.hideKeyboard();
		// 隐藏键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Any attached view's window token identifies the window, so the back button's token is
		// enough to close the keyboard.
		imm.hideSoftInputFromWindow(backIv.getWindowToken(), 0);
	}

	// 评论或回复信息
	CollegeReplyBean replyTarget;
	CommentsAdapter adapter;
	
}
