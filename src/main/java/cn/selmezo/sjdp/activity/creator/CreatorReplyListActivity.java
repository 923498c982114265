/*
 * Shows one forum post, passed in the intent as a CreatorBBSBean, as the header of a paged reply
 * list, with an edit bar for replying to the post or to one reply. The header body carries spans
 * for the post's topic and projects, rebuilt from serialized SpanBean strings. onCreate returns
 * early if the post is missing; otherwise it reads the extras, finds the views (isSwipeRight),
 * starts the first load (isSwipeLeft) and then wires and binds everything (setupViews). Loading,
 * submitting and the collect check each run on a thread built with this activity, and the handler
 * fields are created when the activity is constructed, before onCreate.
 */
package cn.selmezo.sjdp.activity.creator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.entity.BBSReplyBean;
import cn.selmezo.sjdp.entity.CreatorBBSBean;
import cn.selmezo.sjdp.entity.SpanBean;
import cn.selmezo.sjdp.widget.ResizeLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 回帖列表
 */
public class CreatorReplyListActivity extends SwipeBackActivity {

	private View headerView;
	private ImageView backIv;
	TextView sendTv;
	PullToRefreshListView listView;

	private RoundImageView headIv;
	private TextView nameTv;
	private TextView titleTv;
	private TextView issueTv;
	private TextView replyNumTv;
	private TextView replyTv;
	private View bottomLine;
	LinearLayout editLayout;
	private ResizeLinearLayout rootLayout;
	private ListView replyList;
	private ImageView editCloseIv;
	private ImageView editOkIv;
	private TextView editTitleTv;
	EditText editEt;

	CreatorBBSBean bbs;
	ReplyListAdapter replyAdapter;

	/**
	 * The reply being answered; null means the reply goes to the post itself, which the edit bar
	 * label reflects.
	 */
	BBSReplyBean replyTarget;
	BBSReplyBean pendingReply;
	ImageView collectIv;

	/**
	 * "1" in the popup extra asks for one delayed message after the window first gains focus.
	 */
	private String popupFlag = "0";
	protected String title = "";
	protected String replyCount = "";
	String draft = "";

	/**
	 * 回复指定的跟帖
	 */
	final void replyTo(BBSReplyBean target) {
		InputMethodManager im = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		im.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
		im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		// Keyboard handling comes first; the target is then set, and updateEditHint relabels the
		// bar and focuses the input.
		replyTarget = target;
		updateEditHint();

	}

	private void readIntentExtras() {
		if (getIntent() != null) {

			// The keys are read as spelled. setupViews later overwrites title and replyCount from
			// bbs, so these intent values last only until then.
			if (getIntent().getStringExtra("tittle") != null) {
				title = getIntent().getStringExtra("tittle");
			}
			if (getIntent().getStringExtra("bbsreplycount") != null) {
				replyCount = getIntent().getStringExtra("bbsreplycount");
			}

		}
	}

	/**
	 * 收起键盘并清除当前的回复目标
	 */
	final void cancelReply() {
		InputMethodManager im = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		im.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
		// Only the target is cleared here; the label keeps the old "回复" text until updateEditHint
		// runs again.
		replyTarget = null;
	}

	private void setupEditBar() {
		editCloseIv.setOnClickListener(new ReplyListClickListener(this));
		editOkIv.setOnClickListener(new ReplyListReplyClickListener(this));
		updateEditHint();
	}

	// 校验回复内容
	final boolean validateReply() {
		if (TextUtils.isEmpty(editEt.getText().toString())) {
			Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			return true;
		}
	}

	// 提交回复
	boolean submitting = false;

	final void submitReply() {
		// Repeat taps while a reply is being sent are ignored; this method never clears
		// submitting.
		if (!submitting) {
			submitting = true;
			new PostReplyThread(this).start();
		}
	}

	// 根据回复目标修改placeholder
	final void updateEditHint() {
		// A target with userName "abc" gives "回复  abc" (two spaces), and no target gives "回帖".
		String placeholder = replyTarget != null ? "回复  " + replyTarget.userName
				: "回帖";
		editTitleTv.setText(placeholder);
		editEt.requestFocus();
	}

