/*
 * Shows a list of projects found by keyword search, with hot topics when the keyword is empty.
 * search updates the list header and runs a ProjectFetchTask on a new thread; it ignores calls
 * while searching is true. onCreate reads the start extra, finds the views, creates searchHandler
 * and builds the list and adapter. Only after that does it run the first empty search, so the
 * handler and the results list exist before any fetch starts.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.entity.SearchProjectBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 创业论坛分类下的主题列表页
 *
 */
public class CreatorCategoryDetail extends SwipeBackActivity {

    /**
     * Shared by all instances and fixed to Locale.CHINA, it gives full year-month-day
     * hour:minute:second labels.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    // 返回按钮（隐藏）
    private ImageView backButton;
    // 关闭按钮
    private ImageView closeButton;
    // 搜索框
    private EditText searchEdit;
    // 标题
    private TextView titleView;
    // 列表标题头
    TextView headerView;
    // 列表控件
    PullToRefreshListView refreshListView;
    // 列表适配器
    ProjectListAdapter adapter;
    private ListView listView;
    // 搜索&刷新回调
    Handler searchHandler;
    // 结果集
    List results;
    // 是否正在搜索
    boolean searching = false;
    // 本次搜索结果对象
    SearchProjectBean searchBean;
    // 当前搜索起点位置
    int startIndex = 0;

    /**分页：当前页索引*/
    int pageIndex = 0;
    /**分页：每页长度*/
    int pageSize = 10;
    /**本次搜索关键词[搜索框]*/
    String keyword = "";
    /**是否还有更多数据*/
    boolean hasMore = false;

    /**
     * 发送搜索请求，关键词为空时显示热门话题
     */
    final void search(String key) {
        if (!searching) {
            // When a search is already running, the new key is dropped and keyword keeps its old
            // value.
            keyword = key;
            
            //更新列表标题
            if( TextUtils.isEmpty(keyword) ){
            	headerView.setText("热门话题");
            }else{
            	// For the key abc, the header reads 搜索"abc".
            	headerView.setText("搜索\"" + keyword + "\"");
            }
            
            // 设置是否正在搜索中
            searching = true;
            // 创建子线程
            Thread t = new Thread(new ProjectFetchTask(CreatorCategoryDetail.this, key));
            t.start();
        }
    }

    /**
     * Stamps the list with the current time in the shared static format.
     */
    final void updateRefreshTime() {
        String label = dateFormat.format(new Date());
        refreshListView.setLastUpdatedLabel(label);
    }

    /**
     * 查找控件
     */
    protected void isSwipeRight() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.creator_category_lv);
        backButton = (ImageView) findViewById(R.id.title_left_iv);
        closeButton = (ImageView) findViewById(R.id.title_right_iv);
        headerView = (TextView) findViewById(R.id.creator_category_top_tv);
        titleView = (TextView) findViewById(R.id.title_middle_tv);
        searchEdit = (EditText) findViewById(R.id.creator_search_et);
    }

    /**
     * 空实现
     */
    @Override
    protected void exitWithAnimation() {
        
    }

    protected void isSwipeLeft() {
        // The first load is an empty-keyword search, which shows the 热门话题 header.
        search("");
    }

    protected void initViews() {
        // The list starts with no more data and with pull-down off; further pages come only
        // through scroll loading.
        refreshListView.setHasMoreData(false);
        refreshListView.setPullRefreshEnabled(false);
        refreshListView.setScrollLoadEnabled(true);

        refreshListView.setOnRefreshListener(new CategoryRefreshListener(this));
        listView = refreshListView.getRefreshableView();
        listView.setDivider(null);

        results = new ArrayList();
        adapter = new ProjectListAdapter(this);
        listView.setAdapter(adapter);

        titleView.setText("创业论坛");
        // The back button is hidden, so the close button is the visible way out, though the back
        // button still gets a listener.
        backButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new HideKeyboardFinishListener(this));
        closeButton.setImageResource(R.drawable.close);
        
        backButton.setOnClickListener(new ActivityFinishListener(this));
        searchEdit.setOnEditorActionListener(new cn.selmezo.sjdp.activity.creator.SearchEditorActionListener(this));

    }
    /**
     * 初始化搜索回调
     */
    protected void initHandler() {
        searchHandler = new cn.selmezo.sjdp.activity.creator.ProjectResultHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creator_category);

        // 从传入参数中取得搜索起点
        startIndex = this.getIntent().getIntExtra("start", 0);

        // The search thread is started only after searchHandler, results and the adapter have been
        // created.
        isSwipeRight();
        initHandler();
        initViews();
        isSwipeLeft();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every BACK key event finishes the screen with the push-up animation and is consumed, so
        // the base handling never sees it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
