/*
 * Starts a topic search when the keyboard's search action fires, then hides the keyboard and
 * returns true to consume the action. Any other action returns false, so the view handles it as
 * usual.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.selmezo.sjdp.util.UiUtils;

class TopicSearchEditorActionListener implements TextView.OnEditorActionListener {
	final CreatorTopicActivity activity;
	
	TopicSearchEditorActionListener(CreatorTopicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		
		CharSequence text = v.getText();
		boolean isContinue;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.searchTopics(text.toString());
			UiUtils.hideSoftKeyboard(activity, v);
			isContinue = true;
		} else {
			isContinue = false;
		}
		return isContinue;
	}
	
}
