/*
 * TextWatcher for one field of the post editor. It cuts that field down to limit characters and
 * refreshes sendButton from both static editors after every change.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Cuts the text back to the limit, and enables sending once both title and text are filled.
 */
class LengthWatcher implements TextWatcher {
	final CreatorPostBarActivity activity;
	private final int limit;
	private final EditText edit;

	LengthWatcher(CreatorPostBarActivity activity, int limit, EditText edit) {
		this.activity = activity;
		this.limit = limit;
		this.edit = edit;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Example: with limit 20, a paste that makes 25 characters deletes positions 20 to 24; the
		// delete fires afterTextChanged again, which then finds 20 and only updates the button.
		if (s.length() > limit) {
			s.delete(limit, s.length());
			Toast.makeText(activity.getApplicationContext(), "最多输入" + limit + "个字", Toast.LENGTH_SHORT).show();
		}
		// Because of trim, whitespace-only text counts as empty, and both fields are checked
		// whichever one this watcher is attached to.
		activity.sendButton.setEnabled(CreatorPostBarActivity.titleEdit.getText().toString().trim().length() > 0
				&& CreatorPostBarActivity.contentEdit.getText().toString().trim().length() > 0);
	}
}
