/*
 * Fetches one page of projects on its own thread and hands the result to the owner's handler. When
 * isWiFiActive or isEdgeActive is true, or the list already has items, it requests page pageNumber
 * over HTTP. Otherwise it reads bundled asset data. Results go into pendingProjects and are posted
 * as message 1 or 4097 after retryDelay. Any exception is posted at once as message 2, carrying
 * the exception.
 */
package cn.selmezo.sjdp.widget;

import android.os.Message;

import cn.selmezo.sjdp.base.AssetDataCache;
import cn.selmezo.sjdp.entity.ProjectBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.ConnectivityUtil;
import com.fennolio.bal.util.HttpUtil;

class LoadProjectsThread extends Thread
{
final HomePageView owner;

LoadProjectsThread(HomePageView owner)
{
this.owner = owner;
}

@SuppressWarnings("unchecked")
@Override
public void run()
{
owner.loading = true;
String url = "";

try
{
// 无网络且列表为空时，使用本地缓存数据
if (ConnectivityUtil.isWiFiActive() || ConnectivityUtil.isEdgeActive() || (owner.projects != null && owner.projects.size() > 0))
{
url = "http://www.bizreview.example/review/api/v1/index?page=" + (owner.pageNumber);
String json = HttpUtil.get(url);
owner.pendingProjects = JSON.parseArray(json, ProjectBean.class);

owner.handler.sendEmptyMessageDelayed(1, owner.retryDelay);
}
else
{
owner.pendingProjects = AssetDataCache.getInstance().getMainProjects(owner.getContext());
owner.handler.sendEmptyMessageDelayed(4097, owner.retryDelay);
}
}
catch (Exception e)
{
e.printStackTrace();
Message msg = Message.obtain();
msg.what = 2;
msg.obj = e;
owner.handler.sendMessage(msg);
}
}
}
