/*
 * Shows the comment list for the article passed in the "ArticleBean" extra and lets the user reply
 * to it or to one comment. A missing article ends the screen with a toast. Otherwise onCreate
 * looks up the views, wires the listeners and the list adapter, then starts a LoadCommentsThread.
 * The refreshing and loadingData flags are set before a thread starts, so a second request is
 * ignored while they stay true. replyTarget decides the edit title: updateReplyHint shows 回帖 when
 * it is null and 回复 plus the name otherwise.
 */
package cn.selmezo.sjdp.activity.creator;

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
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.entity.ArticleBean;
import cn.selmezo.sjdp.entity.CollegeReplyBean;
import cn.selmezo.sjdp.widget.ResizeLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 主题评论
 *
 */
public class CollegeCommentsActivity extends SwipeBackActivity {

    //弹出回复，1=弹出  0=不弹出
    private String popupFlag = "0";

    // 缩放根布局
    private ResizeLinearLayout rootLayout;
    // 返回按钮
    private ImageView backButton;
    // 发送按钮
    TextView sendButton;

    /**
     * Handlers and most fields are package-private, so the listener, handler and thread classes
     * built with this activity can reach them.
     */
    private Handler focusHandler = new CollegeCommentsClickHandler(this);

    Handler dataHandler = new CollegeCommentsHandler(this);
    // 刷新控件
    PullToRefreshListView refreshListView;
    // 列表
    private ListView listView;
    // 回复列表适配器
    CommentsAdapter adapter;
    // 评论列表
    List replies = new ArrayList<>();
    // 回复编辑布局
    LinearLayout editLayout;
    // 关闭按钮
    private ImageView closeButton;
    // 确定按钮
    private ImageView okButton;
    // 标题
    private TextView titleView;
    // 内容编辑框
    EditText editText;

    // 当前选择回复的对象
    CollegeReplyBean replyTarget;
    // 回复时间格式化
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

    ArticleBean article;

    CollegeReplyBean selectedReply;

