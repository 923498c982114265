/*
 * Shows one event article in a WebView inside a swipe-back screen and offers a popup of actions
 * for it. onCreate reads the article from the intent and binds views in isSwipeRight. It then
 * wires listeners and loads the page in isSwipeLeft, and finally starts a background thread whose
 * result reaches RecommendHandler to fill the recommendation line. The action popup is a detached
 * layout. The menu key or the title icon attaches it to bodyLayout, and removePopup, a touch
 * outside it or back detaches it. The listener classes in this package keep a reference to this
 * activity and act through its package-visible fields.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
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
import cn.selmezo.sjdp.entity.RecommendProject;
import cn.selmezo.sjdp.entity.UserAction;
import cn.selmezo.sjdp.widget.ShareView;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

public class EventDetailActivity extends SwipeBackActivity
{
    /**
     * This line holds tappable recommended projects and stays hidden until RecommendHandler
     * receives a non-empty list.
     */
    TextView recommendView;
    
    private ImageView leftView;
    
    private ImageView rightView;
    
    private TextView titleView;
    
    ImageView shareView;
    
    ImageView praiseView;
    
    ImageView copyView;
    
    ImageView collectView;
    
    ImageView replyView;
    
    private WebView contentWebView;
    
    /**
     * Action popup, inflated without a parent. The code tells whether it is showing by checking
     * for a non-null getParent().
     */
    LinearLayout commentPopup;
    
    RelativeLayout bodyLayout;
    
    /**
     * Article passed in the "ArticleBean" extra. onCreate stops early when it is missing, so later
     * code treats it as non-null.
     */
    ArticleBean article;
    
    /**
     * RecommendLoadThread replaces this list with the parsed response before it signals handler8.
     */
    List<RecommendProject> recommendProjects = new ArrayList<RecommendProject>();
    
    ShareView sharePanel;
    
    /**
     * Created while the activity is built on the main thread, so its messages run there and may
     * touch views.
     */
    Handler handler8 = new RecommendHandler(this);
    
    /**
     * Raw screen coordinates of the latest touch, updated by dispatchTouchEvent.
     */
    float x = 0;
    
    float y = 0;
    
    /**
     * A touch whose raw position falls outside the popup's visible screen rectangle closes the
     * popup. The event is still passed to super, so the tap also reaches whatever lies under it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        x = ev.getRawX();
        y = ev.getRawY();
        Rect rect = new Rect();
        this.commentPopup.getGlobalVisibleRect(rect);
        int pointX = (int) ev.getRawX();
        int pointY = (int) ev.getRawY();
        boolean inPopupArea = rect.contains(pointX, pointY);
        if (!inPopupArea)
        {
            removePopup();
        }
        return super.dispatchTouchEvent(ev);
    }
    
    /**
     * Every result is forwarded to the share panel's onAuthResult whenever the panel has been
     * created.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (sharePanel != null)
        {
            sharePanel.onAuthResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_college_detail);
        this.article = (ArticleBean) getIntent().getSerializableExtra("ArticleBean");
        // Without an article nothing can be shown. A toast reports the parameter error and the
        // screen closes before any view is bound, which is why the setup calls come after this
        // return.
        if (this.article == null)
        {
            Toast.makeText(this, "参数出错", Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return;
        }
        // isSwipeRight must run first, because isSwipeLeft uses the views it binds and needs the
        // article to be non-null.
        isSwipeRight();
        isSwipeLeft();
        // On re-creation the intent goes to the share panel, which exists by now because
        // isSwipeLeft created it.
        if (savedInstanceState != null)
        {
            this.sharePanel.handleWeiboResponse(getIntent());
        }
        // Fetches recommendations off the main thread; the outcome arrives at handler8 as message
        // 1 or 2.
        new RecommendLoadThread(this).start();
    }
    
    /**
     * Binds the title bar, WebView, recommendation line and body layout, and inflates the action
     * popup with its five icons. The popup is not attached to any parent here.
     */
    @SuppressLint("InflateParams")
    protected void isSwipeRight()
    {
        titleView = (TextView) findViewById(R.id.title_middle_tv);
        leftView = (ImageView) findViewById(R.id.title_left_iv);
        rightView = (ImageView) findViewById(R.id.title_right_iv);
        contentWebView = (WebView) findViewById(R.id.college_detail_content_wv);
        recommendView = (TextView) findViewById(R.id.college_detail_recommend_tv);
        bodyLayout = (RelativeLayout) findViewById(R.id.college_detail_body_rl);
        commentPopup = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_comment_popup, null);
        shareView = (ImageView) commentPopup.findViewById(R.id.comment_popup_share_iv);
        praiseView = (ImageView) commentPopup.findViewById(R.id.comment_popup_praise_iv);
        copyView = (ImageView) commentPopup.findViewById(R.id.comment_popup_copy_iv);
        collectView = (ImageView) commentPopup.findViewById(R.id.comment_popup_collect_iv);
        replyView = (ImageView) commentPopup.findViewById(R.id.comment_popup_repley_iv);
    }
    
    /**
     * Builds the share panel, sets the title and click handlers, loads the article page with
     * JavaScript enabled, and records a read action.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void isSwipeLeft()
    {
        this.sharePanel = new ShareView(this, article.name, article.url);
        titleView.setText("大事记");
        leftView.setOnClickListener(new CloseListener(this));
        rightView.setOnClickListener(new PopupToggleListener(this));
        // The title-bar toggle is hidden, so the popup is opened through the menu key unless this
        // icon is shown again.
        rightView.setVisibility(View.GONE);
        rightView.setImageResource(R.drawable.college_title_right);
        initPopupListeners();
        recommendView.setVisibility(View.GONE);
        contentWebView.getSettings().setJavaScriptEnabled(true);
        String url = this.article.url.startsWith("http://") || this.article.url.startsWith("https://") ? article.url : "http://" + article.url;
        contentWebView.loadUrl(url);
        // The script bridge is registered under the name "android" only on API 17 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            contentWebView.addJavascriptInterface(new JsBridge(this), "android");
        }
        // Logs a read of this article under CODE_16 with the current time in milliseconds, and
        // reports the same event to the statistics service.
        UserActionCache.add(new UserAction(CodeConstants.CODE_16,
            this.article.articleId,
            String.valueOf(System.currentTimeMillis())));
        StatService.onEvent(this.getApplicationContext(), CodeConstants.CODE_16, "阅读文章");
    }
    
    /**
     * collectView is hidden but still gets a handler that only closes the popup.
     */
    private void initPopupListeners()
    {
        this.commentPopup.setBackgroundResource(R.drawable.popupbg);
        this.shareView.setOnClickListener(new ShareClickListener(this));
        this.praiseView.setOnClickListener(new PraiseClickListener(this));
        this.replyView.setOnClickListener(new CommentClickListener(this));
        this.collectView.setVisibility(View.GONE);
        this.collectView.setOnClickListener(new DismissListener(this));
        this.copyView.setOnClickListener(new CopyLinkListener(this));
    }
    
    /**
     * Detaches the popup from whatever parent holds it. It returns true if the popup was showing
     * and false if it was already detached, so callers can use it whether or not the popup is
     * open.
     */
    final boolean removePopup()
    {
        if (this.commentPopup.getParent() != null)
        {
            ((ViewGroup) this.commentPopup.getParent()).removeView(this.commentPopup);
            return true;
        }
        return false;
    }
    
    /**
     * Sends the support request on a new thread; its outcome is not reported back to the screen.
     */
    final void supportArticle()
    {
        new SupportThread(this).start();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
        // menu 弹出操作弹窗
            case KeyEvent.KEYCODE_MENU:
                // Menu opens the popup only when it is detached. While it is open the key falls
                // through to the default handling rather than closing it.
                if (this.commentPopup.getParent() == null)
                {
                    bodyLayout.addView(this.commentPopup);
                    // The params are read after addView because adding the popup to the
                    // RelativeLayout gives it params of that type. The popup then fills the width
                    // with 5dp margins on the left, right and top.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.commentPopup.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.leftMargin = DisplayUtil.dpToPx(this, 5f);
                    params.rightMargin = DisplayUtil.dpToPx(this, 5f);
                    params.topMargin = DisplayUtil.dpToPx(this, 5f);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    return true;
                }
                break;
                
            // back 返回
            case KeyEvent.KEYCODE_BACK:
                // Back goes first to a visible, attached share panel, then closes the popup, and
                // only after that falls to the default action.
                if (this.sharePanel.getVisibility() == View.VISIBLE && this.sharePanel.getParent() != null)
                {
                    return sharePanel.onKeyDown(keyCode, event);
                }
                if (this.commentPopup.getParent() != null)
                {
                    ((ViewGroup) this.commentPopup.getParent()).removeView(this.commentPopup);
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A response delivered as a new intent reaches the share panel the same way as on
        // re-creation.
        this.sharePanel.handleWeiboResponse(intent);
    }
}
