/*
 * Shows the user's message comments whose type is "1" in a pull-to-refresh list, with a comment
 * box at the bottom. onCreate binds every view and reads the MyMessageCommentBean extra. It then
 * sets up the list and starts the first refresh, creates the load handler, opens the DAO, and
 * finally reuses MyMessageCommentActivity.bindKeyboardLayout. The first loadData call starts a
 * load thread; later calls only end the refresh animations. replyTarget decides whether the box
 * posts plainly or replies to a named user, which updateHint shows as the hint.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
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

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MyForumMessageCommentActivity extends SwipeBackActivity {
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
	/**
	 * The comment being answered. null means a plain post, and updateHint shows the plain hint.
	 */
	MyMessageCommentBean replyTarget;
	BBSReplyBean bbsReply;

	public PullToRefreshListView refreshView;
	public ForumMessageAdapter forumAdapter;
	MyMessageCommentBean messageBean;	
	/**
	 * Taken from DatabaseHelper's collect DAO. It stays null if opening it threw.
	 */
	Dao dao;

	/**
	 * allMessages holds every loaded entry. forumMessages is filled from it by
	 * filterForumMessages.
	 */
	List allMessages = new ArrayList();
	List forumMessages = new ArrayList();
	boolean firstLoad = true;
	boolean loading = false;
	boolean hasMore = true;
	int pageIndex = 0;
	int pageSize = 10;
	/**
	 * Set by the first loadData call. While it is true, loadData finishes the pull animations
	 * instead of starting a thread.
	 */
	boolean loadStarted = false;
	boolean refreshing = false;
	String lastMessage = "";
	String draftText = "";

	@SuppressLint("HandlerLeak")
	Handler mainHandler = new ForumCommentMainHandler(this);

	boolean keyboardShown = false;

	@SuppressLint("HandlerLeak")
	Handler replyHandler =new ForumCommentReplyHandler (this);
	
	/**
	 * Hides the keyboard for the comment box, then toggles the soft input so it opens again. It
	 * stores the target and refreshes the hint and focus.
	 */
	final void showReplyBox(MyMessageCommentBean targetBean) {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.commentEdit.getWindowToken(), 0);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		replyTarget = targetBean;
		updateHint();
	}

	final void hideReplyBox() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.commentEdit.getWindowToken(), 0);
		// With the target cleared, the next updateHint falls back to the plain post hint.
		replyTarget = null;

	}

	/**
	 * 初始化数据库对象
	 */
	private void loadDao() {
		try {
			this.dao = DatabaseHelper.getInstance(this).getCollectDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	final void updateHint() {
		String hint = "回帖";
		if (replyTarget != null) {
			// Example: a target whose huname is "abc" gives the hint "回复  abc", with two spaces
			// before the name.
			hint = "回复  " + replyTarget.huname;
		}

		commentEdit.setHint(hint);
		commentEdit.requestFocus();
		commentEdit.findFocus();
	}

	final void filterForumMessages() {
		// Appends matches in their original order and does not clear forumMessages first.
		// getType() is called with equals on it, so an entry with a null type would throw.
		for (int i = 0; i < allMessages.size(); i++) {
			if (((MyMessageCommentBean) allMessages.get(i)).getType().equals(
					"1")) {
				this.forumMessages.add(allMessages.get(i));
			}
		}
	}

	protected void initListView() {
		this.titleText.setText("论坛消息");
		backButton.setOnClickListener(new ForumCommentBackListener(this));
		this.refreshView.setPullLoadEnabled(false);
		this.refreshView.setScrollLoadEnabled(true);
		// The ListView must come from the refresh view before the divider and adapter calls below
		// use it.
		this.listView = (ListView) this.refreshView.getRefreshableView();
		this.listView.setDivider(null);
		this.forumAdapter = new ForumMessageAdapter(this);
		this.forumAdapter.notifyDataSetChanged();
		this.refreshView
				.setOnRefreshListener(new ForumCommentRefreshListener(this));
		// 初始化加载适配器
		loadingAdapter = new NoDataAdapter(this, R.drawable.xiaoshang_zm, "加载中...",
				new ForumCommentLoadListener(this));

		// The placeholder adapter is set here. forumAdapter is only created above, not attached.
		listView.setAdapter(loadingAdapter);
		// Starts the first pull refresh through the listener registered just above.
		refreshView.doPullRefreshing(true, 500L);
		sendButton.setOnClickListener(new ForumCommentSendListener(this));
		editButton.setOnClickListener(new ForumCommentEditListener(this));
	}

	protected void loadData() {

		if (!loadStarted) {
			loadStarted = true;
			new ForumCommentLoadThread(this).start();
		} else {
			// Both animations are ended so the list does not stay in its loading state when no
			// thread is started.
			refreshView.onPullDownRefreshComplete();
			refreshView.onPullUpRefreshComplete();
		}
	}

	@SuppressLint("HandlerLeak")
	protected void initHandler() {
		loadHandler = new ForumCommentLoadHandler(this);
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

		// Null if the intent lacks the extra. It is read before initListView starts the first
		// refresh.
		this.messageBean = (MyMessageCommentBean) this.getIntent()
				.getSerializableExtra("MyMessageCommentBean");
		this.initListView();
		this.initHandler();
		this.loadDao();

		
		// The helper looks up R.id.message_bottom_group in this activity, so this layout must
		// contain that id.
		MyMessageCommentActivity.bindKeyboardLayout(this, bottomGroup,
				commentEdit, sendButton);
	}
}