    /**
     * refreshing guards refreshReplies and loadingData guards isSwipeLeft; this class sets them to
     * true but never back to false.
     */
    boolean refreshing = false;
    boolean loadingData = false;
    boolean hasMoreData = false;
    /**分页：页索引*/
    int pageIndex = 0;
    /**分页：页长度*/
    int pageSize = 20;
    Handler refreshHandler = new CommentsHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_college_reply_list);
        
        // getStringExtra gives null when the extra is absent, and the "1".equals test in
        // onWindowFocusChanged then treats it like "0".
        popupFlag  = this.getIntent().getStringExtra("popup");

        article = (ArticleBean) getIntent().getSerializableExtra("ArticleBean");

        // Without the article nothing can be loaded, so the screen closes with the right-slide
        // animation and no views are wired.
        if (null == article) {
            Toast.makeText(this, "参数出错", Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            // Order matters: isSwipeRight finds the views that setupViews and updateReplyHint use,
            // and loading starts only after the adapter exists.
            isSwipeRight();
            setupViews();
            isSwipeLeft();
        }
    }

    java.util.List cachedReplies = new java.util.ArrayList<>();
    int selectedIndex = -1;

    /**
     * 窗口获得焦点后，若需弹出回复框，则延迟发送消息
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can be gained many times; resetting popupFlag to "0" makes the delayed message
        // fire only after the first gain, 500 ms later.
        if (hasFocus && "1".equals(popupFlag)) {
            focusHandler.sendEmptyMessageDelayed(0, 500);
            
            popupFlag = "0";
        }
    }

    private String formatTime(long time) {
        // A zero timestamp gives an empty label; any other value is shown as month-day
        // hour:minute.
        return 0L == time ? "" : dateFormat.format(new Date(time));
    }

    @SuppressWarnings("deprecation")
    void updateRefreshTime(PullToRefreshListView refreshListView2) {
        String label = formatTime(System.currentTimeMillis());
        refreshListView2.setLastUpdatedLabel(label);
    }

    /**
     * 开启回复输入框，并更新title
     * 
     * @param replyBean
     */
    void replyTo(CollegeReplyBean replyBean) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any open keyboard is hidden first, then the soft input is toggled back on for the new
        // target, and only then do the target and title change.
        imm.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        replyTarget = replyBean;
        updateReplyHint();
    }

    

    /**
     * 校验回复内容
     * 
     * @return
     */
    final boolean isContentValid() {
        String content = editText.getText().toString();
        // TextUtils.isEmpty only checks for null or zero length, so text made only of spaces
        // passes.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(CollegeCommentsActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

   

    final void refreshReplies() {
        // Calls made while a refresh thread is running are dropped, not queued.
        if (!refreshing) {
            refreshing = true;
            Thread t = new PostCommentThread(CollegeCommentsActivity.this);
            t.start();
        }
    }

    /** 清除回复目标 */
    final void clearReplyTarget() {
        // Only the target and the keyboard change here; the title keeps its old text until
        // updateReplyHint runs.
        replyTarget = null;
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
    }

    final void updateReplyHint() {
        // For a target named X the title becomes "回复  X" with two spaces; either way the edit box
        // takes focus.
        String title = null == replyTarget ? "回帖" : ("回复  " + replyTarget.name);
        titleView.setText(title);
        editText.requestFocus();
    }

    protected void isSwipeRight() {

        rootLayout = (ResizeLinearLayout) findViewById(R.id.college_reply_main_rll);
        backButton = (ImageView) findViewById(R.id.college_reply_top_back_iv);
        sendButton = (TextView) findViewById(R.id.college_reply_top_send_tv);
        refreshListView = (PullToRefreshListView) findViewById(R.id.college_reply_ptrlv);

        editLayout = (LinearLayout) findViewById(R.id.college_reply_edit_ll);
        closeButton = (ImageView) findViewById(R.id.college_reply_edit_close_iv);
        okButton = (ImageView) findViewById(R.id.college_reply_edit_ok_iv);
        titleView = (TextView) findViewById(R.id.college_reply_edit_title_iv);
        editText = (EditText) findViewById(R.id.college_reply_edit_et);
    }

    @Override
    protected void exitWithAnimation() {
        super.exitWithAnimation();
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden after the base exit runs, using the back button's window token.
        imm.hideSoftInputFromWindow(backButton.getWindowToken(), 0);
    }

    protected void isSwipeLeft() {
        // While loadingData is true, repeated calls start no new LoadCommentsThread.
        if (!loadingData) {
            loadingData = true;
            Thread t = new LoadCommentsThread(this);
            t.start();
        }
    }

    protected void setupViews() {
        // 设置输入法监听
        rootLayout.setOnCompressListener(new ReplyPanelVisibilityListener(this));

        // 回帖
        sendButton.setOnClickListener(new ShowReplyBoxListener(this));

        // 返回
        backButton.setOnClickListener(new CloseCommentsClickListener(this));

        initListView();
        bindEditListeners();
    }


    private void initListView() {

        // Pull-down refresh is off and scroll loading is on, so more comments are requested only
        // by scrolling to the end of the list.
        refreshListView.setPullRefreshEnabled(false);
        refreshListView.setScrollLoadEnabled(true);

        refreshListView.setOnRefreshListener(new cn.selmezo.sjdp.activity.creator.CollegeCommentsRefreshListener(this));
        listView = refreshListView.getRefreshableView();
        listView.setDivider(null);

        adapter = new CommentsAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * 回复编辑框的监听
     */
    private void bindEditListeners() {
        // 确定，关闭
        closeButton.setOnClickListener(new CollegeCommentsClickListener(this));
        okButton.setOnClickListener(new cn.selmezo.sjdp.activity.creator.CollegeCommentsSendListener(this));
        // Runs last, after titleView and editText are found, so the title shows 回帖 and focus moves
        // to the edit box.
        updateReplyHint();
    }

}
