/*
 * Watches the reply box and sets whether the send button is enabled after every edit.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The send button is enabled only while the reply has some non-blank text.
 */
class CommentTextWatcher implements TextWatcher {
	final ForumSendBottomWidget widget;

	CommentTextWatcher(ForumSendBottomWidget widget) {
		this.widget = widget;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// trim() removes leading and trailing whitespace, so "   " gives length 0 and disables the
		// button, while " a " enables it; only this callback acts, and the other two are empty.
		widget.sendButton.setEnabled(s.toString().trim().length() > 0);
	}
}
