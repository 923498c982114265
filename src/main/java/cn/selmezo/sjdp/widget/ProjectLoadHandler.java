/*
 * Applies loader results on the looper thread. It appends pendingProjects to the list, advances
 * pageNumber and sets the footer state, and it clears loading after every message.
 */
package cn.selmezo.sjdp.widget;

import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.util.UiUtils;

class ProjectLoadHandler extends Handler
{
final HomePageView owner;

ProjectLoadHandler(HomePageView owner)
{
this.owner = owner;
}

@SuppressWarnings("unchecked")
@Override
public void handleMessage(Message msg)
{
switch (msg.what)
{
case 1:

// Only a network result for page 0 clears the list first. For example, page 0 with 20 items leaves
// 20 projects and pageNumber 1.
if (owner.pageNumber == 0)
{
owner.projects.clear();
owner.listAdapter.notifyDataSetChanged();
}
if (owner.pendingProjects == null || owner.pendingProjects.size() < 1)
{
owner.footerLoadingView.setState(3);
}
else
{
owner.footerLoadingView.setState(1);
owner.projects.addAll(owner.pendingProjects);
owner.listAdapter.notifyDataSetChanged();
owner.pageNumber++;
}
// Only network results lower the delay to 10 ms.
owner.retryDelay = 10;
owner.fromCache = false;
break;
case 2:
if (msg.obj != null && msg.obj instanceof Exception)
{
Exception e = (Exception) msg.obj;
// Only the no-network exception text shows a toast, but every failure leaves the footer in state 4
// for a tap-to-retry.
if (e.getMessage() != null && e.getMessage().contains("net is not Active"))
{
UiUtils.showShortToast(owner.getContext(), "网络连接失败，请检查您的网络");
}
}
owner.footerLoadingView.setState(4);
break;
// A cache result is appended like a network page but never clears the list.
case 4097:
if (owner.pendingProjects == null || owner.pendingProjects.size() < 1)
{
owner.footerLoadingView.setState(3);
}
else
{
owner.footerLoadingView.setState(1);
owner.projects.addAll(owner.pendingProjects);
owner.listAdapter.notifyDataSetChanged();
owner.pageNumber++;
}
owner.fromCache = true;
break;
default:
break;
}
owner.loading = false;
}
}
