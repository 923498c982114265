/*
 * Forwards edits in the topic editor to the activity, with two flags that each let exactly one
 * callback be skipped. When spanUpdateEnabled is false, the next onTextChanged only sets it back
 * to true; textChangeEnabled works the same way for beforeTextChanged. Clearing a flag before
 * changing the text therefore suppresses one forwarded call.
 */
package cn.selmezo.sjdp.activity.creator;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class PostTopicTextWatcher implements TextWatcher {
    final CreatorPostTopicActivity activity;

    PostTopicTextWatcher(CreatorPostTopicActivity creatorPostTopicActivity) {
        this.activity = creatorPostTopicActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.activity.spanUpdateEnabled) {
            Log.e("change", s.toString() + "," + start + "," + before + "," + count);
            this.activity.checkTrigger(s, start, before, count);
            return;
        }
        this.activity.spanUpdateEnabled = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (this.activity.textChangeEnabled) {
            Log.e("before", s.toString() + "," + start + "," + after + "," + count);
            // The arguments go to onTextEdited in the order start, after, count, which differs
            // from the order in the beforeTextChanged signature.
            this.activity.onTextEdited(s, start, after, count);
            return;
        }
        this.activity.textChangeEnabled = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
