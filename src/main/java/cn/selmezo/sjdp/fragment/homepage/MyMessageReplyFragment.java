/*
 * Shows the user's reply messages in a pull-to-refresh list and lets the user answer one through
 * an edit bar that belongs to the hosting MyMessageActivity layout. onCreateView finds the list in
 * its own layout and the edit-bar views in the activity; initList then wires the listeners and the
 * empty-state adapter and starts the first pull refresh. Loading runs in MessageLoadThread,
 * guarded by the loading flag, and handler objects apply the results back to the shared lists and
 * flags.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.MyMessageActivity;
import cn.selmezo.sjdp.adapter.NoDataAdapter;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.storage.DatabaseHelper;
import cn.selmezo.sjdp.entity.BBSReplyBean;
import cn.selmezo.sjdp.entity.MyMessageCommentBean;
import cn.selmezo.sjdp.entity.ProjectReplyBean;
import cn.selmezo.sjdp.widget.ResizeLinearLayout;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息：回复列表 Fragment
 */
public class MyMessageReplyFragment extends MenuVisibleFragment {

	/**
	 * Fragment 根视图
	 */
	private View rootView;

	public PullToRefreshListView listView;

	ListView refreshableListView; // 可以下拉刷新的listView

	/**
	 * Both lists are shared with the handlers; DeleteReplyHandler removes deleted entries from
	 * comments.
	 */
	List replies = new ArrayList();
	List comments = new ArrayList();

	public MyMessageAdapter listAdapter;

	Handler messageHandler;
	NoDataAdapter emptyAdapter;
	MyMessageActivity activity;
	Dao dao;
	boolean deleting = false;

	boolean firstLoad = true; // 是否是第一次加载

	int pageIndex = 0; // 页码
	int pageSize = 10; // 页容量
	boolean loading = false; // 是否正在加载数据
	boolean operating = false; // 是否正在操作，用以防止重复操作
	String filterText = ""; // 筛选条件
	String filterValue = ""; // 筛选值。

	Button editButton; // 编辑按钮
	Button finishButton; // 完成按钮

	LinearLayout editLayout; // 用于编辑评论的布局
	private ImageView okView;
	private ImageView closeView;
	private TextView titleView;
	MyMessageCommentBean replyTarget; // 回复目标
	BBSReplyBean bbsReplyBean; // 论坛回复信息
	ProjectReplyBean projectReplyBean; // 项目回复信息
	MyMessageCommentBean commentBean; // 评论信息
	EditText editText; // 编辑框

	private ResizeLinearLayout rootLayout;
	MyMessageCommentBean deleteTarget; // 要删除的评论

	/**
	 * These handlers are created when the fragment is constructed, so they bind to the looper of
	 * the thread that constructs it.
	 */
	@SuppressLint("HandlerLeak")
	Handler deleteHandler = new DeleteReplyHandler(this);

	boolean pendingRefresh = false;

	@SuppressLint("HandlerLeak")
	Handler replyHandler = new ReplyFeedbackHandler(this);

	@SuppressLint("HandlerLeak")
	Handler dataHandler = new CommentFeedbackHandler(this);

	/***
	 * 绑定数据
	 */
	protected void loadData() {
		// While a load runs or the activity's modeFlag is set, no new load starts, but both pull
		// animations are still closed so the gesture finishes.
		if (loading || activity.modeFlag) {
			listView.onPullDownRefreshComplete();
			listView.onPullUpRefreshComplete();
			return;
		}
		// The flag is set before the thread starts, so a second gesture is turned away by the
		// check above.
		loading = true;
		new MessageLoadThread(this).start();
	}

	@SuppressLint("HandlerLeak")
	private void initMessageHandler() {
		messageHandler = new ListLoadHandler(this);
	}

	private void initDao() {
		// 初始化dao
		try {
			dao = DatabaseHelper.getInstance(getActivity()).getCollectDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.view_listview2, null);
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.normal_ll2);
		// The host must be a MyMessageActivity whose layout contains the edit-bar views found
		// below, or the cast or a later call on those views fails.
		activity = (MyMessageActivity) this.getActivity();


