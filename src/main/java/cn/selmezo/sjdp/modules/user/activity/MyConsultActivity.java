/*
 * Lists the user's consultation messages in a pull-to-refresh list. onCreate runs initViews,
 * initData, initHandler and initListView in that order: initData needs the back button found by
 * initViews, and the list setup needs the refresh view. requestData starts a MyConsultLoadThread
 * while dataLoaded is false, and a MyConsultHandler is built from this activity. The static
 * needRefresh flag makes onResume start another refresh.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.adapter.AdapterCallback;
import cn.selmezo.sjdp.common.adapter.EmptyView;
import cn.selmezo.sjdp.common.util.UserSession;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.modules.base.BaseActivity;
import cn.selmezo.sjdp.modules.useraction.UserActionTracker;

import java.util.ArrayList;
import java.util.List;

public class MyConsultActivity extends BaseActivity {
    /**
     * Public and static, so any code can set it. onResume only reads it and never resets it.
     */
    public static boolean needRefresh = false;
    EmptyView loadingAdapter;
    ListView listView;
    Handler handler;
    public PullToRefreshListView refreshView;
    public ConsultAdapter consultAdapter;
    boolean firstLoad = true;
    String message = "";
    List dataList = new ArrayList();
    List filteredList = new ArrayList();
    boolean hasContent = true;
    boolean loading = false;
    /**
     * Paging state: the index starts at 0, with 10 items per page.
     */
    int pageIndex = 0;
    int pageSize = 10;
    protected boolean dataLoaded = false;
    private ImageView backButton;
    private TextView titleText;

    private void initData() {
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent. The empty check below then
            // replaces that null with the session user name.
            message = getIntent().getStringExtra("message");
        }

        if (TextUtils.isEmpty(message)) {
            message = UserSession.getUserName();
        }
        backButton.setOnClickListener(new MyConsultBackListener(this));
    }

    protected void initViews() {
        backButton = (ImageView) findViewById(R.id.title_left_iv);
        titleText = (TextView) findViewById(R.id.title_middle_tv);
        titleText.setText("我的留言");
        refreshView = (PullToRefreshListView) findViewById(R.id.normal_ll);

    }

    protected void requestData() {
        if (!dataLoaded) {
            // Starts a new load thread on each call as long as dataLoaded is false.
            new MyConsultLoadThread(this).start();
        }
    }

    protected void initListView() {
        refreshView.setPullLoadEnabled(false);
        refreshView.setScrollLoadEnabled(true);

        // 初始化加载适配器
        loadingAdapter = new EmptyView(this, R.drawable.xiaoshang_zm, "加载中...",
                new MyConsultLoadListener(this));
        // hasContent starts true, so on first setup the else branch takes the ListView from the
        // refresh view. The other branch swaps in the placeholder adapter with a no-messages icon
        // and text and removes its retry callback.
        if (!hasContent) {
            hasContent = false;
            listView.setAdapter(loadingAdapter);
            loadingAdapter.setIcon(R.drawable.xiaoshang_jing);
            loadingAdapter.setMessage("您还没有给项目留过言");
            loadingAdapter.setCallback((AdapterCallback) null);
            loadingAdapter.notifyDataSetChanged();
        } else {
            listView = (ListView) refreshView.getRefreshableView();
        }
        listView.setDivider(null);

        consultAdapter = new ConsultAdapter(this);
        consultAdapter.notifyDataSetChanged();
        refreshView.setOnRefreshListener(new MyConsultRefreshListener(this));
        // Registering the refresh listener first matters: this call kicks off the first refresh
        // through it.
        refreshView.startRefreshing(true, 500L);
    }

    @SuppressLint("HandlerLeak")
    protected void initHandler() {
        handler = new MyConsultHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.myconsult_listview);
        initViews();
        initData();
        initHandler();
        initListView();
        // Records a user action through the tracker, using the application context rather than the
        // activity.
        UserActionTracker.record(getApplicationContext(), "74");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the initial refresh whenever the static flag is set on return to this screen.
        if (needRefresh) {
            refreshView.startRefreshing(true, 500L);
        }
    }
}
