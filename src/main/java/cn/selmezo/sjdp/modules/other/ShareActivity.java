/*
 * Shows a share sheet whose container slides in on the first window focus and slides out on back
 * or close. readShareParams fills shareParams with defaults, then overrides them with non-empty
 * intent extras. shareTo reads these values and either sends a handler message or loads the image
 * first, and it records a UserAction for each share. initWeiboSdk creates the Weibo API lazily,
 * and that API later delivers results through onNewIntent and onResponse. isShown and isClosing
 * gate both animations.
 */
package cn.selmezo.sjdp.modules.other;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.modules.user.utils.AppNavigator;
import cn.selmezo.sjdp.modules.user.widget.helper.CacheCleaner;
import cn.selmezo.sjdp.modules.user.widget.helper.WeiboShareHelper;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.UserAction;

import com.fennolio.bal.util.BitmapUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import java.util.HashMap;
import java.util.Map;

public class ShareActivity extends SwipeBackActivity implements
		IWeiboHandler.Response {
	/**
	 * Raw map keyed by from, id, title, summary, sharedUrl, imageUrl and bitmap. Each key gets a
	 * default in readShareParams, so the get(...).toString() calls in shareTo find a value.
	 */
	Map  shareParams;
		
	private ImageView closeButton;
	private TextView qzoneButton;
	private TextView wxButton;
	private TextView pyqButton;
	private TextView weiboButton;
	protected View topFillView;
	protected View bottomFillView;

	LinearLayout container;
	boolean isClosing = false;
	private Animation slideInAnim;
	private Animation slideOutAnim;
	CacheCleaner shareHelper;
	ProgressDialog loadingDialog;
	boolean isShown = false;
	WeiboShareHelper weiboShareHelper;
	private IWeiboShareAPI weiboApi;
	/**
	 * Built from Class.toString, so the value is "class " followed by the full class name.
	 */
	static final String TAG = ShareActivity.class + "";

	private void loadAnimations() {
		this.slideInAnim = AnimationUtils.loadAnimation(this
				.getApplicationContext(), R.anim.lift_in);
		this.slideInAnim.setAnimationListener(new SendCommentTask(
				this));
		this.slideOutAnim = AnimationUtils.loadAnimation(this
				.getApplicationContext(), R.anim.lift_out);
		this.slideOutAnim.setAnimationListener(new DataHandler(
				this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature((int) android.view.Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.share_layout);
		// Params are read before setListeners, so they exist before any button can call shareTo.
		readShareParams(getIntent());
		this.loadAnimations();
		this.findViews();
		this.setListeners();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// Back while not closing starts dismiss and consumes the key; once isClosing is set, back
		// goes to the superclass.
		if (!this.isClosing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			this.dismiss();
			b = true;
		}

		else
			b = super.onKeyDown(keyCode, event);
		return b;
	}

	@Override
	public void onBackPressed() {
		// Routes to dismiss without calling super, so back does not finish the activity here.
		this.dismiss();
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new PraiseTask(this);
	/**
	 * Types 0 and 1 go straight to the handler as the message code. Any other type first shows a
	 * loading dialog and loads imageUrl, passing the type to CommentItemClickListener. The action
	 * record is written right away on both paths, not after sharing ends.
	 */
	final void shareTo(int type){		
		final String imageUrl=shareParams.get("imageUrl").toString();
		if(type==0||type==1){
			handler.sendEmptyMessage(type);
		}else{
			loadingDialog = ProgressDialog.show(this, null, "正在加载");
			ImageLoader.getInstance().loadImage(imageUrl,new CommentItemClickListener(this, type));
		}
		String from=shareParams.get("from").toString();
		String id = shareParams.get("id").toString();
		// The detail joins type, from and id with semicolons: type 2 from "news" with id "15"
		// gives "2;news;15", and with empty defaults it gives "2;;".
		UserActionCache.add(new UserAction("46", type+";"+from+";"+id, String.valueOf(System.currentTimeMillis())));
	}

	private void readShareParams(Intent i){
		this.shareParams=new HashMap();
		shareParams.put("from", "");
		shareParams.put("id", "");
		shareParams.put("title", "");
		shareParams.put("summary", "");
		shareParams.put("sharedUrl", "");
		shareParams.put("imageUrl", "http://www.appsite.example/image/logo.png");
		shareParams.put("bitmap", BitmapUtil.getBitmapFromResource(getApplicationContext().getResources(), R.drawable.logo));
		// An extra that is missing or empty keeps the default, so a "title" extra of "" leaves the
		// title as "".
		if(i.hasExtra("title")&&!TextUtils.isEmpty(i.getStringExtra("title"))){
			shareParams.put("title", i.getStringExtra("title"));
		}
		if(i.hasExtra("summary")&&!TextUtils.isEmpty(i.getStringExtra("summary"))){
			shareParams.put("summary", i.getStringExtra("summary"));
		}
		if(i.hasExtra("sharedUrl")&&!TextUtils.isEmpty(i.getStringExtra("sharedUrl"))){
			shareParams.put("sharedUrl", i.getStringExtra("sharedUrl"));
		}
		if(i.hasExtra("imageUrl")&&!TextUtils.isEmpty(i.getStringExtra("imageUrl"))){
			shareParams.put("imageUrl", i.getStringExtra("imageUrl"));
		}
		if(i.hasExtra("from")&&!TextUtils.isEmpty(i.getStringExtra("from"))){
			shareParams.put("from", i.getStringExtra("from"));
		}
		if(i.hasExtra("id")&&!TextUtils.isEmpty(i.getStringExtra("id"))){
			shareParams.put("id", i.getStringExtra("id"));
		}
		
		
	}
	public void findViews() {
		this.container = (LinearLayout) this.findViewById(R.id.share_container_ll);
		this.topFillView = this.findViewById(R.id.share_fillTop_v);
		this.bottomFillView = this.findViewById(R.id.share_fillBottom_v);
		this.qzoneButton = (TextView) this.findViewById(R.id.share_qzone_tv);
		this.wxButton = (TextView) this.findViewById(R.id.share_wx_tv);
		this.pyqButton = (TextView) this.findViewById(R.id.share_pyq_tv);
		this.weiboButton = (TextView) this.findViewById(R.id.share_xlwb_tv);
		this.closeButton = (ImageView) this.findViewById(R.id.share_close_iv);
	}
	
	/**
	 * 初始化新浪微博sdk
	 */
	final void initWeiboSdk() {
		// If either field is null, both are recreated together, so the helper wraps the same API
		// instance stored in weiboApi.
		if (this.weiboShareHelper == null || this.weiboApi == null) {
			this.weiboApi = WeiboShareSDK.createWeiboAPI(this,
					"YOUR_WEIBO_APP_KEY");
			this.weiboShareHelper = new WeiboShareHelper(this,
					this.weiboApi);
		}
	}

	final void initShareHelper() {
		// Created only once. onActivityResult forwards results only after this has run.
		if (this.shareHelper == null)
			this.shareHelper = new CacheCleaner(
					this);
	}
	private void setListeners() {
		this.closeButton.setOnClickListener(new PraiseAnimatorListener(
				this));
		this.qzoneButton
				.setOnClickListener(new ShareQzoneClickListener(this));
		this.wxButton.setOnClickListener(new CommentHandler(this));
		this.pyqButton.setOnClickListener(new LoadCommentsTask(this));
		this.weiboButton.setOnClickListener(new CompressListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (this.shareHelper != null) {
			this.shareHelper.handleResult(requestCode, resultCode, data);
		}
	}

	final void dismiss() {
		// The slide-out starts only after the slide-in has begun and while not already closing.
		// clearAnimation first drops any slide-in still running.
		if (!this.isClosing && this.isShown) {
			this.container.clearAnimation();
			this.container.startAnimation(this.slideOutAnim);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// prepareLayout runs on every focus change, gained or lost. The slide-in starts only once,
		// because isShown stays true afterwards.
		AppNavigator.prepareLayout(this, this.container);
		if (!this.isShown && !this.isClosing) {
			this.isShown = true;

			this.container.clearAnimation();
			this.container.startAnimation(this.slideInAnim);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 接收微博客户端请求的数据。
		this.weiboApi.handleWeiboResponse(intent, this);
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// Codes 0, 1 and 2 each show their own message; any other code shows nothing.
		switch (baseResp.errCode) {
		case 0:
			AppNavigator.showMessage(this, "新浪微博分享成功");
			break;
		case 1:
			AppNavigator.showMessage(this, "新浪微博取消分享");
			break;
		case 2:
			AppNavigator.showMessage(this, "新浪微博分享失败");
			break;
		}
	}
}
