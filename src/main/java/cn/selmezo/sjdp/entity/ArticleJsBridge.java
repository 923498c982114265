/*
 * Lets web-page JavaScript open the native comments screen for the article given at construction,
 * starting it from the host activity.
 */
package cn.selmezo.sjdp.entity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CollegeCommentsActivity;

/**
 * 大学堂文章的js回调模型
 */
public class ArticleJsBridge {
	private Activity activity;
	private ArticleBean article;

	public ArticleJsBridge(Activity activity,ArticleBean article) {
		this.activity = activity;
		this.article = article;
	}
	
	// 由网页js按名称调用，打开文章评论页
	@JavascriptInterface
	public void js() {
		Intent intent = new Intent(activity, CollegeCommentsActivity.class);
		intent.putExtra("ArticleBean", article);
		intent.putExtra("popup", "0");
		// The result comes back to the host activity tagged with request code 1537.
		activity.startActivityForResult(intent, 1537);
		// Must follow the start call to replace this transition's animation.
		activity.overridePendingTransition(R.anim.push_left_in,
											R.anim.push_left_out);
	}
}
