/*
 * Shows one project's details on a screen that starts with only the top bar and a loading view,
 * keeping the body scroll view hidden until showDetailData fills each section from projectDetail
 * and reveals it. Comment, consult-message and callback-phone submissions each start their own
 * thread, and a boolean flag set before the start makes repeat taps do nothing while it is raised.
 * The consult and recall panels are shown and hidden by expandView and collapseView, which animate
 * a view's height. A static browse-history set, shared by every instance, is saved to and read
 * from one file under the local cache directory.
 */
package cn.selmezo.sjdp.activity.project;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.config.AppStorageConfig;
import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.common.widget.CacheImageView;
import cn.selmezo.sjdp.entity.DetailCommentBean;
import cn.selmezo.sjdp.entity.ProjectDetailBean;
import cn.selmezo.sjdp.widget.LoadingView;
import cn.selmezo.sjdp.widget.PressedLayout;
import cn.selmezo.sjdp.widget.ShareView;

import com.fennolio.bal.util.FileUtil;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

public class ProjectDetailActivity extends SwipeBackActivity {

	/**
	 * Starts empty, is replaced by the "title" intent extra when present, and is replaced again by
	 * the loaded project name in showDetailData.
	 */
	protected String title = "";
	/**
	 * Same life cycle as title: empty, then the "pid" extra, then the loaded detail's id.
	 */
	String projectId = "";

	private ImageView backIcon;

	private TextView commentsNumText;

	private TextView topProjectTitleText;

	private ImageView vIcon;

	private TextView investAmountText;

	private TextView categoryText;

	private TextView productsText;

	private TextView introductionText;

	private TextView advantageText;

	private TextView conditionText;

	private TextView usernameText;

	private CacheImageView logoImage;

	private CacheImageView userAvatar;

	private TextView commentCountText;

	private TextView commentText;
	private Button consultPhoneButton;
	private Button consultMsgButton;
	private Button consultCommitButton;
	private Button recallButton;
	EditText bottomEdit;
	Button shareButton;
	Button collectButton;
	Button sendButton;
	EditText consultNameEdit;
	EditText consultMsgEdit;
	EditText consultPhoneEdit;
	EditText recallEdit;
	private TextView topTitleText;
	LinearLayout consultLayout;
	LinearLayout recallLayout;

	/**
	 * Created empty in bindViews; showMessageDialog supplies its content on each show.
	 */
	Dialog messageDialog;

	private PressedLayout msgOption1Layout;
	private PressedLayout msgOption2Layout;
	private PressedLayout msgOption3Layout;
	private PressedLayout msgOption4Layout;
	private PressedLayout msgOption5Layout;
	private TextView msgCancelText;

	/**
	 * Needs projectDetail to be loaded. The collect button is only switched to its selected look
	 * (white text) when the collected flag is "1"; otherwise it keeps whatever state the layout
	 * gives it.
	 */
	private void bindClickListeners() {
		shareButton.setOnClickListener(new AddInputViewClickListener(this));
		if ("1".equals(projectDetail.getCollected())) {
			collectButton.setSelected(true);
			collectButton.setText("已收藏");
			collectButton.setTextColor(0xffffffff);
		}
		collectButton.setOnClickListener(new ProjectCollectClickListener(this));
		bottomEdit.setOnTouchListener(new DetailTouchListener(this));
		sendButton.setOnClickListener(new CommentSubmitClickListener(this));
	}

	@SuppressLint("InflateParams")
	final void showMessageDialog() {
		View msgLayout = LayoutInflater.from(this).inflate(
				R.layout.dialog_detail_msg, null);
		msgOption1Layout = (PressedLayout) msgLayout
				.findViewById(R.id.dialog_detail_msg_m1_pl);
		msgOption2Layout = (PressedLayout) msgLayout
				.findViewById(R.id.dialog_detail_msg_m2_pl);
		msgOption3Layout = (PressedLayout) msgLayout
				.findViewById(R.id.dialog_detail_msg_m3_pl);
		msgOption4Layout = (PressedLayout) msgLayout
				.findViewById(R.id.dialog_detail_msg_m4_pl);
		msgOption5Layout = (PressedLayout) msgLayout
				.findViewById(R.id.dialog_detail_msg_m5_pl);
		msgCancelText = (TextView) msgLayout
				.findViewById(R.id.dialog_detail_msg_cancle_tv);

		TagClickListener listener = new TagClickListener(this);
		msgOption1Layout.setOnClickListener(listener);
		msgOption2Layout.setOnClickListener(listener);
		msgOption3Layout.setOnClickListener(listener);
		msgOption4Layout.setOnClickListener(listener);
		msgOption5Layout.setOnClickListener(listener);
		msgCancelText.setOnClickListener(new SearchCancelClickListener(this));

		messageDialog.show();
		Window window = messageDialog.getWindow();
		window.setContentView(msgLayout);
	}

