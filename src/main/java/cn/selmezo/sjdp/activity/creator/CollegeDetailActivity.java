/*
 * Shows an article page in a WebView, plus a menu panel with share, praise, reply, collect and
 * copy buttons. The panel is inflated once without a parent and counts as open only while it is
 * attached to bodyLayout. The MENU key attaches it; BACK, or a touch in the body outside it,
 * detaches it. onCreate finds the views, sets up the page and listeners, then starts a
 * RecommendProjectsThread and a CollectCheckThread. isSwipeRight must run before isSwipeLeft, and
 * shareWidget must exist before any result or new intent is passed to it. Swiping left opens the
 * comments screen for the same article.
 */
package cn.selmezo.sjdp.activity.creator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.entity.ArticleBean;
import cn.selmezo.sjdp.entity.ArticleJsBridge;
import cn.selmezo.sjdp.entity.RecommendProject;
import cn.selmezo.sjdp.entity.UserAction;
import cn.selmezo.sjdp.storage.DatabaseHelper;
import cn.selmezo.sjdp.widget.ShareView;

import com.baidu.mobstat.StatService;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 主题详情
 *
 */
public class CollegeDetailActivity extends SwipeBackActivity {

    // 文章对象
    ArticleBean article;

    // 推荐列表
    List<RecommendProject> recommendList = new ArrayList<RecommendProject>();

    
    String pendingText = "";

    RelativeLayout bodyLayout;
    TextView recommendView;

    ShareView shareWidget;

    // 标题
    private TextView titleView;
    // 返回
    private ImageView backButton;
    // 设置
    private ImageView rightButton;
    // 内容
    WebView contentView;

    @SuppressLint("HandlerLeak")
    Handler uiHandler = new DetailHandler(this);
    @SuppressLint("HandlerLeak")
    Handler updateHandler = new RecommendSpanHandler(this);
    Handler loadHandler = new UrlLoadHandler(this);
    Dao dao;

    ImageView praiseButton;
    LinearLayout commentPopup;
    // 设置弹框里的分享
    ImageView shareButton;
    // 设置弹框里的回复
    ImageView replyButton;
    // 设置弹框里的收藏
    ImageView collectButton;
    // 复制按钮
    ImageView copyButton;

    private void bindPopupListeners() {
        commentPopup.setBackgroundResource(R.drawable.popupbg);
        shareButton.setOnClickListener(new AddViewClickListener(this));

        praiseButton.setOnClickListener(new PraiseClickListener(this));

        replyButton.setOnClickListener(new OpenCommentsClickListener(this));
        collectButton.setOnClickListener(new FavoriteClickListener(this));
        copyButton.setOnClickListener(new CopyArticleClickListener(this));
    }

    /** 收起评论框 */
    final boolean dismissCommentPopup() {
        // Returns true only when the panel was attached and has now been removed, so callers can
        // tell whether anything closed.
        boolean flag = false;
        if (commentPopup.getParent() != null) {
            ((ViewGroup) commentPopup.getParent()).removeView(commentPopup);
            flag = true;
        }
        return flag;
    }

    final void loadRecommendations() {
        Thread t = new SupportArticleThread(this);
        t.start();
    }

    @SuppressLint("InflateParams")
    protected void isSwipeRight() {
        titleView = (TextView) findViewById(R.id.title_middle_tv);
        backButton = (ImageView) findViewById(R.id.title_left_iv);
        rightButton = (ImageView) findViewById(R.id.title_right_iv);

        contentView = (WebView) findViewById(R.id.college_detail_content_wv);
        recommendView = (TextView) findViewById(R.id.college_detail_recommend_tv);
        bodyLayout = (RelativeLayout) findViewById(R.id.college_detail_body_rl);

        // Inflated with a null parent, so it starts detached; its getParent() result is the open
        // test used across the class.
        commentPopup = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_comment_popup, null);
        shareButton = (ImageView) commentPopup.findViewById(R.id.comment_popup_share_iv);
        praiseButton = (ImageView) commentPopup.findViewById(R.id.comment_popup_praise_iv);
        copyButton = (ImageView) commentPopup.findViewById(R.id.comment_popup_copy_iv);
        
