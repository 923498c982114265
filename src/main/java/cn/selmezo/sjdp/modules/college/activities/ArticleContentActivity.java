package cn.selmezo.sjdp.modules.college.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.storage.DatabaseHelper;
import cn.selmezo.sjdp.common.widget.LoadingView;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.entity.ArticleBean;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * 微课详情
 */
public class ArticleContentActivity extends SwipeBackActivity {
	private ImageView titleLeftIcon;
	private TextView titleText;
	private ImageView titleRightIcon;
	WebView webView;
	RelativeLayout bodyLayout;
	private String detailUrl;
	Dao dao;
	private String title;
	LoadingView loadingView;
	ArticleBean article;
	LinearLayout commentPopup;
	ImageView shareIcon;
	ImageView praiseIcon;
	ImageView copyIcon;
	ImageView collectIcon;
	ImageView replyIcon;
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new UiHandler(this);
	boolean firstLoad = true;
	Handler loadHandler = new ContentLoadHandler(this);

	/**
	 * Returns true only when the popup was attached to a parent and has now been detached. When
	 * the popup is not attached, nothing changes and the result is false.
	 */
	final boolean removeCommentPopup() {
		boolean removed = false;
		if (commentPopup.getParent() != null) {
			((ViewGroup) commentPopup.getParent()).removeView(commentPopup);
			removed = true;
		}
		return removed;
	}

	/**
	 * Listeners are attached before the state is set, so the state listener also sees this first
	 * change to state 2.
	 */
	private void setupLoadingView() {
		loadingView.setOnClickListener(new LoadingRetryListener(this));
		loadingView.setOnStateChangeListener(new LoadingStateListener(this));
		loadingView.setState(2);
	}

	private void setupPopupListeners() {
		commentPopup.setBackgroundResource(R.drawable.popupbg);
		shareIcon.setOnClickListener(new ClickShareListener(this));
		praiseIcon.setOnClickListener(new ClickPraiseListener(this));
		replyIcon.setOnClickListener(new ClickCommentListener(this));
		collectIcon.setOnClickListener(new ClickCollectListener(this));
		copyIcon.setOnClickListener(new ClickCopyListener(this));
	}

	final void loadContent() {
		new ContentLoadThread(this).start();
	}

	/**
	 * 绑定界面控件
	 */
	protected void bindViews() {
		titleLeftIcon = (ImageView) findViewById(R.id.title_left_iv);
		titleText = (TextView) findViewById(R.id.title_middle_tv);
		webView = (WebView) findViewById(R.id.art_web);
		titleRightIcon = (ImageView) findViewById(R.id.title_right_iv);
		bodyLayout = (RelativeLayout) findViewById(R.id.college_detail_body_rl);
		// Inflated with no parent and not attached to the screen. Its icons must therefore be
		// looked up on the popup itself, not through the activity.
		commentPopup = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.view_comment_popup, null);
		shareIcon = (ImageView) commentPopup
				.findViewById(R.id.comment_popup_share_iv);
		praiseIcon = (ImageView) commentPopup
				.findViewById(R.id.comment_popup_praise_iv);
		copyIcon = (ImageView) commentPopup
				.findViewById(R.id.comment_popup_copy_iv);
		collectIcon = (ImageView) commentPopup
				.findViewById(R.id.comment_popup_collect_iv);
		replyIcon = (ImageView) commentPopup
				.findViewById(R.id.comment_popup_repley_iv);
		loadingView = (LoadingView) findViewById(R.id.article_detail_load_lv);
	}

	@SuppressLint("SetJavaScriptEnabled")
	protected void initContent() {
		try {
			// If this throws, dao stays null and the screen still goes on to set up.
			dao = DatabaseHelper.getInstance(this).getPraiseDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// The body stays hidden and the loading view is shown until content has loaded.
		loadingView.setVisibility(View.VISIBLE);
		bodyLayout.setVisibility(View.GONE);
		titleText.setText(title);
		webView.getSettings().setJavaScriptEnabled(true);
		titleLeftIcon.setOnClickListener(new TitleBackListener(this));
		titleRightIcon.setOnClickListener(new TitleRightListener(this));
		titleRightIcon.setVisibility(View.VISIBLE);
		titleRightIcon.setImageResource(R.drawable.college_title_right);
		// Needs the popup icons found in bindViews, so bindViews must run first.
		setupPopupListeners();
		webView.setWebViewClient(new ArticleWebViewClient(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_content);
		// Without the article extra the activity finishes at once. The return keeps bindViews and
		// loading from running with a null article.
		article = (ArticleBean) getIntent().getSerializableExtra("artbean");
		if (article == null) {
			Toast.makeText(this, "参数出错", Toast.LENGTH_SHORT).show();
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return;
		}
		detailUrl = article.getDetailUrl();
		title = article.getName();
		// Order matters: views are bound, then configured, then the loading view is wired, and
		// only then does the background load start.
		bindViews();
		initContent();
		setupLoadingView();
		new BackgroundLoadThread(this).start();
	}

}
