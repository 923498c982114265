/*
 * Dimmed share panel that a screen adds on top of its layout. The project constructor builds the
 * text and link from a ProjectDetailBean, and the URL constructor takes them as given. Grid rows
 * call shareToWeChat or ensureWeiboLogin through ShareClickListener. The host activity must pass
 * its activity results to onAuthResult and the Weibo client's intents to handleWeiboResponse,
 * which leads to onResponse. showMode remembers how the panel opened, so every close path reverses
 * it.
 */
package cn.selmezo.sjdp.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.ProjectDetailBean;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * Share panel: a dimmed full-screen view with the share targets in a grid at the bottom. The
 * screen adds it to its layout and calls show() or fadeIn(); hideShareTo removes it again. It
 * shares either a project (projectDetail set) or a plain URL (onlyShareApp).
 */
public class ShareView extends LinearLayout implements IWeiboHandler.Response {
	static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
	static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

	/**
	 * Set in initView and used for inflating, animations, toasts and the WeChat client.
	 */
	Context context;
	/**
	 * Time of the last accepted share click; ShareClickListener ignores clicks closer than
	 * clickIntervalMillis to it.
	 */
	long lastClickTime = 0;
	/**
	 * Example: with 1000, a second click 600 ms after the last accepted one is ignored.
	 */
	long clickIntervalMillis = 1000;
	/** True when only a URL is shared (shareUrl and shareDescription), false for a project. */
	boolean onlyShareApp = false;
	/**
	 * Null for the URL constructor; when it is present, its name becomes the WeChat and Weibo
	 * title.
	 */
	ProjectDetailBean projectDetail;
	String iconUrl;
	/**
	 * Empty by default; a project constructor given null leaves them empty, so an empty link and
	 * text are shared.
	 */
	String shareUrl = "";
	String shareDescription = "";
	String shareText = "";

	/**
	 * Built once in initView and reused by every sign-in started from this panel.
	 */
	WeiboAuth weiboAuth;
	/**
	 * Kept so that onAuthResult reaches the handler that started the sign-in.
	 */
	SsoHandler ssoHandler;
	/**
	 * Starts null, so the first Weibo share from a new panel always signs in.
	 */
	Oauth2AccessToken accessToken;
	private IWeiboShareAPI weiboShareAPI;
	/**
	 * Made on the first WeChat share.
	 */
	private IWXAPI wxApi;

	/**
	 * The bottom part that slides; the dimmed area is this view itself.
	 */
	private LinearLayout panelLayout;
	/** 1 when the panel was slid in by show(), 2 when it was faded in by fadeIn(). */
	private int showMode = 1;

	public ShareView(Context context, ProjectDetailBean projectDetail, String iconUrl) {
		super(context);
		this.projectDetail = projectDetail;
		this.iconUrl = iconUrl;
		// Example: a project named "A" gives "我在商机点评看到了项目【A】，推荐给你" as both the text and the
		// description.
		if (projectDetail != null) {
			shareText = "我在商机点评看到了项目【" + projectDetail.getProjectname() + "】，推荐给你";
			shareUrl = "http://www.bizreview.example/review/project/info?projectId="
					+ projectDetail.getPrjectid() + "&v=a";
			shareDescription = shareText;
		}
		initView(context);
	}

	public ShareView(Activity activity, String title, String url) {
		super(activity);
		// projectDetail stays null here, so the titles fall back to shareDescription, which holds
		// the given title.
		onlyShareApp = true;
		shareDescription = title;
		shareText = title;
		shareUrl = url;
		initView(activity);
	}

