/*
 * Shows the user's message comments whose type is "2" in a pull-to-refresh list, with a comment
 * box at the bottom. onCreate binds the views and reads the MyMessageCommentBean extra. It then
 * sets up the list and starts the first refresh, creates the load handler, opens the DAO, and
 * calls bindKeyboardLayout. That static helper is also used by MyForumMessageCommentActivity. The
 * first loadData call starts a CommentLoadThread; later calls only end the refresh animations.
 * replyTarget decides between a plain post and a reply, which updateHint shows as the hint.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.NoDataAdapter;
import cn.selmezo.sjdp.storage.DatabaseHelper;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.entity.BBSReplyBean;
import cn.selmezo.sjdp.entity.MyMessageCommentBean;
import cn.selmezo.sjdp.entity.ProjectReplyBean;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MyMessageCommentActivity extends SwipeBackActivity {
	MyMessageCommentBean commentBean;
	NoDataAdapter loadingAdapter;
	ListView listView;
	Handler loadHandler;
	private ImageView backButton;
	private TextView titleText;
	LinearLayout bottomGroup;
	EditText commentEdit;
	private Button sendButton;
	Button editButton;
	MyMessageCommentBean replyTarget;
	BBSReplyBean bbsReply;
	/**
	 * Unlike the forum screen, this screen also holds a project reply bean besides the forum one.
	 */
	ProjectReplyBean projectReply;

	public PullToRefreshListView refreshView;
	public CommentAdapter commentAdapter;
	MyMessageCommentBean messageBean;
	Dao dao;

	List allMessages = new ArrayList();
	List projectMessages = new ArrayList();
	boolean firstLoad = true;
	boolean loading = false;
	boolean hasMore = true;
	int pageIndex = 0;
	int pageSize = 10;
	/**
	 * Set by the first loadData call. While it is true, loadData ends the pull animations instead
	 * of starting another thread.
	 */
	boolean loadStarted = false;
	boolean refreshing = false;
	String lastMessage = "";
	String draftText = "";

	@SuppressLint("HandlerLeak")
	Handler mainHandler = new CommentMainHandler(this);

	boolean keyboardShown = false;

	@SuppressLint("HandlerLeak")
	Handler replyHandler = new CommentReplyHandler(this);

	/**
	 * Static so the forum comment screen can share it. Both screens take bottomGroup from the same
	 * id looked up here, so in both cases the two arguments refer to one view.
	 */
	public static void bindKeyboardLayout(Activity parentActivity,
			LinearLayout bottomGroup, EditText commentEdit, Button sendButton) {

		LinearLayout rootView = (LinearLayout) parentActivity
				.findViewById(R.id.message_bottom_group);
		// A global layout listener fires on each layout pass of the tree, including when the soft
		// keyboard resizes the window.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new KeyboardLayoutListener(rootView, bottomGroup));

		// The watcher receives both the edit text and the send button, so it can tie the button to
		// the typed text.
		commentEdit.addTextChangedListener(new CommentTextWatcher(commentEdit,
				sendButton));
	}

	final void showReplyBox(MyMessageCommentBean targetBean) {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.commentEdit.getWindowToken(), 0);
		// The keyboard is hidden first, then the soft input is toggled so it opens again for the
		// new reply target.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		replyTarget = targetBean;
		updateHint();
	}

	/**
	 * 初始化数据库对象
	 */
	private void loadDao() {
		try {
			// On a SQLException dao stays null and only the stack trace is printed.
			this.dao = DatabaseHelper.getInstance(this).getCollectDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	final void hideReplyBox() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.commentEdit.getWindowToken(), 0);
		replyTarget = null;

	}

	final void updateHint() {
		String hint = "回帖";
		if (replyTarget != null) {
			// Example: a target whose huname is "abc" yields "回复  abc". A null target keeps "回帖".
			hint = "回复  " + replyTarget.huname;
		}

		commentEdit.setHint(hint);
		commentEdit.requestFocus();
		commentEdit.findFocus();
	}

	final void filterProjectMessages() {
		// Appends entries of type "2" in their original order without clearing projectMessages
		// first. A null type would throw on equals.
		for (int i = 0; i < allMessages.size(); i++) {
			if (((MyMessageCommentBean) allMessages.get(i)).getType().equals(
					"2")) {
				this.projectMessages.add(allMessages.get(i));
			}
		}
	}

	protected void initListView() {


		this.titleText.setText("项目消息");
		backButton.setOnClickListener(new CommentBackListener(this));
		this.refreshView.setPullLoadEnabled(false);
		this.refreshView.setScrollLoadEnabled(true);
		// The ListView must come from the refresh view before the divider and adapter calls below
		// use it.
		this.listView = (ListView) this.refreshView.getRefreshableView();
		this.listView.setDivider(null);
		this.commentAdapter = new CommentAdapter(this);
		this.commentAdapter.notifyDataSetChanged();
		this.refreshView
				.setOnRefreshListener(new CommentRefreshListener(this));
		// 初始化加载适配器
		loadingAdapter = new NoDataAdapter(this, R.drawable.xiaoshang_zm, "加载中...",
				new CommentLoadListener(this));

		// The loading placeholder is attached here. commentAdapter is only created above.
		listView.setAdapter(loadingAdapter);
		refreshView.doPullRefreshing(true, 500L);
		sendButton.setOnClickListener(new CommentSendListener(this));
		editButton.setOnClickListener(new CommentEditListener(this));
	}

	protected void loadData() {

		if (!loadStarted) {
			loadStarted = true;
			new CommentLoadThread(this).start();
		} else {
			// Without these calls the refresh view would stay in its loading state when no thread
			// is started.
			refreshView.onPullDownRefreshComplete();
			refreshView.onPullUpRefreshComplete();
		}
	}

	@SuppressLint("HandlerLeak")
	protected void initHandler() {
		loadHandler = new CommentLoadHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_my_message_comment);
		this.refreshView = (PullToRefreshListView) findViewById(R.id.my_message_comment_list);
		this.backButton = (ImageView) findViewById(R.id.return_Btn);
		this.titleText = (TextView) findViewById(R.id.comment_title);
		this.bottomGroup = (LinearLayout) findViewById(R.id.message_bottom_group);
		this.commentEdit = (EditText) findViewById(R.id.message_comment_text);
		this.sendButton = (Button) findViewById(R.id.message_send_btn);
		this.editButton = (Button) findViewById(R.id.edit_bt);

		// Null when the intent has no such extra. It is read before initListView starts the first
		// refresh.
		this.messageBean = (MyMessageCommentBean) this.getIntent()
				.getSerializableExtra("MyMessageCommentBean");

		this.initListView();
		this.initHandler();
		this.loadDao();

		// Called last, after every bottom-bar view has been found.
		bindKeyboardLayout(this, bottomGroup, commentEdit, sendButton);
	}
}