		rootLayout=(ResizeLinearLayout)activity.findViewById(R.id.mainll);
		editButton=(Button)activity.findViewById(R.id.edit_iv);
		finishButton=(Button)activity.findViewById(R.id.finish_iv);
		editLayout = (LinearLayout) activity.findViewById(R.id.creator_reply_edit_ll);
		titleView = (TextView) activity.findViewById(R.id.creator_reply_edit_title_iv);
		okView = (ImageView) activity.findViewById(R.id.creator_reply_edit_ok_iv);//确认
		closeView = (ImageView) activity.findViewById(R.id.creator_reply_edit_close_iv);//取消
		editText = (EditText) activity.findViewById(R.id.creator_reply_edit_et);
		// The comment bean comes from the activity's intent extra, and it is null when that extra
		// is absent.
		commentBean = (MyMessageCommentBean) this.getActivity().getIntent().getSerializableExtra("MyMessageCommentBean");

		// initList must come after the view lookups above, because it sets listeners on
		// rootLayout, closeView and okView.
		initList();
		initMessageHandler();
		initDao(); // 初始化Dao

		return rootView;
	}

	/***
	 * 开始回复帖子或者评论
	 * @param target 要回复的评论
	 */
	final void startReply(MyMessageCommentBean target) {
		InputMethodManager imm = (InputMethodManager) this.getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides any open keyboard for the root layout's window and then toggles the keyboard,
		// bringing it up for the reply box.
		imm.hideSoftInputFromWindow(rootLayout
				.getWindowToken(), 0);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		replyTarget = target; // 要回复的帖子
		updateEditTitle();// 更新输入窗口的标题
	}

	/***
	 * 初始化listview
	 */
	protected void initList() {
		// At the start only scroll-to-bottom loading is enabled, not pull-up loading.
		listView.setPullLoadEnabled(false); // 初始为不可下拉加载更多
		listView.setScrollLoadEnabled(true); // 初始为可以滑动到底自动加载
		// The refreshable ListView is taken from the widget only on the first load; later calls
		// reuse it and reset it to the empty-state adapter.
		if (firstLoad) {
			// 第一次加载的时候需要初始化refreshableListView以便加载数据
			refreshableListView = (ListView) listView.getRefreshableView();
		} else {
			refreshableListView.setAdapter(emptyAdapter);
		}
		refreshableListView.setDivider(null); // 设置列表的分隔符
		listAdapter = new MyMessageAdapter(this);

		listAdapter.notifyDataSetChanged();

		// 刷新监听器
		listView.setOnRefreshListener(new ReplyListRefreshListener(this));
		// 空数据适配器
		emptyAdapter = new NoDataAdapter(this.getActivity(),
				R.drawable.no_data_message_reply, new HeaderClickListener(
				this));

		// Compress events from the root layout and clicks on the close and OK icons go to
		// listeners that hold this fragment.
		rootLayout.setOnCompressListener(new VisibilityListener(this));
		closeView.setOnClickListener(new HideOverlayClickListener(this));
		okView.setOnClickListener(new ReplyClickListener(this));

		// 自动触发一次下拉刷新
		listView.doPullRefreshing(true, 500L);

	}

	/***
	 * 判断输入框是否有输入
	 */

	final boolean isInputValid(){ // 判断回复内容是否为空
		boolean isValid = true;
		// TextUtils.isEmpty checks only for null or zero length, so text made of spaces counts as
		// valid.
		if (TextUtils.isEmpty(editText.getText().toString())){
			Toast.makeText(this.getActivity(), "内容不能为空", Toast.LENGTH_SHORT).show();
			isValid = false;
		}
		return isValid;
	}

	/***
	 * 更新回复框的标题
	 */

	final void updateEditTitle() {
		// A target whose huname is abc gives the title "回复  abc"; without a target the plain
		// reply-to-post title is used.
		String title = replyTarget != null ? "回复  " + replyTarget.huname : "回帖";
		titleView.setText(title);
		// Focus moves to the edit box, so typed text goes into the reply.
		editText.requestFocus();
	}

	/***
	 * 隐藏回复框
	 */

	final void hideReplyEdit() {
		InputMethodManager imm = (InputMethodManager) this.getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(rootLayout .getWindowToken(), 0);
		// Dropping the target makes the next updateEditTitle fall back to the plain reply-to-post
		// title.
		replyTarget = null;
	}
}
