/*
 * Handles a tap on one of the share targets, chosen by shareType from 0 to 5. Taps that come
 * sooner than clickIntervalMillis after the last accepted tap are ignored. In link mode
 * (onlyShareApp) it shares shareDescription and shareUrl. Otherwise it shares projectDetail with a
 * link built from the project's id, and when projectDetail is null it shows a toast and calls
 * hideShareTo(2). Each completed share also adds a UserAction to UserActionCache and sends a
 * StatService event.
 */
package cn.selmezo.sjdp.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.entity.UserAction;

import com.baidu.mobstat.StatService;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

class ShareClickListener implements View.OnClickListener
{
final ShareItemAdapter owner;
/**
 * Values outside 0 to 5 match no case, so the tap only updates lastClickTime.
 */
private final int shareType;

ShareClickListener(ShareItemAdapter owner, int shareType)
{
this.owner = owner;
this.shareType = shareType;
}

@Override
public void onClick(View v)
{
// For example, with a 1000 ms interval, a tap 400 ms after an accepted one is dropped; the time is
// stored only for accepted taps.
if (System.currentTimeMillis() - owner.shareView.lastClickTime > owner.shareView.clickIntervalMillis)
{
owner.shareView.lastClickTime = System.currentTimeMillis();
if (owner.shareView.onlyShareApp)
{
switch (shareType)
{
case 0: // 微信
// The true and false arguments select the two targets named in the comments for cases 0 and 1.
owner.shareView.shareToWeChat(true);
// Each UserAction holds the event code, a label ending in the shared link and the current time in
// milliseconds as a string; the StatService label omits the link.
UserActionCache.add(new UserAction(CodeConstants.URL_SHARE_EVENT, "URL分享-微信-"
+ owner.shareView.shareUrl, String.valueOf(System.currentTimeMillis())));
StatService.onEvent(owner.shareView.context.getApplicationContext(), CodeConstants.URL_SHARE_EVENT, "URL分享-微信");
break;
case 1: // 微信朋友圈
owner.shareView.shareToWeChat(false);
UserActionCache.add(new UserAction(CodeConstants.URL_SHARE_EVENT, "URL分享-微信朋友圈-"
+ owner.shareView.shareUrl, String.valueOf(System.currentTimeMillis())));
StatService.onEvent(owner.shareView.context.getApplicationContext(), CodeConstants.URL_SHARE_EVENT, "URL分享-微信朋友圈");

break;
case 2: // 腾讯微博
owner.shareView.ensureWeiboLogin();
UserActionCache.add(new UserAction(CodeConstants.URL_SHARE_EVENT, "URL分享-腾讯微博-"
+ owner.shareView.shareUrl, String.valueOf(System.currentTimeMillis())));
StatService.onEvent(owner.shareView.context.getApplicationContext(), CodeConstants.URL_SHARE_EVENT, "URL分享-腾讯微博");
break;
case 3: // 新浪微博
// A new SsoHandler is created on every tap and stored on the share view before authorize starts,
// and WeiboAuthCallback receives the result.
owner.shareView.ssoHandler = new SsoHandler((Activity) owner.shareView.getContext(), owner.shareView.weiboAuth);
owner.shareView.ssoHandler.authorize(new WeiboAuthCallback(owner.shareView));
UserActionCache.add(new UserAction(CodeConstants.URL_SHARE_EVENT, "URL分享-新浪微博-"
+ owner.shareView.shareUrl, String.valueOf(System.currentTimeMillis())));
StatService.onEvent(owner.shareView.context.getApplicationContext(), CodeConstants.URL_SHARE_EVENT, "URL分享-新浪微博");
break;
case 4: // 邮件
// ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps; the body puts the
// description and the link on separate lines.
Intent intent = new Intent(Intent.ACTION_SENDTO);
intent.setData(Uri.parse("mailto:"));
intent.putExtra(Intent.EXTRA_SUBJECT, "商机点评");
intent.putExtra(Intent.EXTRA_TEXT, owner.shareView.shareDescription + "\n" + owner.shareView.shareUrl);
((Activity) owner.shareView.getContext()).startActivity(intent);
UserActionCache.add(new UserAction(CodeConstants.URL_SHARE_EVENT, "URL分享-电邮-"
+ owner.shareView.shareUrl, String.valueOf(System.currentTimeMillis())));
StatService.onEvent(owner.shareView.context.getApplicationContext(), CodeConstants.URL_SHARE_EVENT, "URL分享-电邮");
break;
case 5: // 短信
// On large screens SMS sharing is skipped entirely, with no intent, no UserAction and no stat
// event.
if (!DisplayUtil.isLargeScreen(owner.shareView.getContext()))
{
Uri smsUri = Uri.parse("smsto:");
Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
// sms_body is the extra that SMS apps read as the prefilled message text.
sendIntent.putExtra("sms_body", owner.shareView.shareDescription + "\n" + owner.shareView.shareUrl);
((Activity) owner.shareView.getContext()).startActivity(sendIntent);
UserActionCache.add(new UserAction(CodeConstants.URL_SHARE_EVENT, "URL分享-短信-"
+ owner.shareView.shareUrl, String.valueOf(System.currentTimeMillis())));
StatService.onEvent(owner.shareView.context.getApplicationContext(), CodeConstants.URL_SHARE_EVENT, "URL分享-短信");

}
break;
}
}
else if (owner.shareView.projectDetail != null)
{
switch (shareType)
{
case 0: // 微信
owner.shareView.shareToWeChat(true);
UserActionCache.add(new UserAction(CodeConstants.PROJECT_SHARE_EVENT, "项目分享-微信-"
+ owner.shareView.projectDetail.getPrjectid(), String.valueOf(System.currentTimeMillis())));
StatService.onEvent(owner.shareView.context.getApplicationContext(), CodeConstants.PROJECT_SHARE_EVENT, "项目分享-微信");
break;
case 1: // 微信朋友圈
owner.shareView.shareToWeChat(false);
UserActionCache.add(new UserAction(CodeConstants.PROJECT_SHARE_EVENT, "项目分享-微信朋友圈-"
+ owner.shareView.projectDetail.getPrjectid(), String.valueOf(System.currentTimeMillis())));
StatService.onEvent(owner.shareView.context.getApplicationContext(), CodeConstants.PROJECT_SHARE_EVENT, "项目分享-微信朋友圈");
break;
case 2: // 腾讯微博
owner.shareView.ensureWeiboLogin();
UserActionCache.add(new UserAction(CodeConstants.PROJECT_SHARE_EVENT, "项目分享-腾讯微博-"
+ owner.shareView.projectDetail.getPrjectid(), String.valueOf(System.currentTimeMillis())));
StatService.onEvent(owner.shareView.context.getApplicationContext(), CodeConstants.PROJECT_SHARE_EVENT, "项目分享-腾讯微博");
break;
case 3: // 新浪微博
owner.shareView.ssoHandler = new SsoHandler((Activity) owner.shareView.getContext(), owner.shareView.weiboAuth);
owner.shareView.ssoHandler.authorize(new WeiboAuthCallback(owner.shareView));
UserActionCache.add(new UserAction(CodeConstants.PROJECT_SHARE_EVENT, "项目分享-新浪微博-"
+ owner.shareView.projectDetail.getPrjectid(), String.valueOf(System.currentTimeMillis())));
StatService.onEvent(owner.shareView.context.getApplicationContext(), CodeConstants.PROJECT_SHARE_EVENT, "项目分享-新浪微博");
break;
case 4: // 邮件
Intent intent = new Intent(Intent.ACTION_SENDTO);
intent.setData(Uri.parse("mailto:"));
intent.putExtra(Intent.EXTRA_SUBJECT, "商机点评：" + owner.shareView.projectDetail.getProjectname());
// Email and SMS in project mode put shareText, not shareDescription, before a link built from the
// project id with v=a appended.
intent.putExtra(Intent.EXTRA_TEXT, owner.shareView.shareText + "\n"
+ "http://www.bizreview.example/review/project/info?projectId="
+ owner.shareView.projectDetail.getPrjectid() + "&v=a");
((Activity) owner.shareView.getContext()).startActivity(intent);
UserActionCache.add(new UserAction(CodeConstants.PROJECT_SHARE_EVENT, "项目分享-电邮-"
+ owner.shareView.projectDetail.getPrjectid(), String.valueOf(System.currentTimeMillis())));
StatService.onEvent(owner.shareView.context.getApplicationContext(), CodeConstants.PROJECT_SHARE_EVENT, "项目分享-电邮");
break;
case 5: // 短信
if (!DisplayUtil.isLargeScreen(owner.shareView.getContext()))
{
Uri smsUri = Uri.parse("smsto:");
Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
sendIntent.putExtra("sms_body", owner.shareView.shareText + "\n"
+ "http://www.bizreview.example/review/project/info?projectId="
+ owner.shareView.projectDetail.getPrjectid() + "&v=a");
((Activity) owner.shareView.getContext()).startActivity(sendIntent);
UserActionCache.add(new UserAction(CodeConstants.PROJECT_SHARE_EVENT, "项目分享-短信-"
+ owner.shareView.projectDetail.getPrjectid(), String.valueOf(System.currentTimeMillis())));
StatService.onEvent(owner.shareView.context.getApplicationContext(), CodeConstants.PROJECT_SHARE_EVENT, "项目分享-短信");
}
break;
}
}
else
{
// Reached only outside link mode when projectDetail is null.
Toast.makeText(owner.shareView.getContext(), "项目id出现问题", Toast.LENGTH_SHORT).show();
owner.shareView.hideShareTo(2);
}
}
}
}