	private void initView(Context context) {
		// Stored first, because ShareItemAdapter reads it when it builds rows.
		this.context = context;
		setOrientation(VERTICAL);
		setGravity(Gravity.BOTTOM);
		setBackgroundColor(0x80000000);
		// Fills the parent it is added to; addView without params keeps these.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Inflated into this view, so the panel and the grid become children of the dimmed layer.
		LayoutInflater.from(context).inflate(R.layout.view_share, this);
		panelLayout = (LinearLayout) findViewById(R.id.share_panel_ll);
		GridView gridView = (GridView) findViewById(R.id.share_gv);
		gridView.setAdapter(new ShareItemAdapter(this));
		Button cancelButton = (Button) findViewById(R.id.share_cancel_btn);
		// Closes using showMode, so the close matches how the panel was opened.
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideShareTo(showMode);
			}
		});
		// A tap on the dimmed area above the panel closes it; taps on the panel stay there.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideShareTo(showMode);
			}
		});
		// Without this, a tap on empty panel space would fall through to the dimmed layer's
		// listener and close the panel.
		panelLayout.setClickable(true);

		weiboAuth = new WeiboAuth(context, WEIBO_APP_KEY,
				"http://sns.whalecloud.com/sina2/callback", "");
		// One share API per panel; sendRequest and handleWeiboResponse both use it.
		weiboShareAPI = WeiboShareSDK.createWeiboAPI(context, WEIBO_APP_KEY);
	}

	/** Slides the panel up from the bottom. */
	public void show() {
		// Set before animating, so any later close slides the panel down.
		showMode = 1;
		setVisibility(View.VISIBLE);
		// Only the panel moves; the dimmed layer shows at once.
		panelLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
	}

	/** Fades the whole view in. */
	public void fadeIn() {
		showMode = 2;
		setVisibility(View.VISIBLE);
		AlphaAnimation animation = new AlphaAnimation(0f, 1f);
		// 300 ms, the same as the fade-out in hideShareTo.
		animation.setDuration(300);
		startAnimation(animation);
	}

	/**
	 * Closes the panel: mode 1 slides it down, any other mode fades it out. At the end the view is
	 * removed from its parent, so the screen can add it again.
	 */
	public void hideShareTo(int mode) {
		Animation animation;
		// The mode must match how the panel opened: mode 1 animates panelLayout, and any other
		// mode animates the whole view.
		if (mode == 1) {
			animation = AnimationUtils.loadAnimation(context, R.anim.push_down_out);
		} else {
			animation = new AlphaAnimation(1f, 0f);
			animation.setDuration(300);
		}
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Removed after the current frame, not while the animation is still being drawn.
				post(new Runnable() {
					@Override
					public void run() {
						setVisibility(View.GONE);
						// If a second close starts before the first one ends, it finds no parent
						// and the removal is skipped.
						if (getParent() != null) {
							((ViewGroup) getParent()).removeView(ShareView.this);
						}
					}
				});
			}
		});
		if (mode == 1) {
			panelLayout.startAnimation(animation);
		} else {
			startAnimation(animation);
		}
	}

	/**
	 * Gets every key while the panel shows: Back closes it, other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back, so the activity stays open while the panel closes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideShareTo(showMode);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * WeChat (toSession true: a chat, false: moments). The link is sent as a web page; WeChat's
	 * answer comes to WXEntryActivity.
	 */
	void shareToWeChat(boolean toSession) {
		// Created and registered on the first WeChat share only.
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);
			wxApi.registerApp(WECHAT_APP_ID);
		}
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = shareUrl;
		WXMediaMessage message = new WXMediaMessage(webpage);
		// The title is the project name for a project and the given title otherwise; the
		// description is shareText either way.
		message.title = projectDetail != null ? projectDetail.getProjectname() : shareDescription;
		message.description = shareText;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The send time in milliseconds tags the request.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = message;
		req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
	}

	/**
	 * Shares to Weibo with the token held, or signs in first; WeiboAuthCallback shares once a
	 * valid token arrives.
	 */
	void ensureWeiboLogin() {
		// Example: no token, or an expired one (isSessionValid false), leads to a sign-in; a valid
		// token shares at once.
		if (accessToken == null || !accessToken.isSessionValid()) {
			// getContext must be an Activity, or this cast throws ClassCastException.
			ssoHandler = new SsoHandler((Activity) getContext(), weiboAuth);
			ssoHandler.authorize(new WeiboAuthCallback(this));
		} else {
			shareToWeibo();
		}
	}

	/** Sends the link to the Weibo client; its answer comes back through handleWeiboResponse. */
	void shareToWeibo() {
		WebpageObject webpage = new WebpageObject();
		// Same title rule as in shareToWeChat.
		webpage.title = projectDetail != null ? projectDetail.getProjectname() : shareDescription;
		webpage.description = shareText;
		webpage.actionUrl = shareUrl;
		WeiboMultiMessage message = new WeiboMultiMessage();
		message.mediaObject = webpage;
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = message;
		weiboShareAPI.sendRequest(request);
	}

	/** Activity results for the Weibo sign-in, handed on to the SSO handler. */
	public void onAuthResult(int requestCode, int resultCode, Intent data) {
		// Results that arrive before any sign-in was started from this panel are ignored.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/** Hands an intent from the Weibo client to the share API; the answer comes to onResponse. */
	public void handleWeiboResponse(Intent intent) {
		weiboShareAPI.handleWeiboResponse(intent, this);
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// Only codes 0, 1 and 2 show a toast, for success, cancel and failure; any other code
		// shows nothing.
		switch (baseResp.errCode) {
		case 0:
			Toast.makeText(context, "新浪微博分享成功", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(context, "新浪微博取消分享", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(context, "新浪微博分享失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
