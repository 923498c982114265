/*
 * Tracks the visible range while scrolling. Once scrolling stops, it either starts the next page
 * at the list bottom or, with no connection, hides the footer. It then requests images for visible
 * items not yet loaded.
 */
package cn.selmezo.sjdp.widget;

import android.view.View;
import android.widget.AbsListView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.CacheImageView;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.entity.ProjectBean;

import com.fennolio.bal.util.ConnectivityUtil;

class ScrollPrefetchListener implements AbsListView.OnScrollListener
{
final HomePageView owner;

ScrollPrefetchListener(HomePageView owner)
{
this.owner = owner;
}

@Override
public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
{
// For example, first visible item 5 gives 4, and first visible item 0 gives 0.
owner.prefetchStart = Math.max(0, firstVisibleItem - 1);
owner.lastVisibleIndex = owner.listView.getLastVisiblePosition();
}

@Override
public void onScrollStateChanged(AbsListView view, final int scrollState)
{
owner.hasScrolled = true;

switch (scrollState)
{
case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
owner.scrollInProgress = false;

int childIndex = 0;

// 检测底部加载更多是否可用
if (view.getLastVisiblePosition() == view.getCount() - 1)
{
// With a connection, footer state 2 starts the next page; with none, the footer is hidden in state
// 3.
if (ConnectivityUtil.isEdgeActive() || ConnectivityUtil.isWiFiActive())
{
owner.footerLoadingView.setVisibility(View.VISIBLE);
owner.footerLoadingView.setState(2);
}
else
{
owner.footerLoadingView.setVisibility(View.GONE);
owner.footerLoadingView.setState(3);
}
}

// Walks list positions from prefetchStart toward lastVisibleIndex while pairing them with child
// views from index 0. It stops when scrolling resumes, when it passes the end of projects, or when
// it passes the last child.
while (owner.prefetchStart < owner.lastVisibleIndex)
{

if (owner.scrollInProgress)
{
break;
}
if (owner.prefetchStart >= owner.projects.size())
{
break;
}
if (childIndex >= owner.listView.getChildCount())
{
break;
}

final ProjectBean p = (ProjectBean) owner.projects.get(owner.prefetchStart);

View child = owner.listView.getChildAt(childIndex);
if (child != null)
{
// The header child advances only the child index, so the list position stays the same.
if (child instanceof HomepageHeaderView)
{
childIndex++;
continue;
}

if (owner.loadedImages.get(owner.prefetchStart) == null)
{
CacheImageView picture = (CacheImageView) child.findViewById(R.id.main_list_item_project_iv);
picture.loadImage(fullUrl("http://www.bizreview.example/review", p.getProjectimage()));
RoundImageView headIcon = (RoundImageView) child.findViewById(R.id.main_list_item_head_iv);
headIcon.loadImage(fullUrl("http://www.bizreview.example/review/custom/protrait/source/", p.getPortrait()));
// Marks the position so later idle scrolls skip its images.
owner.loadedImages.put(owner.prefetchStart, "");
}
}

owner.prefetchStart++;
childIndex++;
}

break;

case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
owner.scrollInProgress = true;
break;

case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
owner.scrollInProgress = true;
break;

default:
break;
}

}

private static String fullUrl(String base, String path)
{
if (path != null && (path.startsWith("http://") || path.startsWith("https://")))
{
return path;
}
return base + path;
}
}
