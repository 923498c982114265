/*
 * Lists forum topics and loads more as the user scrolls. The list is refreshed on resume whenever
 * the static needRefresh flag is true. onCreate sets that flag, finds the views and wires the
 * adapter and listeners, so the first onResume always runs a refresh. Because the flag is static,
 * any code can set it to make the next resumed instance reload. Swiping left opens the post-topic
 * screen.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 论坛主题列表显示
 *
 */
public class CreatorBBSActivity extends SwipeBackActivity {
	
	// true 需要刷新，false 不需要刷新
	public static boolean needRefresh = true ;

    // 返回按钮
    private ImageView backButton;
    // 标题
    private TextView titleView;
    // 发布新贴按钮
    private TextView sendButton;
    
    // 刷新控件
    PullToRefreshListView refreshListView;

    // 列表控件
    private ListView listView;
    // 列表数据绑定适配器
    CreatorBBSAdapter adapter;
    // 正在加载话题中标识
    boolean loadingTopics = false;
    boolean loadingMore = false;

    /** 分页:当前页索引 */
    int pageIndex = 0;
    /** 分页:页大小 */
    int pageSize = 10;
    /** 话题列表 */
    List topics = new ArrayList();
    Handler refreshHandler = new CreatorBBSHandler(this);

    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    java.util.List cachedTopics = new java.util.ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needRefresh = true;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_creator_bbs);

        isSwipeRight();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is not cleared here, so every resume triggers a pull refresh while it stays
        // true.
        if( needRefresh ){
        	refreshListView.doPullRefreshing(true, 500);//需要刷新
        }
    }

    private String formatTime(long time) {
        // Zero gives an empty label; other times are shown as month-day hour:minute.
        return 0L == time ? "" : dateFormat.format(new Date(time));
    }

    void updateRefreshTime(PullToRefreshListView refreshListView2) {
        String label = formatTime(System.currentTimeMillis());
        refreshListView2.setLastUpdatedLabel(label);
    }

    protected void isSwipeRight() {
        backButton = (ImageView) findViewById(R.id.creator_bbs_top_back_iv);
        titleView = (TextView) findViewById(R.id.creator_bbs_top_title_tv);
        sendButton = (TextView) findViewById(R.id.creator_bbs_top_send_tv);
        refreshListView = (PullToRefreshListView) findViewById(R.id.normal_forum_ll);
    }

    protected void isSwipeLeft() {
        // Skipped while loadingTopics is true, but this method starts the CreatorBBSLoadThread
        // without setting the flag itself.
        if (!loadingTopics) {
            Thread t = new CreatorBBSLoadThread(this);
            t.start();
        }
    }

    @Override
    protected void onSwipeLeft() {
        super.onSwipeLeft();
        Intent intent = new Intent(CreatorBBSActivity.this, CreatorPostTopicActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    protected void initViews() {
        titleView.setText("创业论坛");
        // 监听返回
        backButton.setOnClickListener(new cn.selmezo.sjdp.activity.creator.BackClickListener(this));
        // 发布新贴
        sendButton.setOnClickListener(new cn.selmezo.sjdp.activity.creator.PostTopicClickListener(this));
        sendButton.setBackgroundResource(R.drawable.title_send);
        // The send button gets 20 dp of horizontal and 5 dp of vertical padding, each converted to
        // pixels for this screen.
        sendButton.setPadding(DisplayUtil.dpToPx(this, 20), DisplayUtil.dpToPx(this, 5),
                DisplayUtil.dpToPx(this, 20), DisplayUtil.dpToPx(this, 5));

        // Pull-up loading is off and scroll loading is on, so more topics are requested by
        // reaching the bottom of the list.
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);

        listView = refreshListView.getRefreshableView();
        listView.setDivider(null);

        adapter = new CreatorBBSAdapter(this);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The refresh listener is attached last, after the adapter is in place.
        refreshListView.setOnRefreshListener(new TopicRefreshListener(this));

    }

}
