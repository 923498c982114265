/*
 * Shows a project's comments in a pull-to-refresh list, with a reply edit bar, a per-comment
 * action popup and a share view. onCreate runs a fixed order: the handler is created, intent
 * extras are read, views are looked up, then the header, reply bar, list and popup listeners are
 * bound, because each step uses fields set by an earlier one. Comment loading, reply sending and
 * praise saving are each started as a separate thread, and the isLoading, isSending and
 * isAnimating flags stop a second one from starting while the first is marked busy. The praised
 * and collected ids of the logged-in user are cached in two maps filled from local ORMLite DAOs on
 * resume. Touches outside the floating popup close it before the touch is handled as usual.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.Context;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.util.LoginGuard;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.storage.DatabaseHelper;
import cn.selmezo.sjdp.entity.CommentBean;
import cn.selmezo.sjdp.entity.ProjectDetailBean;
import cn.selmezo.sjdp.entity.TotalCommentBean;
import cn.selmezo.sjdp.entity.UserCollect;
import cn.selmezo.sjdp.entity.UserPraise;
import cn.selmezo.sjdp.widget.ResizeLinearLayout;
import cn.selmezo.sjdp.widget.ShareView;

import com.j256.ormlite.dao.Dao;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for reading and replying to comments; it relies on the swipe-back base class for the
 * inherited handler field that initHandler assigns.
 */
public class MoreCommentsActivity extends SwipeBackActivity {

    RelativeLayout mainLayout;
    private ResizeLinearLayout resizeLayout;

    private ImageView backView;
    private TextView titleView;
    /**
     * Starts as "" so bindHeader's non-empty check skips setting the title when no "title" extra
     * was passed.
     */
    private String titleText = "";
    private Button commentButton;

    PullToRefreshListView refreshListView;

    ListView listView;
    ShareView replyView;

    LinearLayout replyEditLayout;
    private ImageView replyCloseView;
    private TextView replyTitleView;

    EditText replyEditText;
    private ImageView replyOkView;

    /**
     * Keeps "" when the intent carries no "pid" extra, so the field is never null after
     * readIntentExtras.
     */
    String projectId = "";

    ProjectDetailBean projectDetail;
    private String projectIconUrl;

    MoreCommentsAdapter commentAdapter = null;

    List<TotalCommentBean> commentList = new ArrayList<TotalCommentBean>();

    boolean isLoading = false;
    boolean isRefreshing = false;
    int pageIndex = 0;
    int pageSize = 10;
    List pendingComments = new ArrayList();

    Handler refreshHandler = new MoreCommentsHandler(this);

    Handler sendHandler = new SubmitResultHandler(this);
    /**
     * Set to true by sendComment, so further taps start no new ReplySubmitThread while it stays
     * true.
     */
    boolean isSending = false;
    boolean commentEnabled = true;
    TotalCommentBean totalComment = null;
    TotalCommentBean lastTotalComment = null;
    Dao praiseDao, collectDao;
    LinearLayout popupLayout;
    ImageView popupShareView, popupPraiseView, popupCollectView, popupReplyView, popupCopyView;
    /**
     * Set to true when a praise animation begins; while it is true, playPraiseAnimation returns at
     * once, so animations never overlap.
     */
    boolean isAnimating = false;
    /**
     * Used as a set: only the keys matter and every stored value is "". playPraiseAnimation looks
     * up comment ids here, and onResume fills it with praise ids read from the database.
     */
    HashMap praisedIds = new HashMap();
    HashMap collectedIds = new HashMap();

    /**
     * Holds the comment and user name being replied to; updateReplyHint reads both, and
     * resetReplyTarget swaps in a new instance to return to a plain thread reply.
     */
    ReplyTarget replyTarget = new ReplyTarget(this);

