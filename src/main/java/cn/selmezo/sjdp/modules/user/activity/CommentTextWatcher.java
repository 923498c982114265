/*
 * Keeps a send button's enabled state in step with an edit field by re-checking the whole field
 * after every edit; the other two callbacks are left empty.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * The send button is enabled only while the input holds more than blanks.
 */
class CommentTextWatcher implements TextWatcher {
	private final EditText commentEdit;
	private final Button sendButton;

	CommentTextWatcher(EditText commentEdit, Button sendButton) {
		this.commentEdit = commentEdit;
		this.sendButton = sendButton;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the field rather than s, and trims it. So "   " becomes "" and disables the
		// button, while " a " enables it; an empty field also disables it.
		sendButton.setEnabled(!TextUtils.isEmpty(commentEdit.getText().toString().trim()));
	}
}
