/*
 * Shows the detail page for one project. onCreate reads the title and project id from the
 * launching intent, binds every view, hides the scrolling body and starts the loading view.
 * showDetail later takes over once projectDetail holds a loaded ProjectDetailBean: it hides the
 * loader, sets the title and calls showContent. showContent fills the logo, text sections, up to
 * three thumbnails and two comment previews, wires the bottom bar and reply panel, then reveals
 * the body. Detail fetching and comment sending run on separate threads, each guarded by a boolean
 * flag. saveBrowseHistory records the viewed project in a local ORMLite table.
 */
package cn.selmezo.sjdp.modules.project;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.db.DatabaseHelper;
import cn.selmezo.sjdp.common.util.DensityUtil;
import cn.selmezo.sjdp.common.widget.CacheImageView;
import cn.selmezo.sjdp.common.widget.LoadingView;
import cn.selmezo.sjdp.common.widget.ResizeRelativeLayout;
import cn.selmezo.sjdp.modules.base.BaseActivity;
import cn.selmezo.sjdp.modules.forum.widget.DrawableCenterTextView;
import cn.selmezo.sjdp.modules.project.helper.CallHelper;
import cn.selmezo.sjdp.modules.project.helper.ConsultHelper;
import cn.selmezo.sjdp.modules.project.entity.ProjectDetailBean;
import cn.selmezo.sjdp.modules.user.util.TimeFormatter;
import cn.selmezo.sjdp.modules.user.entity.ProjectBrowseHistoryBean;

import com.fennolio.bal.util.BitmapUtil;
import com.j256.ormlite.dao.Dao;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.List;

/**
 * Many fields have package visibility rather than private, so listener, runnable and thread
 * classes built with this activity can reach them.
 */
public class ProjectDetailActivity extends BaseActivity {
	ResizeRelativeLayout rootLayout;
	LoadingView loadingView;
	private ScrollView bodyScroll;
	private ImageView backButton;
	private TextView titleText;
	private CacheImageView logoImage;
	private TextView projectNameText;
	private TextView classifyText;
	private TextView locationText;
	private TextView productText;
	private TextView investAmountText;
	private ImageView callImage;
	TextView introductionText;
	LinearLayout introductionLayout;
	ImageView introductionMoreImage;
	private LinearLayout imagesLayout;
	private CacheImageView image1;
	private CacheImageView image2;
	private CacheImageView image3;
	private LinearLayout moreImagesLayout;
	TextView advantageText;
	LinearLayout advantageLayout;
	ImageView advantageMoreImage;
	TextView conditionText;
	LinearLayout conditionLayout;
	ImageView conditionMoreImage;
	private LinearLayout addressLayout;
	private TextView addressText;
	private LinearLayout commentLayout;
	private TextView username1Text;
	private TextView comment1Text;
	private TextView username2Text;
	private TextView comment2Text;
	private TextView moreCommentText;
	private LinearLayout bottomBar;
	LinearLayout bottomLayout;
	private DrawableCenterTextView commentButton;
	private ImageView shareButton;
	ImageView collectButton;
	LinearLayout replyEditLayout;
	private ImageView replyCloseImage;
	private ImageView replyOkImage;
	EditText replyEditText;

	CallHelper callHelper;
	ConsultHelper consultHelper;
	private DrawableCenterTextView consultButton;
	private View lineView;

	/**
	 * Stays null until a load assigns it. Every fill method reached from showDetail dereferences
	 * it without a null check, so they must only run after it is set.
	 */
	ProjectDetailBean projectDetail;
	String projectIconUrl;

	/**
	 * Both start as empty strings so a missing intent extra never leaves them null. showDetail
	 * later overwrites them with the loaded project's name and id.
	 */
	protected String title = "";
	String projectId = "";

	/**
	 * The Handler fields are created when the activity is constructed, so they exist before
	 * onCreate runs and before any worker thread can be given this activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler dataHandler = new DataHandler(this);

	boolean isInitialized = false;

	float touchDownX = 0;
	float touchDownY = 0;

	int lastX = 0;
	int lastY = 0;
	int downX = 0;
	int downY = 0;

	@SuppressLint("HandlerLeak")
	Handler refreshHandler = new RefreshHandler(this);

	/**
	 * Set by fetchDetail before a fetch thread starts. A second fetchDetail call is ignored while
	 * this is true.
	 */
	boolean isFetching = false;