    /**
     * Starts the praise animation only when the user is logged in, no other praise animation is
     * running, and this comment's id is not already in praisedIds, so one comment is never praised
     * twice from here. The praise is posted when the animation starts and counted when it ends.
     */
    final void playPraiseAnimation(final TextView praiseView, final int position, final CommentBean comment) {
        if (LoginGuard.requireLogin(MoreCommentsActivity.this)) {
            if (!isAnimating) {
                if (!praisedIds.containsKey(comment.getId())) {
                    isAnimating = true;
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
        // Each axis grows from 1.0 to 1.5 over 200 ms, and a repeat count of 1 in REVERSE mode
        // plays it back to 1.0, so one praise gives a pulse of about 400 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(praiseView, "scaleX", 1.0f, 1.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(praiseView, "scaleY", 1.0f, 1.5f);

        scaleX.setDuration(200);
        scaleY.setDuration(200);

        scaleX.setRepeatMode(ObjectAnimator.REVERSE);
        scaleX.setRepeatCount(1);

        scaleY.setRepeatMode(ObjectAnimator.REVERSE);
        scaleY.setRepeatCount(1);

        // measure first so the pivot sits in the centre of the view
        praiseView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Half the measured size puts the pivot at the centre; for example, a view measured at 40
        // px wide gets pivot x 20, so it grows evenly on both sides.
        ViewHelper.setPivotX(praiseView, praiseView.getMeasuredWidth() / 2);
        ViewHelper.setPivotY(praiseView,

                praiseView.getMeasuredHeight() / 2);


        // Playing both animators together keeps the width and height scale in step, so the label
        // grows without distortion.
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY);

        set.addListener(new PraiseAnimatorListener(this, praiseView, position, comment));
        set.start();

    }

    /**
     * Works only when requireLogin returns true; the comment is given to a new CollectSaveThread,
     * so this returns at once on the UI thread.
     */
    void submitPraise(CommentBean comment) {
        if (LoginGuard.requireLogin(MoreCommentsActivity.this)) {
            CollectSaveThread saveThread = new CollectSaveThread(MoreCommentsActivity.this, comment);
            saveThread.start();
        }
    }

    /**
     * Returns whether the popup was attached, so callers such as onKeyDown can treat the dismissal
     * as handling the event. When sendFlag is true, the reply target is also reset, so the next
     * reply goes to the thread.
     */
    boolean dismissPopup(boolean sendFlag) {
        boolean hasParent = popupLayout.getParent() != null;
        if (hasParent) {
            ((ViewGroup) popupLayout.getParent()).removeView(popupLayout);
            if (sendFlag) {
                resetReplyTarget();
            }
        }
        return hasParent;
    }

    /**
     * Each value is copied only when present, so missing extras keep the field defaults;
     * projectDetail can still end up null, and later code checks for that.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            if (getIntent().getStringExtra("title") != null) {
                this.titleText = getIntent().getStringExtra("title");
            }
            if (getIntent().getStringExtra("pid") != null) {
                this.projectId = getIntent().getStringExtra("pid");
            }
            if (getIntent().getExtras() != null) {
                this.projectDetail = ((ProjectDetailBean) getIntent().getExtras().get("project_detail"));
                this.projectIconUrl = getIntent().getExtras().getString("project_icon_url");
            }
        }
    }

    /**
     * Emptying both maps here makes onResume, which runs after onCreate, see size 0 and reload
     * them from the database. If DAO lookup throws, the exception is only printed and the DAO
     * fields may stay null.
     */
    private void initDaos() {
        this.praisedIds = new HashMap();
        this.collectedIds = new HashMap();
        try {
            this.praiseDao = DatabaseHelper.getInstance(this)
                    .getPraiseDao();
            this.collectDao = DatabaseHelper.getInstance(this)
                    .getCollectDao();
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
    }

    private void bindPopupListeners() {
        this.popupShareView.setOnClickListener(new ReplyBoxAddListener(this));

        this.popupPraiseView.setOnClickListener(new ReplyPraiseClickListener(this));


        this.popupReplyView.setOnClickListener(new ReplyBoxToggleListener(this));

        // The collect icon is hidden, although its listener is still attached.
        this.popupCollectView.setVisibility(View.GONE);
        this.popupCollectView.setOnClickListener(new CollectClickListener(this));

        this.popupCopyView.setOnClickListener(new CopyClickListener(this));
    }

    /**
     * Drops any selected comment by replacing the whole object instead of clearing its fields.
     */
    final void resetReplyTarget() {
        this.replyTarget = new ReplyTarget(this);
    }

    final void showKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so hiding first makes the toggle that follows
        // show it, whatever state the keyboard was in.
        manager.hideSoftInputFromWindow(this.mainLayout.getWindowToken(), 0);
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // Also refreshes the hint and moves focus to the edit text, so typing goes straight into
        // the reply box.
        updateReplyHint();
    }

    final void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(this.mainLayout.getWindowToken(), 0);
    }

    final void updateReplyHint() {
        // The default hint means a reply to the thread. The "回复" form with the target's name is
        // used only when both comment and userName are set.
        String str = "回帖";
        if ((this.replyTarget.comment != null) && (this.replyTarget.userName != null))
            str = "回复  " + this.replyTarget.userName;
        this.replyTitleView.setText(str);
        this.replyEditText.requestFocus();
    }

    final boolean isContentValid() {
        boolean flag = true;
        // Trimming means whitespace-only input counts as empty: "   " becomes "", so a toast is
        // shown and false is returned.
        if (TextUtils.isEmpty(this.replyEditText.getText().toString().trim())) {
            flag = false;
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    private void bindHeader() {
        this.backView.setOnClickListener(new CloseClickListener(this));
        // The intent title is shown first, but a non-null projectDetail overrides it with the
        // project name.
        if ((this.titleText != null) && (!"".equals(this.titleText)))
            this.titleView.setText(this.titleText);
        if (this.projectDetail != null) {
            this.titleText = this.projectDetail.getProjectname();
            this.titleView.setText(this.titleText);
        }
    }

    private void bindReplyListeners() {
        this.replyOkView.setOnClickListener(new ActionClickListener(this));
        this.replyCloseView.setOnClickListener(new RefreshClickListener(this));
    }

    private void setupListView() {
        // Both load-more modes are turned off, so pull-down refresh is the only way this list
        // fetches from here.
        this.refreshListView.setPullLoadEnabled(false);
        this.refreshListView.setScrollLoadEnabled(false);
        this.listView = ((ListView) this.refreshListView.getRefreshableView());
        this.listView.setDivider(new ColorDrawable(-2565928));
        // The 1 dp divider height is converted to pixels for the current screen density.
        this.listView.setDividerHeight(DisplayUtil.dpToPx(this, 1.0F));
        this.listView.setVisibility(View.VISIBLE);
        this.commentAdapter = new MoreCommentsAdapter(this);
        this.listView.setAdapter(this.commentAdapter);
        this.commentAdapter.notifyDataSetChanged();
        this.listView.setOnTouchListener(new EmptyTouchListener(this));

        this.replyView.setClickable(true);

        this.refreshListView.setOnRefreshListener(new PullRefreshListener(this));
        // Called after the refresh listener is registered, so the listener is already in place
        // when this refresh starts.
        this.refreshListView.doPullRefreshing(true, 500L);
    }


    /**
     * Shows a toast, then starts the send thread; the isSending check makes repeated taps do
     * nothing.
     */
    final void sendComment() {
        if (!this.isSending) {
            Toast.makeText(this, "正在发送评论", Toast.LENGTH_SHORT).show();
            this.isSending = true;
            new ReplySubmitThread(this).start();
        }
    }

    protected void initHandler() {
        this.handler = new LoadStatusHandler(this);
    }

    @SuppressLint("InflateParams")
	protected void findViews() {
        this.mainLayout = ((RelativeLayout) findViewById(R.id.more_comments_main_rl));
        this.resizeLayout = ((ResizeLinearLayout) findViewById(R.id.creator_reply_main_rll));
        this.backView = ((ImageView) findViewById(R.id.more_comments_top_back_iv));
        this.titleView = ((TextView) findViewById(R.id.more_comments_top_title_tv));
        this.commentButton = ((Button) findViewById(R.id.more_comments_top_comment_tv));
        this.refreshListView = ((PullToRefreshListView) findViewById(R.id.normal_lv));
        this.replyEditLayout = ((LinearLayout) findViewById(R.id.creator_reply_edit_ll));
        this.replyCloseView = ((ImageView) findViewById(R.id.creator_reply_edit_close_iv));
        this.replyOkView = ((ImageView) findViewById(R.id.creator_reply_edit_ok_iv));
        this.replyTitleView = ((TextView) findViewById(R.id.creator_reply_edit_title_iv));
        this.replyEditText = ((EditText) findViewById(R.id.creator_reply_edit_et));

        this.popupLayout = ((LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_comment_popup, null));
        this.popupShareView = ((ImageView) this.popupLayout.findViewById(R.id.comment_popup_share_iv));
        this.popupPraiseView = ((ImageView) this.popupLayout.findViewById(R.id.comment_popup_praise_iv));
        this.popupCopyView = ((ImageView) this.popupLayout.findViewById(R.id.comment_popup_copy_iv));
        this.popupCollectView = ((ImageView) this.popupLayout.findViewById(R.id.comment_popup_collect_iv));
        this.popupReplyView = ((ImageView) this.popupLayout.findViewById(R.id.comment_popup_repley_iv));
    }

    float touchX = 0f;
    float touchY = 0f;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The raw screen coordinates of every touch are kept in touchX and touchY for use outside
        // this method.
        touchX = event.getRawX();
        touchY = event.getRawY();
        Rect rect = new Rect();
        this.popupLayout.getGlobalVisibleRect(rect);
        // A popup with no parent is not removed, because dismissPopup does nothing unless the
        // popup has a parent.
        boolean dispatchResult = rect.contains((int) event.getRawX(), (int) event.getRawY());
        if (!dispatchResult) {
            dismissPopup(true);
        }
        // The event is always passed on, so a touch that closes the popup still reaches the view
        // under it.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Starts a load thread only when no load is in progress.
     */
    protected void loadComments() {
        if (!this.isLoading) {
            CommentLoadThread loadThread = new CommentLoadThread(this);
            loadThread.start();
        }
    }

    protected void setupViews() {
        // The ShareView is built only when project details were passed in; otherwise replyView
        // stays null.
        if (this.projectDetail != null) {
            this.titleText = this.projectDetail.getProjectname();
            this.titleView.setText(this.titleText + "");
            this.replyView = new ShareView(this, this.projectDetail, this.projectIconUrl);
        }

        this.resizeLayout.setOnCompressListener(new ListLoadingListener(this));

        this.commentButton.setOnClickListener(new ReplyPanelToggleListener(this));
        // initDaos runs before the list and popup are set up, so the caches are reset before any
        // comment rows are bound.
        initDaos();
        setupListView();
        bindPopupListeners();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share view when it exists.
        if (this.replyView != null)
            this.replyView.onAuthResult(requestCode, resultCode, data);
    }

    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_more_comments);
        initHandler();
        // Extras are read before the views are set up because setupViews needs projectDetail and
        // projectIconUrl to build the ShareView.
        readIntentExtras();
        findViews();
        bindHeader();
        bindReplyListeners();
        setupViews();
        // On recreation, the current intent is handed to the share view so it can handle the
        // response carried by that intent.
        if (null != savedInstanceState) {
            this.replyView.handleWeiboResponse(getIntent());
        }
    }

    protected void onDestroy() {
        super.onDestroy();

        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.mainLayout.getWindowToken(), 0);
    }

