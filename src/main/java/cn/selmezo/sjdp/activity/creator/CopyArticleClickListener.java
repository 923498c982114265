/*
 * Copies the article's name and URL, separated by a newline, to the clipboard through the
 * deprecated text ClipboardManager, then closes the comment popup on the detail screen.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

class CopyArticleClickListener implements View.OnClickListener {
	CopyArticleClickListener(CollegeDetailActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(activity.article.getName() + "\n" + activity.article.getUrl());
		activity.dismissCommentPopup();
	}

	final CollegeDetailActivity activity;
}
