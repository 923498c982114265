/*
 * Shows event articles in two swipeable tabs, each a pull-to-refresh list, loaded on a background
 * thread. loadPage stores the tab being loaded in currentIndex, sets isLoading and starts
 * ArticleListLoadThread. GreatEventHandler, on each message, copies dataList into the holder at
 * currentIndex and then clears isLoading. Tab i, pager page i and pageHolders entry i all refer to
 * the same list. From onCreate to onDestroy the activity is kept in the application's alive map
 * under its class name.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.GuidePagerAdapter;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.entity.ArticleBean;

import com.fennolio.bal.application.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GreatEventActivity extends Activity
{
    
    private TextView titleView;
    
    private ImageView leftView;
    
    ViewPager viewPager;
    
    private TextView tabOneView;
    
    private TextView tabTwoView;
    
    private TextView tabThreeView;
    
    private TextView tabFourView;
    
    private List<View> pageViews = new ArrayList<View>();
    
    /**
     * One holder per tab, in tab order; GreatEventHandler indexes it by currentIndex.
     */
    List<PageInfo> pageHolders = new ArrayList<PageInfo>();
    
    List<TextView> tabViews = new ArrayList<TextView>();
    
    private GuidePagerAdapter pagerAdapter;
    
    /**
     * Read by GreatEventHandler. When false, a result replaces the tab's articles; when true, it
     * is appended to them.
     */
    boolean isRefreshing = false;
    
    int pageSize = 10;
    
    /**
     * Set by loadPage and cleared by GreatEventHandler after any message. While it is set,
     * loadPage starts no new load for either tab.
     */
    boolean isLoading = false;
    
    /**
     * Tab whose page is being loaded; GreatEventHandler updates the holder at this index.
     */
    int currentIndex = 0;
    
    /**
     * Latest batch of articles, which GreatEventHandler copies into the current tab's list.
     */
    List<ArticleBean> dataList = new ArrayList<ArticleBean>();
    
    Handler handler = new GreatEventHandler(this);
    
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registered under the class name only when the application is a BaseApplication with a
        // map; onDestroy removes the same key.
        Application application = getApplication();
        if (application instanceof BaseApplication)
        {
            if (((BaseApplication) application).getAliveHashMap() != null)
            {
                ((BaseApplication) application).getAliveHashMap().put(getClass().getName(), this);
            }
        }
        // The window feature must be requested before setContentView. The init steps run in this
        // order because listeners, tabs and pages all use views bound by initViews.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_greate_event);
        initViews();
        initListeners();
        initTabs();
        initPages();
        // Triggers the first tab's pull-down refresh, which needs initPages to have filled
        // pageHolders.
        pageHolders.get(0).refreshListView.doPullRefreshing(true, 500);
        tabOneView.setSelected(true);
    }
    
    /**
     * Returns an empty label for 0, otherwise the time as month-day hour:minute.
     */
    private String formatTime(long time)
    {
        return 0 == time ? "" : dateFormat.format(new Date(time));
    }
    
    /**
     * Ignored while a load is running. Otherwise it remembers pageIndex as the tab to update and
     * starts the loader thread.
     */
    void loadPage(int pageIndex)
    {
        if (!isLoading)
        {
            currentIndex = pageIndex;
            isLoading = true;
            new ArticleListLoadThread(this).start();
        }
    }
    
    void updateRefreshTime(PullToRefreshListView listView)
    {
        String refreshTime = formatTime(System.currentTimeMillis());
        listView.setLastUpdatedLabel(refreshTime);
    }
    
    /**
     * Only the first two tabs are used; the third and fourth are hidden and get no listener.
     */
    private void initTabs()
    {
        tabViews.add(tabOneView);
        tabViews.add(tabTwoView);
        tabThreeView.setVisibility(View.GONE);
        tabFourView.setVisibility(View.GONE);
        tabOneView.setText("行业动态");
        tabTwoView.setText("公司新闻");
        tabOneView.setOnClickListener(new FirstTabClickListener(this));
        tabTwoView.setOnClickListener(new SecondTabClickListener(this));
    }
    
    @SuppressLint("InflateParams")
    private void initPages()
    {
        // Builds one page per visible tab. pageViews and pageHolders are filled in the same order,
        // so index i means the same tab in the pager and in the handler.
        for (int i = 0; i < 2; i++)
        {
            View view = LayoutInflater.from(this).inflate(R.layout.view_listview, null);
            pageViews.add(view);
            PageInfo pageInfo = new PageInfo(this);
            pageHolders.add(pageInfo);
            pageInfo.pageNum = i;
            pageInfo.refreshListView = (PullToRefreshListView) view.findViewById(R.id.normal_lv);
            // More items load when the list is scrolled to the end, not by pulling up.
            pageInfo.refreshListView.setPullLoadEnabled(false);
            pageInfo.refreshListView.setScrollLoadEnabled(true);
            pageInfo.listView = (ListView) pageInfo.refreshListView.getRefreshableView();
            pageInfo.articles = new ArrayList<ArticleBean>();
            pageInfo.adapter = new ArticleAdapter(this, pageInfo.articles);
            pageInfo.listView.setAdapter(pageInfo.adapter);
            pageInfo.listView.setDivider(null);
            pageInfo.refreshListView.setOnRefreshListener(new EventPullRefreshListener(this, pageInfo));
            // Each list starts with the current time as its last-updated label.
            updateRefreshTime(pageInfo.refreshListView);
        }
        this.pagerAdapter = new GuidePagerAdapter(pageViews);
        viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }
    
    protected void initViews()
    {
        titleView = (TextView) findViewById(R.id.title_middle_tv);
        titleView.setText("大事记");
        leftView = (ImageView) findViewById(R.id.title_left_iv);
        viewPager = (ViewPager) findViewById(R.id.creator_greate_event_lv);
        tabOneView = (TextView) findViewById(R.id.creator_greate_event_tv1);
        tabTwoView = (TextView) findViewById(R.id.creator_greate_event_tv2);
        tabThreeView = (TextView) findViewById(R.id.creator_greate_event_tv3);
        tabFourView = (TextView) findViewById(R.id.creator_greate_event_tv4);
    }
    
    protected void initListeners()
    {
        leftView.setOnClickListener(new BackClickListener(this));
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        Application application = getApplication();
        if (application instanceof BaseApplication)
        {
            if (((BaseApplication) application).getAliveHashMap() != null)
            {
                ((BaseApplication) application).getAliveHashMap().remove(getClass().getName());
            }
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back always finishes the screen with the slide-right animation, the same as the
        // title-bar back icon; other keys get the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        // Pause and resume are reported to the analytics agent as a pair.
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