    /**
     * Key handling goes in order of priority: a visible, attached share view gets the key first;
     * otherwise a showing popup is closed and the key counts as handled; only then does the
     * default handling run.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if ((this.replyView.getVisibility() == View.VISIBLE) && (null != this.replyView.getParent())) {
            result = this.replyView.onKeyDown(keyCode, event);
        } else {
            if (dismissPopup(true)) {
                return result;
            }
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.replyView.handleWeiboResponse(intent);
    }

    protected void onResume() {
        super.onResume();

        // The caches are rebuilt only for a logged-in user and only while a map is empty. A user
        // with no stored records keeps an empty map, so the query runs again on every resume.
        if (UserPreferences.isLoggedIn()) {
            if ((this.praisedIds == null) || (this.praisedIds.size() <= 0)) {
                this.praisedIds = new HashMap();
                List records = new ArrayList();

                try {
                    this.praiseDao = DatabaseHelper.getInstance(this).getPraiseDao();
                    Map fieldValues = new HashMap();
                    // Only rows for the current user with type "1" are loaded; each id becomes a
                    // key in praisedIds.
                    fieldValues.put("userId", UserPreferences.getUserId());
                    fieldValues.put("type", "1");

                    List praises = this.praiseDao.queryForFieldValues(fieldValues);
                    if ((praises != null) && (praises.size() > 0)) {
                        for (UserPraise praise : (List<UserPraise>) praises)
                            this.praisedIds.put(praise.getPraiseId(), "");
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            if ((this.collectedIds == null) || (this.collectedIds.size() <= 0)) {
                this.collectedIds = new HashMap();
                List records = new ArrayList();

                try {
                    this.collectDao = DatabaseHelper.getInstance(this).getCollectDao();

                    Map fieldValues = new HashMap();
                    // The same filter is used for collected ids, whose keys come from getCollectId
                    // of each stored record.
                    fieldValues.put("userId", UserPreferences.getUserId());
                    fieldValues.put("type", "1");

                    List collects = this.collectDao.queryForFieldValues(fieldValues);
                    if ((collects != null) && (collects.size() > 0)) {
                        for (UserCollect collect : (List<UserCollect>) collects)
                            this.collectedIds.put(collect.getCollectId(), "");
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