        collectButton = (ImageView) commentPopup.findViewById(R.id.comment_popup_collect_iv);
        replyButton = (ImageView) commentPopup.findViewById(R.id.comment_popup_repley_iv);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void isSwipeLeft() {
        try {
            // dao stays null when getPraiseDao throws, since the SQLException is only printed.
            dao = DatabaseHelper.getInstance(this).getPraiseDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The share view needs the article name and url, so it is built here, after onCreate has
        // checked that article is present.
        shareWidget = new ShareView(this, article.name, article.url);

        titleView.setText(article.name);
        backButton.setOnClickListener(new FinishClickListener(this));
        rightButton.setOnClickListener(new ToggleViewClickListener(this));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.college_title_right);

        bindPopupListeners();

        // 相关推荐
        recommendView.setVisibility(View.GONE);

        contentView.getSettings().setJavaScriptEnabled(true);

        // url没有协议时补上 http://
        String url = article.url;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + article.url;
        }
        contentView.loadUrl(url);
        // The bridge object is exposed to page script under the name android, which relies on
        // JavaScript being enabled above.
        contentView.addJavascriptInterface(new ArticleJsBridge(this, article), "android");// 添加js交互接口类，并起别名

        // 缓存操作记录
        UserAction action = new UserAction(CodeConstants.CODE_16, article.articleId, String.valueOf(System
                .currentTimeMillis()));
        // Records a read action with code CODE_16, the article id and the current time in
        // milliseconds as text, then reports the same code to Baidu statistics.
        UserActionCache.add(action);

        //百度统计
        StatService.onEvent(getApplicationContext(), CodeConstants.CODE_16, "阅读文章");
    }

    @Override
    protected void onSwipeLeft() {
        super.onSwipeLeft();
        // The comments screen gets the same article and popup "0", so it opens without the delayed
        // reply box; request code 1537 marks this launch.
        Intent intent = new Intent(CollegeDetailActivity.this, CollegeCommentsActivity.class);
        intent.putExtra("ArticleBean", article);
        intent.putExtra("popup", "0");
        startActivityForResult(intent, 1537);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }

    /**
     * Raw screen coordinates of the latest touch, updated on every event before dispatch.
     */
    float touchX = 0, touchY = 0;

    // 点击弹框以外的内容区域时收起弹框
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        touchX = ev.getRawX();
        touchY = ev.getRawY();

        // Both rectangles are in screen coordinates, which matches getRawX and getRawY.
        Rect dropDownMenuRect = new Rect();
        commentPopup.getGlobalVisibleRect(dropDownMenuRect);

        Rect contentRect = new Rect();
        bodyLayout.getGlobalVisibleRect(contentRect);

        // A touch inside the body but outside the panel closes it; the event is still dispatched
        // afterwards, so the touched view also receives it.
        if (contentRect.contains((int) ev.getRawX(), (int) ev.getRawY())
                && !dropDownMenuRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            dismissCommentPopup();
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including one from the comments screen launched with 1537, is handed to
        // the share view.
        if (null != shareWidget) {
            shareWidget.onAuthResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_college_detail);
        article = (ArticleBean) this.getIntent().getSerializableExtra("ArticleBean");

        // Returning here skips view setup and both threads, since isSwipeLeft reads article
        // fields.
        if (null == article) {
            Toast.makeText(this, "参数出错", Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return;
        }
        isSwipeRight();
        isSwipeLeft();

        // A non-null savedInstanceState means the activity is being recreated, so the launching
        // intent goes to the share view's handleWeiboResponse.
        if (null != savedInstanceState) {
            shareWidget.handleWeiboResponse(this.getIntent());
        }

        new RecommendProjectsThread(CollegeDetailActivity.this).start();
        new CollectCheckThread(CollegeDetailActivity.this).start();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_MENU: {
            // MENU attaches the panel only when it is detached; if the panel is already open, the
            // key falls through to the default handling.
            if (null == commentPopup.getParent()) {
                bodyLayout.addView(commentPopup);
                // After addView the params are RelativeLayout ones, so the cast holds; the panel
                // spans the width with 5 dp margins converted to pixels and is centered
                // horizontally.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) commentPopup
                        .getLayoutParams();
                layoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
                layoutParams.leftMargin = DisplayUtil.dpToPx(this, 5);
                layoutParams.rightMargin = DisplayUtil.dpToPx(this, 5);
                layoutParams.topMargin = DisplayUtil.dpToPx(this, 5);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                return true;
            }
            break;
        }
        case KeyEvent.KEYCODE_BACK: {
            // BACK goes first to a visible, attached share view, then closes the panel, and only
            // then reaches the default behavior.
            if (shareWidget.getVisibility() == View.VISIBLE && null != shareWidget.getParent()) {
                return this.shareWidget.onKeyDown(keyCode, event);
            }

            if (commentPopup.getParent() != null) {
                ((ViewGroup) commentPopup.getParent()).removeView(commentPopup);
                return true;
            }
            break;
        }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents delivered to this running activity are passed to the share view as well.
        this.shareWidget.handleWeiboResponse(intent);
    }

}