	@SuppressLint("HandlerLeak")
	Handler sendHandler = new SendHandler(this);
	/**
	 * Set by sendComment before a send thread starts. Further sends are ignored while this is
	 * true.
	 */
	boolean isSending = false;

	/**
	 * Upserts one history row per project id: it updates the first row whose prjectid matches, or
	 * creates a new row, stamping the current time in millis. It reads name and amount from
	 * projectDetail, so it needs a loaded detail. Any ORMLite or null failure is caught and
	 * printed, so a failed history write never interrupts the page.
	 */
	private void saveBrowseHistory(String pid) {
		try {
			ProjectBrowseHistoryBean browseHistory = new ProjectBrowseHistoryBean();
			Dao<ProjectBrowseHistoryBean, String> browseHistoryDao = DatabaseHelper
					.getInstance(this).getDao();
			// The lookup uses the column name "prjectid" exactly as the entity spells it. Changing
			// the spelling here without the entity would make every visit create a new row.
			List<ProjectBrowseHistoryBean> oldRecords = browseHistoryDao
					.queryBuilder().where().eq("prjectid", pid).query();
			if (oldRecords != null && oldRecords.size() > 0) {
				oldRecords.get(0).setPrjectid(pid);
				oldRecords.get(0).setProjectname(
						projectDetail.getProjectname());
				oldRecords.get(0).setInvestment_amount(
						projectDetail.getInvestment_amount());
				oldRecords.get(0).setCreatetime(System.currentTimeMillis());
				browseHistoryDao.update(oldRecords.get(0));
			} else {
				browseHistory.setPrjectid(pid);
				browseHistory
						.setProjectname(projectDetail.getProjectname());
				browseHistory.setInvestment_amount(projectDetail
						.getInvestment_amount());
				browseHistory.setCreatetime(System.currentTimeMillis());
				browseHistoryDao.createIfNotExists(browseHistory);
			}

			// keep the history at 30 records, dropping the oldest one
			int count = (int) browseHistoryDao.queryBuilder().countOf();
			// The cap check runs after the insert, so it fires as soon as the 31st row exists. The
			// list below is sorted by createtime descending, and index 30 is the 31st entry in
			// that order.
			if (count > 30) {
				List<ProjectBrowseHistoryBean> allRecords = browseHistoryDao
						.queryBuilder().orderBy("createtime", false).query();
				if (allRecords != null && allRecords.size() > 0) {
					allRecords.get(0).setPrjectid(pid);
					allRecords.get(0).setProjectname(
							projectDetail.getProjectname());
					allRecords.get(0).setInvestment_amount(
							projectDetail.getInvestment_amount());
					allRecords.get(0).setCreatetime(System.currentTimeMillis());
					browseHistoryDao.update(allRecords.get(0));
					browseHistoryDao.delete(allRecords.get(30));
				}
				browseHistoryDao.updateBuilder().update();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts at most one FetchTask thread at a time. isRefreshing is passed through to the task
	 * unchanged. This method never clears isFetching itself.
	 */
	private void fetchDetail(boolean isRefreshing) {
		if (!isFetching) {
			isFetching = true;
			new Thread(new FetchTask(this, isRefreshing)).start();
		}
	}

	private void initTopBar() {
		backButton.setOnClickListener(new BackClickListener2(this));
		// The title stays hidden until showDetail has the project's name to put in it.
		titleText.setVisibility(View.GONE);
	}

	/**
	 * Each extra is read only when present, so a missing "title" or "pid" keeps the current value
	 * instead of replacing it with null.
	 */
	private void readIntentExtras() {
		if (getIntent() != null) {
			if (getIntent().getStringExtra("title") != null) {
				this.title = getIntent().getStringExtra("title");
			}
			if (getIntent().getStringExtra("pid") != null) {
				this.projectId = getIntent().getStringExtra("pid");
			}
		}
	}

	private void initLoadingView() {
		loadingView.setOnClickListener(new LoadingClickListener(this));
		loadingView.setOnStateChangeListener(new LoadingStateListener(this));

		// The loading view is given state 2 right after both listeners are attached, so the
		// state-change listener can already react to this first change.
		loadingView.setState(2);
	}

	/**
	 * The body scroll and bottom bar are made visible only after every section is filled, so the
	 * user never sees half-bound views.
	 */
	private void showContent() {
		fillLogo();
		fillDetailInfo();
		fillImages();
		fillComments();
		initBottomButtons();
		initReplyButtons();
		initConsultButton();

		bodyScroll.setVisibility(View.VISIBLE);
		bottomBar.setVisibility(View.VISIBLE);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initConsultButton() {
		// ConsultHelper is built from the current projectDetail. The click listener set below is
		// created afterwards, once the helper exists.
		consultHelper = new ConsultHelper(this, projectDetail);
		bottomBar.measure(0, 0);
		consultButton.setOnClickListener(new ConsultClickListener(this));
	}

	private void initBottomButtons() {
		// The collect button starts selected only when getCollected() returns exactly "1". Any
		// other value, including null, leaves it unselected.
		collectButton.setSelected("1".equals(projectDetail.getCollected()));
		collectButton.setOnClickListener(new CollectClickListener(this));
		commentButton.setOnClickListener(new CommentClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
	}

	private void fillComments() {
		moreCommentText.setOnClickListener(new MoreCommentsClickListener(this));
		// The preview section needs at least two comments. With zero or exactly one comment it is
		// hidden entirely rather than showing a single preview.
		if (projectDetail.getCommentUserBeans() == null
				|| projectDetail.getCommentUserBeans().size() < 2) {
			commentLayout.setVisibility(View.GONE);
		} else {
			commentLayout.setVisibility(View.VISIBLE);

			String createDate1 = "";
			String createDate2 = "";
			// Both timestamps are parsed inside one try block. If the first parses and the second
			// throws, only createDate2 stays empty. If the first throws, both stay empty and the
			// usernames are shown without dates.
			try {
				createDate1 = TimeFormatter.format(Long
						.valueOf(projectDetail.getCommentUserBeans().get(0)
								.getCreateDate()).longValue());
				createDate2 = TimeFormatter.format(Long
						.valueOf(projectDetail.getCommentUserBeans().get(1)
								.getCreateDate()).longValue());
			} catch (Exception e) {
				e.printStackTrace();
			}

			username1Text.setText(projectDetail.getCommentUserBeans().get(0)
					.getUsername()
					+ "   " + createDate1);
			comment1Text.setText(projectDetail.getCommentUserBeans().get(0)
					.getComment_text());

			username2Text.setText(projectDetail.getCommentUserBeans().get(1)
					.getUsername()
					+ "   " + createDate2);
			comment2Text.setText(projectDetail.getCommentUserBeans().get(1)
					.getComment_text());
		}
	}

	/**
	 * Thumbnails are sized and filled only when at least one image bean exists. Otherwise the
	 * strip and all three image views are hidden.
	 */
	private void fillImages() {
		if (projectDetail.getItemImageBeans() != null
				&& projectDetail.getItemImageBeans().size() > 0) {
			imagesLayout.setVisibility(View.VISIBLE);
			int margin = DensityUtil.dpToPx(this, 10.0F);
			// three square thumbnails sharing the screen width
			int width = (DensityUtil.getScreenWidth(this) - margin * 6) / 3;
			image1.getLayoutParams().width = width;
			image1.getLayoutParams().height = width;
			image2.getLayoutParams().width = width;
			image2.getLayoutParams().height = width;
			image3.getLayoutParams().width = width;
			image3.getLayoutParams().height = width;

			// Counts 1 to 3 fill that many slots and hide the unused ones. Any larger count, the
			// default case, fills all three and shows the "more images" control. In cases 1 to 3
			// that control is made INVISIBLE rather than GONE, so it still takes up its layout
			// space.
			switch (projectDetail.getItemImageBeans().size()) {
			case 1:
				image1.displayImage(projectDetail.getItemImageBeans().get(0)
						.getSmallImageUrl());
				image2.setVisibility(View.GONE);
				image3.setVisibility(View.GONE);
				moreImagesLayout.setVisibility(View.INVISIBLE);
				break;
			case 2:
				image1.displayImage(projectDetail.getItemImageBeans().get(0)
						.getSmallImageUrl());
				image2.displayImage(projectDetail.getItemImageBeans().get(1)
						.getSmallImageUrl());
				image3.setVisibility(View.GONE);
				moreImagesLayout.setVisibility(View.INVISIBLE);
				break;
			case 3:
				image1.displayImage(projectDetail.getItemImageBeans().get(0)
						.getSmallImageUrl());
				image2.displayImage(projectDetail.getItemImageBeans().get(1)
						.getSmallImageUrl());
				image3.displayImage(projectDetail.getItemImageBeans().get(2)
						.getSmallImageUrl());
				moreImagesLayout.setVisibility(View.INVISIBLE);
				break;
			default:
				image1.displayImage(projectDetail.getItemImageBeans().get(0)
						.getSmallImageUrl());
				image2.displayImage(projectDetail.getItemImageBeans().get(1)
						.getSmallImageUrl());
				image3.displayImage(projectDetail.getItemImageBeans().get(2)
						.getSmallImageUrl());
				moreImagesLayout.setVisibility(View.VISIBLE);
				break;
			}

			imagesLayout.setOnClickListener(new ImagesClickListener(this));
			moreImagesLayout
					.setOnClickListener(new MoreImagesClickListener(this));
		} else {
			imagesLayout.setVisibility(View.GONE);
			image1.setVisibility(View.GONE);
			image2.setVisibility(View.GONE);
			image3.setVisibility(View.GONE);
		}
	}

	private void initReplyButtons() {
		replyOkImage.setOnClickListener(new ReplyOkListener(this));
		replyCloseImage.setOnClickListener(new ReplyCloseListener(this));
	}

	/**
	 * Fills the text sections. It also creates callHelper here, before the call icon's click
	 * listener is attached.
	 */
	private void fillDetailInfo() {
		projectNameText.setText(projectDetail.getProjectname());
		investAmountText.setText(projectDetail.getInvestment_amount());
		classifyText.setText(projectDetail.getClassifyName());
		productText.setText((projectDetail.getProducts()));

		if (TextUtils.isEmpty(projectDetail.getCity())) {
			locationText.setVisibility(View.GONE);
		} else {
			locationText.setText((projectDetail.getCity()));
		}

		// The call icon and its divider appear only when getBackOn() returns exactly "1".
		if ("1".equals(projectDetail.getBackOn())) {
			lineView.setVisibility(View.VISIBLE);
			callImage.setVisibility(View.VISIBLE);
		} else {
			lineView.setVisibility(View.GONE);
			callImage.setVisibility(View.GONE);
		}

		callHelper = new CallHelper(this, projectDetail);
		callImage.setOnClickListener(new CallClickListener(this));

		introductionText.setText((projectDetail.getProjectinstro()));
		// The post defers IntroPostRunnable until after the text view has been laid out with its
		// new text.
		introductionText.post(new IntroPostRunnable(this));
		introductionLayout.setOnClickListener(new IntroClickListener(this));

		// Both an empty string and null show the placeholder and hide the expand arrow. In that
		// case no click listener is attached to the advantage layout.
		if ("".equals(projectDetail.getJoin_advantage())
				|| projectDetail.getJoin_advantage() == null) {
			advantageText.setText("敬请期待");
			advantageMoreImage.setVisibility(View.GONE);
		} else {
			advantageText.setText((projectDetail.getJoin_advantage()));
			advantageText.post(new AdvantagePostRunnable(this));
			advantageLayout.setOnClickListener(new AdvantageClickListener(this));
		}

		// Condition follows the same rule as advantage: empty or null shows a placeholder, hides
		// the arrow and attaches no click listener.
		if ("".equals(projectDetail.getJoin_condition())
				|| projectDetail.getJoin_condition() == null) {
			conditionText.setText("暂无");
			conditionMoreImage.setVisibility(View.GONE);
		} else {
			conditionText.setText((projectDetail.getJoin_condition()));
			conditionText.post(new ConditionPostRunnable(this));
			conditionLayout
					.setOnClickListener(new ConditionClickListener(this));
		}

		addressLayout
				.setVisibility(!TextUtils.isEmpty(projectDetail
						.getDetailAddress()) ? View.VISIBLE : View.GONE);
		// The text is set even when the address layout is hidden, so the hidden view still holds
		// the empty or null value.
		addressText.setText((projectDetail.getDetailAddress()));
	}

	/**
	 * The logo view's height is fixed before any network image arrives, so the page does not jump
	 * when the image loads.
	 */
	private void fillLogo() {
		DisplayMetrics dmMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dmMetrics);
		float originWidth = dmMetrics.widthPixels;
		Bitmap bmp = BitmapUtil.getBitmapFromResource(getResources(),
				R.drawable.xmxq_cs750);
		// scale the logo height to the screen width, keeping the placeholder's aspect ratio
		int finalHeight = (int) (originWidth / bmp.getWidth() * bmp.getHeight());
		logoImage.getLayoutParams().height = finalHeight;
		// The loader waits 1000 ms before loading, caches in memory and on disk, and downsamples
		// by powers of two. It shows the same placeholder drawable while loading.
		DisplayImageOptions defaultDisplayImageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).delayBeforeLoading(1000)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.resetViewBeforeLoading(false)
				.showImageOnLoading(R.drawable.xmxq_cs750)
				.displayer(new SimpleBitmapDisplayer()).build();
		String imgUrl = "";
		// A null logo leaves imgUrl empty. Any value not starting with "http" is treated as a
		// relative path and prefixed with the portal's base address.
		if (projectDetail.getProjectlogo() != null) {
			imgUrl = projectDetail.getProjectlogo();
			if (!imgUrl.startsWith("http")) {
				imgUrl = "http://www.project-portal.example/portal" + imgUrl;
			}
		}
		logoImage.displayImage(imgUrl, defaultDisplayImageOptions, null);
	}

	final boolean validateReply() {
		boolean valid = true;
		// The input is trimmed before the check, so whitespace-only text counts as empty and shows
		// the toast.
		if (TextUtils.isEmpty(replyEditText.getText().toString().trim())) {
			Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
			valid = false;
		}
		return valid;
	}

	/**
	 * The toast is shown before the guard flag is set and only when no send is already running.
	 * Repeated taps while a send is in progress do nothing.
	 */
	final void sendComment() {
		if (!isSending) {
			Toast.makeText(getApplicationContext(), "正在发送评论",
					Toast.LENGTH_SHORT).show();
			isSending = true;
			SendCommentTask sendCommentTask = new SendCommentTask(this);
			sendCommentTask.start();
		}
	}

	/**
	 * First hides the keyboard for the root layout's window, then calls toggleSoftInput with the
	 * HIDE_NOT_ALWAYS flag.
	 */
	final void toggleKeyboard() {
		InputMethodManager inputManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
		inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@SuppressLint("HandlerLeak")
	final void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
	}

	@Override
	protected void openMoreComments() {
		super.openMoreComments();
		if (projectDetail != null) {
			Intent intent = new Intent(ProjectDetailActivity.this,
					MoreCommentsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("project_detail", this.projectDetail);
			bundle.putString("project_icon_url", this.projectIconUrl);
			intent.putExtras(bundle);
			intent.putExtra("title", projectDetail.getProjectname());
			intent.putExtra("pid", projectDetail.getPrjectid());
			startActivity(intent);
			// The slide-in animation pair is applied right after startActivity, which is where
			// overridePendingTransition takes effect.
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	/**
	 * Every field used by the fill and init methods is assigned here. Calling any of them before
	 * bindViews would hit null views.
	 */
	protected void bindViews() {
		this.rootLayout = (ResizeRelativeLayout) findViewById(R.id.project_detail_main_rl);
		this.backButton = (ImageView) findViewById(R.id.project_detail_top_back_iv);
		this.titleText = (TextView) findViewById(R.id.project_detail_top_title_tv);
		this.bodyScroll = (ScrollView) findViewById(R.id.project_detail_body_sv);
		this.logoImage = (CacheImageView) findViewById(R.id.project_detail_body_logo_fl);
		this.loadingView = (LoadingView) findViewById(R.id.project_detail_load_lv);
		this.projectNameText = (TextView) findViewById(R.id.project_detail_project_name_tv);
		this.classifyText = (TextView) findViewById(R.id.project_detail_project_cata_tv);
		this.locationText = (TextView) findViewById(R.id.project_detail_project_location_tv);
		this.productText = (TextView) findViewById(R.id.project_detail_body_prime_product_tv);
		this.investAmountText = (TextView) findViewById(R.id.project_detail_body_invest_amount_tv);
		this.callImage = (ImageView) findViewById(R.id.project_detail_body_call_iv);
		this.lineView = (View) findViewById(R.id.project_detail_view_line);
		this.introductionText = (TextView) findViewById(R.id.project_detail_body_introduction_tv);
		this.introductionLayout = (LinearLayout) findViewById(R.id.project_detail_body_introduction_all);
		this.introductionMoreImage = (ImageView) findViewById(R.id.project_introduction_iv_all);
		this.imagesLayout = (LinearLayout) findViewById(R.id.project_detail_body_imgs_ll);
		this.image1 = (CacheImageView) findViewById(R.id.project_detail_body_imgs_civ1);
		this.image2 = (CacheImageView) findViewById(R.id.project_detail_body_imgs_civ2);
		this.image3 = (CacheImageView) findViewById(R.id.project_detail_body_imgs_civ3);
		this.moreImagesLayout = (LinearLayout) findViewById(R.id.project_detail_body_imgs_more_ll);
		this.advantageText = (TextView) findViewById(R.id.project_detail_body_advantage_tv);
		this.advantageLayout = (LinearLayout) findViewById(R.id.project_detail_body_advantage_all);
		this.advantageMoreImage = (ImageView) findViewById(R.id.project_advantage_iv_all);
		this.conditionText = (TextView) findViewById(R.id.project_detail_body_condition_tv);
		this.conditionLayout = (LinearLayout) findViewById(R.id.project_detail_body_condition_all);
		this.conditionMoreImage = (ImageView) findViewById(R.id.project_condition_iv_all);
		this.addressLayout = (LinearLayout) findViewById(R.id.project_detail_address_ll);
		this.addressText = (TextView) findViewById(R.id.project_detail_address_tv);
		this.commentLayout = (LinearLayout) findViewById(R.id.project_detail_comment_ll);
		this.username1Text = (TextView) findViewById(R.id.project_detail_username_time_tv1);
		this.comment1Text = (TextView) findViewById(R.id.project_detail_comment_tv1);
		this.username2Text = (TextView) findViewById(R.id.project_detail_username_time_tv2);
		this.comment2Text = (TextView) findViewById(R.id.project_detail_comment_tv2);
		this.moreCommentText = (TextView) findViewById(R.id.project_detail_more_comment_tv);
		this.replyEditLayout = (LinearLayout) findViewById(R.id.creator_reply_edit_ll);
		this.replyCloseImage = (ImageView) findViewById(R.id.creator_reply_edit_close_iv);
		this.replyOkImage = (ImageView) findViewById(R.id.creator_reply_edit_ok_iv);
		this.replyEditText = (EditText) findViewById(R.id.creator_reply_edit_et);
		this.bottomLayout = (LinearLayout) findViewById(R.id.project_detail_bottom_rl);
		this.bottomBar = (LinearLayout) findViewById(R.id.project_detail_bottom_ll);
		this.commentButton = (DrawableCenterTextView) findViewById(R.id.project_detail_bottom_comment_btn);
		this.shareButton = (ImageView) findViewById(R.id.project_detail_bottom_share_btn);
		this.collectButton = (ImageView) findViewById(R.id.project_detail_bottom_collect_btn);
		this.consultButton = (DrawableCenterTextView) findViewById(R.id.project_detail_consult_tv);
	}

	/**
	 * Starts LoadDataThread on its own thread each time it is called. Unlike fetchDetail, it has
	 * no in-progress guard.
	 */
	protected void loadData() {
		new LoadDataThread(this).start();
	}

	/**
	 * Needs projectDetail to be non-null. It replaces the intent's title and id with the loaded
	 * values and attaches the root layout's compress listener before the content is filled.
	 */
	protected void showDetail() {
		this.title = this.projectDetail.getProjectname();
		this.projectId = this.projectDetail.getPrjectid();
		loadingView.setVisibility(View.GONE);
		titleText.setText(this.projectDetail.getProjectname());
		titleText.setVisibility(View.VISIBLE);
		rootLayout.setOnCompressListener(new CompressListener(this));
		showContent();
	}

	@SuppressLint("HandlerLeak")
	protected void initHandlers() {
		// commentHandler is declared outside this class. It is assigned here so it exists before
		// any view or thread that might use it.
		this.commentHandler = new CommentHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView. readIntentExtras and initHandlers
		// run before views are bound. bindViews must precede the body hide, initTopBar and
		// initLoadingView, which all touch bound views.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_project_detail);
		readIntentExtras();
		initHandlers();
		bindViews();
		bodyScroll.setVisibility(View.GONE);
		initTopBar();
		initLoadingView();
	}
}