	RelativeLayout mainLayout;
	LoadingView loadingView;

	/**
	 * Created at field initialisation, so it is bound to the main thread's looper, where the
	 * activity is constructed.
	 */
	Handler commentSubmitHandler = new CommentResultHandler(this);

	boolean isCommentSubmitting = false;

	/**
	 * isCommentSubmitting is set before the thread starts, and further calls return silently with
	 * no toast; it is only ever set here, so another comment can be sent only after the result
	 * path clears it.
	 */
	final void submitComment() { // 发送评论
		if (!isCommentSubmitting) {
			UiUtils.showShortToast(getApplicationContext(), "正在发送评论");
			isCommentSubmitting = true;
			new CommentSaveThread(this).start();
		}
	}

	Handler callResultHandler = new CallResultHandler(this);

	boolean isAnimating = false;

	/**
	 * Measuring with UNSPECIFIED in both directions gives the height the content wants, whatever
	 * the view's current height is. For example, a panel whose content needs 240 px animates from
	 * 0 to 240 over paramInt milliseconds. The view is made visible first so that it takes part in
	 * layout while it grows.
	 */
	final void expandView(View target, int paramInt) {
		target.setVisibility(View.VISIBLE);
		target.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int height = target.getMeasuredHeight();
		ViewGroup.LayoutParams params = target.getLayoutParams();
		ValueAnimator animator = ValueAnimator.ofInt(new int[] { 0, height })
				.setDuration(paramInt);
		animator.start();
		isAnimating = true;

		animator.addUpdateListener(new ExpandAnimatorUpdateListener(this,
				params, target));

		animator.addListener(new AnimationBusyResetListener(this));
	}

	/**
	 * The start height comes from a fresh measurement, not from the view's current height. The
	 * second view and the duration are handed to the end listener along with the collapsing view.
	 */
	final void collapseView(View paramView, int paramInt, View paramView2) {
		paramView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int height = paramView.getMeasuredHeight();
		ViewGroup.LayoutParams params = paramView.getLayoutParams();
		ValueAnimator animator = ValueAnimator.ofInt(new int[] { height, 0 })
				.setDuration(paramInt);
		animator.start();
		isAnimating = true;

		animator.addUpdateListener(new CollapseAnimatorUpdateListener(this,
				params, paramView));

		animator.addListener(new HideViewAnimatorListener(this, paramView,
				paramView2, paramInt));
	}

	/**
	 * Needs projectDetail to be set. The share panel is built only once and then reused on later
	 * calls. The title and id taken from the intent are overwritten with the loaded values.
	 */
	protected void showDetailData() {
		if (sharePanel == null) {
			sharePanel = new ShareView(this, projectDetail, projectIconUrl);
		}
		title = projectDetail.getProjectname();
		projectId = projectDetail.getPrjectid();
		loadingView.setVisibility(View.GONE);
		topProjectTitleText.setText(projectDetail.getProjectname());

		bindDetailViews();
	}

	/**
	 * The data sections are bound before the click listeners and before the body is revealed, so
	 * the body only becomes visible once it is fully filled.
	 */
	private void bindDetailViews() {
		bindTopBar2();
		bindLogoImage();
		bindBodyTexts();
		bindIntroduction();
		bindAdvantageAndCondition();
		bindCommentPreview();
		bindConsultForm();
		bindClickListeners();
		bodyScrollView.setVisibility(View.VISIBLE);
		bodyScrollView.setOnTouchListener(new HideInputTouchListener(this));
	}

