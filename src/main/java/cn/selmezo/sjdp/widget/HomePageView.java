/*
 * Builds the home page: a project list with a header, a footer LoadingView that drives paging, a
 * hidden full-size dropdown overlay, and top-bar buttons that switch the outer slide layout.
 * Paging runs in a loop. Setting the footer to state 2 makes LoadStateListener call loadNextPage,
 * which starts LoadProjectsThread. That thread fills pendingProjects and posts to
 * ProjectLoadHandler, which appends to projects, advances pageNumber, sets the footer state and
 * clears loading. ScrollPrefetchListener restarts the loop at the list bottom and requests item
 * images once scrolling stops. The helper classes read and write this view's package-private
 * fields directly.
 */
package cn.selmezo.sjdp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.util.UserIconStore;
import cn.selmezo.sjdp.util.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePageView extends RelativeLayout
{
public HomePageView(Context context)
{
super(context);
initView();
}

private View rootView; // 首页根布局的RootView
private RelativeLayout contentLayout;
private ImageView menuButton;
private ImageView settingButton;
private TextView searchInput;
private ListView hiddenListView;
private RoundImageView userIcon;
private RelativeLayout overlayLayout;

/**
 * Null until setLeftRightSlideLayoutInstance runs; the menu, setting and avatar click listeners do
 * nothing while it is null.
 */
LeftRightSlideLayout leftRightSlideLayout; // 最外层的横向左右滑动布局

private HomepageHeaderView headerView;
DispatchChildListView listView;

// ListView底部的视图
LoadingView footerLoadingView;

LoadingView tipLoadingView;

ProjectListAdapter listAdapter;

// 标识列表是否已经出现滚动过
boolean hasScrolled = false;

/**
 * True while the list is touch-scrolled or flung; the image prefetch loop stops as soon as it sees
 * true.
 */
boolean scrollInProgress = false;
/**
 * First list position the prefetch loop checks; onScroll sets it to one above the first visible
 * item, never below 0.
 */
int prefetchStart = 0;
int lastVisibleIndex = 0;
@SuppressLint("UseSparseArrays")
HashMap loadedImages = new HashMap();

/**
 * Page number sent in the next request; starts at 0 and grows by one for each non-empty page,
 * whether it came from the network or the bundled cache.
 */
public int pageNumber = 0;
/**
 * Set by LoadProjectsThread when it starts and cleared by ProjectLoadHandler after any message, so
 * loadNextPage is ignored while a load is in flight.
 */
boolean loading = false;

/** 所有展示过的项目集合 */
public volatile List projects = new ArrayList();

ImageFadeInListener cacheHelper;

/**
 * Latest page, written by the loader thread before it posts its message and read by the handler
 * when that message arrives.
 */
List pendingProjects = new ArrayList();

private ListView overlayListView;
private SearchLabelAdapter overlayAdapter;

/**
 * Created while this view is constructed, so its messages run on the constructing thread's looper,
 * where the list and adapter are touched.
 */
Handler handler = new ProjectLoadHandler(this);

/**
 * Delay before the loader posts its result: 1000 ms until the first network result, after which
 * the handler lowers it to 10 ms.
 */
int retryDelay = 1000;

/**
 * True after bundled asset data filled the list; the next network result sets it back to false.
 */
public boolean fromCache = false;

List cachedList = new ArrayList();

private void initView()
{
retryDelay = 1000;
// With this view as root, inflate attaches the layout and returns this view, so rootView is a
// RelativeLayout, which initOverlay relies on when it casts.
rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_homepage, this);

findViews();

bindClickListeners();

// Must run before initListView, which adds the footer to the list and sets it to state 2; the
// state listener registered here turns that into the first page load.
initLoadingViews();

initListView();

// Runs last because the dropdown setup needs headerView, listView and cachedList to be in place.
initOverlay();
}

private void findViews()
{
contentLayout = (RelativeLayout) rootView.findViewById(R.id.vhomepage_content_rl);
menuButton = (ImageView) rootView.findViewById(R.id.vhomepage_menu_btn);
settingButton = (ImageView) rootView.findViewById(R.id.vhomepage_setting_btn);
searchInput = (TextView) rootView.findViewById(R.id.vhomepage_search_et);

headerView = new HomepageHeaderView(getContext());
listView = (DispatchChildListView) rootView.findViewById(R.id.home_page_main_lv);

hiddenListView = new ListView(getContext());
hiddenListView.setVisibility(View.GONE);

contentLayout.addView(hiddenListView);
// 用户头像

userIcon = (RoundImageView) rootView.findViewById(R.id.vhomepage_user_icon_rv);

// Runs after userIcon and settingButton are found, because it sets their visibility.
refreshUserIcon();
}

