/*
 * Copies the article's name and address to the clipboard as two lines, then removes the comment
 * popup.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

class ClickCopyListener implements View.OnClickListener {
	final ArticleContentActivity activity;

	ClickCopyListener(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// Uses the deprecated android.text.ClipboardManager, hence the suppression; setText stores
		// plain text.
		ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(activity.article.getName() + "\n" + activity.article.getUrl());
		activity.removeCommentPopup();
	}
}