	/**
	 * Shows the comment count in the top bar as "评论 N", which bindTopBar hid before the data
	 * arrived.
	 */
	private void bindTopBar2() {
		commentsNumText.setText("评论 " + projectDetail.getCommentcount());
		commentsNumText.setVisibility(View.VISIBLE);
		topTitleText.setText(projectDetail.getProjectname());
		commentsNumText.setOnClickListener(new OpenCommentsClickListener(this));
	}

	/**
	 * Runs from onCreate before any data exists: back works at once, and the comment count stays
	 * hidden until bindTopBar2.
	 */
	private void bindTopBar() {
		backIcon.setOnClickListener(new FinishClickListener(this));
		commentsNumText.setVisibility(View.GONE);
	}

	/**
	 * Stays null until the detail is loaded. onSwipeLeft checks for null, but the bind methods
	 * dereference it without a check.
	 */
	ProjectDetailBean projectDetail;
	ScrollView bodyScrollView;
	String projectIconUrl;

	protected void loadDetailData() {
		new ProjectDetailLoadThread(this).start();
	}

	/**
	 * Writes the whole in-memory set to the same directory and file name that loadBrowseHistory
	 * reads; any failure is printed and otherwise ignored.
	 */
	public static void flushBrowseHistory() {
		try {
			FileUtil.object2File(AppStorageConfig.localCacheDir
					+ "browse_history/", "browse_history", browseHistory);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Clears the browse history and saves the empty set
	public static void clearBrowseHistory() {
		// An existing set is emptied in place rather than replaced, so any code holding a
		// reference to it also sees it empty.
		if (browseHistory == null) {
			browseHistory = new HashSet(10);
		} else {
			browseHistory.clear();
		}
		try {
			FileUtil.object2File(AppStorageConfig.localCacheDir
					+ "browse_history/", "browse_history", browseHistory);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Returns at most the first 10 browse history entries
	public static List getBrowseHistory() {
		// Reloads from disk only when the in-memory set is empty, and that load replaces the set.
		// HashSet order is unspecified, so the ten entries kept are not chosen by recency. With 15
		// entries, a new ArrayList of 10 is returned; with 7, the Vector holding all 7 is
		// returned.
		Vector vector = new Vector();
		if (browseHistory == null || browseHistory.size() == 0) {
			loadBrowseHistory();
		}
		vector.addAll(browseHistory);
		if (vector.size() > 10) {
			return new ArrayList(vector.subList(0, 10));
		}
		return vector;
	}

	private void bindLoadingView() {
		loadingView.setOnClickListener(new ExpandStateClickListener(this));
		loadingView.setOnStateChangeListener(new PanelStateListener(this));
		loadingView.setState(2);
	}

	/**
	 * Only the first comment is previewed. An avatar path that does not start with "http" gets a
	 * fixed portal prefix, so "/img/a.png" becomes the portal base followed by "/img/a.png"; a
	 * null path is passed to loadImage unchanged. The click listener goes on the avatar's parent,
	 * so the whole preview row responds to taps.
	 */
	private void bindCommentPreview() {
		List comments = projectDetail.getCommentUserBeans();
		if ((comments == null) || (comments.size() <= 0)) {
			usernameText.setText("暂无评论");
			commentCountText.setText("0 跟帖");
			userAvatar.setVisibility(View.GONE);
			commentText.setVisibility(View.GONE);
		} else {
			DetailCommentBean bean = (DetailCommentBean) comments.get(0);
			String str = bean.getUserimage();
			if ((str != null) && (!str.startsWith("http"))) {
				str = "http://www.review-portal.example/portal"
						+ bean.getUserimage();
			}
			userAvatar.loadImage(str);
			usernameText.setText(bean.getUsername());
			commentCountText.setText(projectDetail.getCommentcount() + "点评");
			commentText.setText(bean.getComment_text());
			if (userAvatar.getParent() != null) {
				((ViewGroup) userAvatar.getParent())
						.setOnClickListener(new OpenCommentsButtonClickListener(
								this));
			}
		}
	}

	/**
	 * Checks the fields in this order: name, phone, message. It stops at the first failure and
	 * shows one toast for it. A phone number passes only if it has exactly 11 digits and starts
	 * with 13, 15, 17 or 18: "13800001111" passes, while "12800001111" and the ten-digit
	 * "1380000111" fail. The message is checked only once the phone is valid.
	 */
	final boolean validateConsultForm() {
		boolean isSuccess = false;
		String phone = consultPhoneEdit.getText().toString();
		if ((consultNameEdit.getText().toString() == null)
				|| ("".equals(consultNameEdit.getText().toString()))) {
			Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
			return isSuccess;
		}
		if ((phone == null) || ("".equals(phone))) {
			Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
			return isSuccess;
		}
		if (TextUtils.isDigitsOnly(phone) && phone.length() == 11
				&& (phone.startsWith("13") || phone.startsWith("15")
						|| phone.startsWith("17") || phone.startsWith("18"))) {
			if ((consultMsgEdit.getText().toString() == null)
					|| ("".equals(consultMsgEdit.getText().toString()))) {
				Toast.makeText(this, "留言不能为空", Toast.LENGTH_SHORT).show();
			} else {
				isSuccess = true;
			}
		} else {
			Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
		}
		return isSuccess;
	}

	/**
	 * The phone-consult button is enabled only when the back-on flag is exactly "1". Both panels
	 * start hidden, and the toggle listeners expand them on demand.
	 */
	private void bindConsultForm() {
		boolean isOn = "1".equals(projectDetail.getBackOn());
		consultPhoneButton.setEnabled(isOn);
		consultPhoneButton
				.setOnClickListener(new ToggleFirstPanelClickListener(this));
		consultMsgButton
				.setOnClickListener(new ToggleSecondPanelClickListener(this));
		consultLayout.setVisibility(View.GONE);
		recallLayout.setVisibility(View.GONE);
		consultMsgEdit.setOnFocusChangeListener(new EmptyInputFocusListener(
				this));
		consultCommitButton.setOnClickListener(new ProjectDetailOpenClickListener(this));
		recallButton.setOnClickListener(new ProjectDetailCloseClickListener(this));

		// Both the consult phone field and the recall field get the same stored value; the last
		// consult phone wins over the stored phone number when both are set.
		if (!TextUtils.isEmpty(UserPreferences.getLastConsultPhone())) {
			consultPhoneEdit.setText(UserPreferences.getLastConsultPhone());
			recallEdit.setText(UserPreferences.getLastConsultPhone());
		} else if (!TextUtils.isEmpty(UserPreferences.getPhoneNum())) {
			consultPhoneEdit.setText(UserPreferences.getPhoneNum());
			recallEdit.setText(UserPreferences.getPhoneNum());
		}
	}

	/**
	 * Field-initialised like the other handlers, so it runs on the main thread.
	 */
	Handler consultSubmitHandler = new ConsultSubmitHandler(this);

	boolean isConsultRunning = false;

	/**
	 * Unlike the comment and phone submits, this shows no toast. It does no validation itself, and
	 * repeat calls are ignored while isConsultRunning is set.
	 */
	final void submitConsultAsync() {
		if (!isConsultRunning) {
			isConsultRunning = true;
			new ConsultSubmitThread(this).start();
		}
	}

	boolean isPhoneSubmitting = false;

	/**
	 * Uses the same 11-digit mobile rule as validateConsultForm, but checks only the recall field,
	 * with no name or message.
	 */
	final boolean validateRecallPhone() {
		boolean success = false;
		String phone = recallEdit.getText().toString();

		if ((phone == null) || ("".equals(phone))) {
			Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
			return success;
		}

		if (TextUtils.isDigitsOnly(phone) && phone.length() == 11
				&& (phone.startsWith("13") || phone.startsWith("15")
						|| phone.startsWith("17") || phone.startsWith("18"))) {
			success = true;
		} else {
			Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
		}
		return success;
	}

	/**
	 * The flag is raised before the toast and the thread start, so a second tap during the request
	 * shows nothing and starts nothing.
	 */
	final void submitPhoneNumber() {
		if (!isPhoneSubmitting) {
			isPhoneSubmitting = true;
			UiUtils.showShortToast(getApplicationContext(), "正在提交电话号码，请稍候...");
			new CallRequestThread(this).start();
		}
	}

	@Override
	protected void onSwipeLeft() {
		if (projectDetail != null) {
			Intent intent = new Intent(this, MoreCommentsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("project_detail", projectDetail);
			bundle.putString("project_icon_url", projectIconUrl);
			intent.putExtras(bundle);
			intent.putExtra("title", projectDetail.getProjectname());
			intent.putExtra("pid", projectDetail.getPrjectid());

			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
		super.onSwipeLeft();
	}

	private void bindIntroduction() {
		introductionText.setText(projectDetail.getProjectinstro());
	}

	private void bindAdvantageAndCondition() {
		if (("".equals(projectDetail.getJoin_advantage()))
				|| (projectDetail.getJoin_advantage() == null)) {
			advantageText.setText("敬请期待");
		} else {
			advantageText.setText(projectDetail.getJoin_advantage());
		}
		if (("".equals(projectDetail.getJoin_condition()))
				|| (projectDetail.getJoin_condition() == null)) {
			conditionText.setText("暂无");
			return;
		}
		conditionText.setText(projectDetail.getJoin_condition());
	}

	/**
	 * The banner height keeps the aspect ratio of the bundled example banner at full screen width.
	 * For example, a 1080 px screen and a 720×300 banner give (1080/720)×300 = 450 px. Images are
	 * cached in memory and on disk, start loading after a 1000 ms delay, are downsampled by powers
	 * of two, and show a default banner while loading. A logo path without "http" gets the same
	 * portal prefix as avatars.
	 */
	private void bindLogoImage() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float screenWidth = metrics.widthPixels;
		Bitmap tmpBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.exmaple_banner);
		int bannerHeight = (int) ((float) (screenWidth / (float) tmpBitmap
				.getWidth()) * tmpBitmap.getHeight());
		ViewGroup.LayoutParams layoutParams = logoImage.getLayoutParams();
		layoutParams.height = bannerHeight;
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.delayBeforeLoading(1000)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.resetViewBeforeLoading(false)
				.showImageOnLoading(R.drawable.banner_defualt)
				.displayer(new SimpleBitmapDisplayer()).build();

		String logoUrl = "";
		if (projectDetail.getProjectlogo() != null) {
			logoUrl = projectDetail.getProjectlogo();
			if (!logoUrl.startsWith("http")) {
				logoUrl = "http://www.review-portal.example/portal" + logoUrl;
			}
		}
		logoImage.loadImageWithOptions(logoUrl, options, null);
	}

	/**
	 * Text fields are set straight from the bean, with no placeholder for missing values, unlike
	 * bindAdvantageAndCondition.
	 */
	private void bindBodyTexts() {
		investAmountText.setText(projectDetail.getInvestment_amount());
		categoryText.setText(projectDetail.getProject_category());
		productsText.setText(projectDetail.getProducts());
		if ("1".equals(projectDetail.getV())) {
			vIcon.setVisibility(View.VISIBLE);
		} else {
			vIcon.setVisibility(View.GONE);
		}
		vIcon.setVisibility(View.GONE);// always hidden, regardless of the flag above
	}

	/**
	 * Must run after setContentView, because every lookup goes through the inflated layout.
	 */
	protected void bindViews() {
		mainLayout = (RelativeLayout) findViewById(R.id.project_detail_main_rl);
		backIcon = (ImageView) findViewById(R.id.project_detail_top_back_iv);
		commentsNumText = (TextView) findViewById(R.id.project_detail_top_comments_num_tv);
		topProjectTitleText = (TextView) findViewById(R.id.project_detail_top_title_tv);
		vIcon = (ImageView) findViewById(R.id.project_detail_body_v_iv);
		bodyScrollView = (ScrollView) findViewById(R.id.project_detail_body_sv);
		logoImage = (CacheImageView) findViewById(R.id.project_detail_body_logo_fl);
		investAmountText = (TextView) findViewById(R.id.project_detail_body_invest_amount_tv);
		categoryText = (TextView) findViewById(R.id.project_detail_body_catagory_tv);
		productsText = (TextView) findViewById(R.id.project_detail_body_prime_product_tv);
		introductionText = (TextView) findViewById(R.id.project_detail_body_introduction_tv);
		loadingView = (LoadingView) findViewById(R.id.project_detail_body_amv);
		consultLayout = (LinearLayout) findViewById(R.id.project_detail_body_consult_ll);
		recallLayout = (LinearLayout) findViewById(R.id.project_detail_body_recall_ll);
		advantageText = (TextView) findViewById(R.id.project_detail_body_advantage_tv);
		conditionText = (TextView) findViewById(R.id.project_detail_body_condition_tv);

		topTitleText = (TextView) findViewById(R.id.more_comments_top_title_tv);
		userAvatar = (CacheImageView) findViewById(R.id.project_detail_body_user_riv);
		usernameText = (TextView) findViewById(R.id.project_detail_body_username_tv);
		commentCountText = (TextView) findViewById(R.id.project_detail_body_comment_num_tv);
		commentText = (TextView) findViewById(R.id.project_detail_body_comment_tv);
		consultPhoneButton = (Button) findViewById(R.id.project_detail_body_consult_phone_btn);
		consultMsgButton = (Button) findViewById(R.id.project_detail_body_consult_msg_btn);
		consultNameEdit = (EditText) findViewById(R.id.project_detail_body_consult_name_et);
		consultPhoneEdit = (EditText) findViewById(R.id.project_detail_body_consult_phone_et);
		consultMsgEdit = (EditText) findViewById(R.id.project_detail_body_consult_msg_et);
		consultCommitButton = (Button) findViewById(R.id.project_detail_body_consult_commit_btn);
		recallEdit = (EditText) findViewById(R.id.project_detail_body_recall_et);
		recallButton = (Button) findViewById(R.id.project_detail_body_recall_btn);
		bottomEdit = (EditText) findViewById(R.id.project_detail_bottom_et);
		shareButton = (Button) findViewById(R.id.project_detail_bottom_share_btn);
		collectButton = (Button) findViewById(R.id.project_detail_bottom_collect_btn);
		sendButton = (Button) findViewById(R.id.project_detail_bottom_send_btn);
		bottomLayout = (LinearLayout) findViewById(R.id.project_detail_bottom_ll);
		messageDialog = new AlertDialog.Builder(this).create();
	}

	/**
	 * Only non-null extras replace the empty defaults, so a missing extra leaves the field empty.
	 */
	private void readIntentExtras() {
		if (getIntent() != null) {
			if (getIntent().getStringExtra("title") != null) {
				title = getIntent().getStringExtra("title");
			}
			if (getIntent().getStringExtra("pid") != null) {
				projectId = getIntent().getStringExtra("pid");
			}
		}
	}

	/**
	 * Static, so it is shared by every instance of the activity and outlives each one.
	 */
	static HashSet browseHistory = new HashSet();

	/**
	 * If reading or the HashSet cast throws, the exception is printed and the previous set stays
	 * in place. If the file yields null, an empty set is put in place, so callers never see null
	 * afterwards.
	 */
	static void loadBrowseHistory() {
		try {
			browseHistory = ((HashSet) FileUtil.file2Object(
					AppStorageConfig.localCacheDir + "browse_history/",
					"browse_history"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (browseHistory == null) {
			browseHistory = new HashSet(10);
		}
	}

	LinearLayout bottomLayout;

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		requestWindowFeature(1);
		setContentView(R.layout.activity_project_detail);
		readIntentExtras();
		initHandlers();
		bindViews();
		bodyScrollView.setVisibility(View.GONE);
		bindTopBar();
		bindLoadingView();
	}

	/**
	 * Assigns the inherited handler field before any views are bound.
	 */
	protected void initHandlers() {
		handler = new DetailLoadHandler(this);
	}

	/**
	 * Stays null until showDetailData runs, so result and key forwarding are skipped before the
	 * detail loads.
	 */
	ShareView sharePanel;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (sharePanel != null) {
			sharePanel.onAuthResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((sharePanel != null) && (sharePanel.getVisibility() == View.VISIBLE)
				&& (sharePanel.getParent() != null)) {
			return sharePanel.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
}