private void bindClickListeners()
{
menuButton.setOnClickListener(new MenuClickListener(this));

settingButton.setOnClickListener(new SettingClickListener(this));

userIcon.setOnClickListener(new UserIconClickListener(this));

searchInput.setOnClickListener(new SearchClickListener(this));
}

private void initLoadingViews()
{
footerLoadingView = new LoadingView(getContext());
footerLoadingView.setOnClickListener(new FooterRetryClickListener(this));
footerLoadingView.setOnStateChangeListener(new LoadStateListener(this));

tipLoadingView = new LoadingView(getContext());
tipLoadingView.setOnClickListener(new AltRetryClickListener(this));
tipLoadingView.setOnStateChangeListener(new NoOpStateListener(this));

}

private void initListView()
{
loadedImages.clear();

// Header and footer are added before setAdapter, since ListView on older Android releases accepts
// header and footer views only before an adapter is set.
listView.addHeaderView(headerView);
listView.addFooterView(footerLoadingView);
listView.setDivider(null);

listAdapter = new ProjectListAdapter(this);
listView.setAdapter(listAdapter);
headerView.attachPagerToList(listView);
cacheHelper = new ImageFadeInListener();

listView.setOnScrollListener(new ScrollPrefetchListener(this));

// 状态2会触发加载第一页
footerLoadingView.setState(2);
}

private void initOverlay()
{
overlayLayout = new RelativeLayout(getContext());
((RelativeLayout) rootView).addView(overlayLayout);
// getLayoutParams returns non-null only after addView, so the full-size dimensions are set after
// adding.
overlayLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
overlayLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
overlayLayout.setVisibility(View.GONE);

overlayAdapter = new SearchLabelAdapter(this);
overlayListView = new ListView(getContext());
overlayListView.setAdapter(overlayAdapter);

overlayListView.setDivider(new ColorDrawable(0xffd8d8d8));
// Divider is a 1 dp light grey line, converted to pixels for the current screen density.
overlayListView.setDividerHeight(DisplayUtil.dpToPx(getContext(), 1.0F));

overlayLayout.addView(overlayListView);

overlayAdapter.notifyDataSetChanged();
overlayListView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
overlayListView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
overlayListView.setBackgroundColor(Color.WHITE);
overlayListView.setCacheColorHint(0);
overlayListView.setVerticalFadingEdgeEnabled(false);
overlayListView.setVisibility(View.GONE);
headerView.setupDropdown(overlayLayout, overlayListView, overlayAdapter, cachedList, listView);
}

/**
 * 刷新用户头像
 */
public void refreshUserIcon()
{
// Logged-in users see the avatar in place of the settings button; logged-out users see only the
// settings button.
if (UserPreferences.isLoggedIn())
{
if (TextUtils.isEmpty(UserPreferences.getPortrait())) // 若从接口获取的用户头像为空，则尝试从本地获取
{
Bitmap headBitmap = UserIconStore.loadUserIcon();
// Falls back to the bundled default icon when no local icon is stored.
if (null == headBitmap)
{
headBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_user);
}
userIcon.setImageBitmap(headBitmap);
}
else
{
userIcon.loadImage(UserPreferences.getPortrait());// 加载头像
}

userIcon.setVisibility(View.VISIBLE);
settingButton.setVisibility(View.GONE);
}
else
{
userIcon.setVisibility(View.GONE);
settingButton.setVisibility(View.VISIBLE);
}
}

/**
 * 加载下一页的商机数据
 */
public void loadNextPage()
{
// Skips the call while a load is in flight.
if (loading)
{
return;
}
// When the header banner is empty, the header is asked to scroll before the page load starts.
if (headerView.isBannerEmpty())
{
headerView.scrollIfDue();
}
LoadProjectsThread t = new LoadProjectsThread(this);
t.start();
}

public void pauseHeader()
{
headerView.hideDropdown();
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event)
{
// The header handles key events first; when it consumes one, the default handling is skipped.
if (null != headerView && headerView.onKeyDown(keyCode, event))
{
return true;
}
return super.onKeyDown(keyCode, event);
}

/**
 * 设置最外层容器
 */
public void setLeftRightSlideLayoutInstance(LeftRightSlideLayout leftRightSlideLayout)
{
// Kept for the top-bar click listeners, and the header pager is also attached to it.
this.leftRightSlideLayout = leftRightSlideLayout;
headerView.attachPagerToHost(leftRightSlideLayout);
}
}