	@SuppressWarnings({ "deprecation", })
	private void bindHeader() {
		headIv.loadImage(bbs.headPortrait);
		headIv.setOnClickListener(new AuthorClickListener(this));
		nameTv.setText(bbs.name);
		titleTv.setText(bbs.title);
		replyNumTv.setText("(跟帖：" + bbs.bbsReplyCount + ")");
		// The item_bbs row layout is reused as the header, so its reply button and bottom divider
		// are hidden here.
		replyTv.setVisibility(View.GONE);

		SpannableString ss = new SpannableString(bbs.content);
		/**
		 * 设置话题
		 */
		if (!TextUtils.isEmpty(bbs.topicName)) {
			SpanBean span1 = new SpanBean();
			// topicName holds one serialized SpanBean whose start and length mark the topic in
			// bbs.content.
			span1.deserialize(bbs.topicName);

			ReplyIssueSpan span = new ReplyIssueSpan(this, span1);
			// setSpan throws when the stored range falls outside the content; the exception is
			// only printed, so the header still shows, just without that span.
			try {
				ss.setSpan(span, span1.start, span1.start + span1.length,
						SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * 设置项目
		 */
		if (!TextUtils.isEmpty(bbs.projectAt)) {
			// projectAt is a '|'-separated list of serialized spans; the bar is escaped because
			// split takes a regular expression.
			String[] projects = bbs.projectAt.split("\\|");
			if (projects.length > 0) {
				for (String projectName : projects) {
					SpanBean span2 = new SpanBean();
					span2.deserialize(projectName);

					ReplyProjectSpan span = new ReplyProjectSpan(this, span2);
					try {
						ss.setSpan(span, span2.start, span2.start
								+ span2.length,
								SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		/**
		 * 正文内容
		 */
		issueTv.setText(ss);
		issueTv.setLinkTextColor(this.getResources().getColorStateList(
				R.color.blue_font_main));
		// The movement method lets ClickableSpans in the text react to taps, and it also makes the
		// view focusable and clickable, so the three calls after it turn those back off.
		issueTv.setMovementMethod(LinkMovementMethod.getInstance());
		issueTv.setFocusable(false);
		issueTv.setClickable(false);
		issueTv.setLongClickable(false);

		bottomLine.setVisibility(View.GONE);

	}

	private void initList() {
		// Pull-down refresh is off and loading on scroll is on, so further pages of replies are
		// requested through the refresh listener.
		listView.setPullRefreshEnabled(false);
		listView.setScrollLoadEnabled(true);
		listView.setOnRefreshListener(new ReplyListRefreshListener(this));
		replyList = listView.getRefreshableView();
		replyList.setDivider(null);
		// The header is added before setAdapter, which older platform versions require.
		replyList.addHeaderView(headerView);

		replyAdapter = new ReplyListAdapter(this);
		replyList.setAdapter(replyAdapter);
	}

	@SuppressLint("InflateParams")
	protected void isSwipeRight() {
		// Inflated without a parent because the list attaches it as a header.
		headerView = LayoutInflater.from(this).inflate(R.layout.item_bbs, null);

		rootLayout = (ResizeLinearLayout) findViewById(R.id.creator_reply_main_rll);
		backIv = (ImageView) findViewById(R.id.creator_reply_top_back_iv);
		sendTv = (TextView) findViewById(R.id.creator_reply_top_send_tv);
		listView = (PullToRefreshListView) findViewById(R.id.creator_reply_ptrlv);

		headIv = (RoundImageView) headerView
				.findViewById(R.id.item_bbs_head_riv);
		titleTv = (TextView) headerView.findViewById(R.id.item_bbs_title_tv);
		nameTv = (TextView) headerView.findViewById(R.id.item_bbs_name_tv);
		issueTv = (TextView) headerView.findViewById(R.id.item_bbs_issue_tv);
		replyNumTv = (TextView) headerView
				.findViewById(R.id.item_bbs_reply_num_tv);
		replyTv = (TextView) headerView.findViewById(R.id.item_bbs_reply_tv);
		bottomLine = headerView.findViewById(R.id.item_bbs_bottom_line);

		editLayout = (LinearLayout) findViewById(R.id.creator_reply_edit_ll);
		editCloseIv = (ImageView) findViewById(R.id.creator_reply_edit_close_iv);
		editOkIv = (ImageView) findViewById(R.id.creator_reply_edit_ok_iv);
		editTitleTv = (TextView) findViewById(R.id.creator_reply_edit_title_iv);
		editEt = (EditText) findViewById(R.id.creator_reply_edit_et);

		collectIv = (ImageView) findViewById(R.id.creator_reply_no_collect);
	}

	@Override
	protected void exitWithAnimation() {
		super.exitWithAnimation();

		// 收起软键盘
		InputMethodManager im = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		im.hideSoftInputFromWindow(backIv.getWindowToken(), 0);

	}

	boolean loading = false;

	protected void isSwipeLeft() {

		// Only one load runs at a time; a call made during a load is ignored.
		if (!loading) {
			loading = true;
			new LoadReplyListThread(this).start();
		}

	}

	boolean refreshing = false;
	/**
	 * Page counter and page size for reply requests, 20 replies per page starting from page 0.
	 */
	int page = 0;
	int pageSize = 20;
	List replies = new ArrayList();

	protected void setupViews() {
		// These replace any title and count read from the intent, so the post object wins.
		title = bbs.getTitle();
		replyCount = bbs.getBbsReplyCount();

		rootLayout
				.setOnCompressListener(new ReplyListVisibilityListener(this));

		sendTv.setOnClickListener(new ReplyListPanelClickListener(this));

		backIv.setOnClickListener(new ReplyListBackClickListener(this));

		collectIv
				.setOnClickListener(new ReplyListCollectClickListener(this));

		bindHeader();
		initList();
		setupEditBar();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_creator_reply_list);

		bbs = (CreatorBBSBean) getIntent().getSerializableExtra("CreatorBBSBean");

		popupFlag = getIntent().getStringExtra("popup");

		// Without the post, nothing is set up; the screen closes with the slide-right transition,
		// and the return skips all later steps.
		if (null == bbs) {
			Toast.makeText(this, "参数出错", Toast.LENGTH_SHORT).show();
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return;
		}

		readIntentExtras();
		isSwipeRight();
		isSwipeLeft();
		setupViews();

		// 判断帖子是否收藏过
		new CheckCollectThread(this).start();

	}

	@SuppressLint("HandlerLeak")
	Handler loadHandler = new ReplyListHandler(this);

	@SuppressLint("HandlerLeak")
	private Handler popupHandler = new DelayedClickHandler(this);

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// "1".equals also copes with a missing extra (null). Resetting the flag makes the message
		// fire once, 500 ms after the first focus gain.
		if (hasFocus && "1".equals(popupFlag)) {

			popupHandler.sendEmptyMessageDelayed(0, 500);

			popupFlag = "0";
		}
	}

	Handler submitHandler = new ReplyListLoadHandler(this);

	@SuppressLint("HandlerLeak")
	Handler refreshHandler = new SendReplyHandler(this);

	List bbsItems = new ArrayList();
	int replyIndex = -1;

}
