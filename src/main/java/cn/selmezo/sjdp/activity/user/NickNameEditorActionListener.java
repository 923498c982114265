/*
 * Handles the keyboard's Done action on the nickname field. A non-blank entry hides the soft
 * keyboard, and if the activity's validation passes, the untrimmed text is stored in the activity
 * and an upload thread is started.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class NickNameEditorActionListener implements TextView.OnEditorActionListener {
    final NickNameModifyActivity activity;

    NickNameEditorActionListener(NickNameModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Other actions, and Done on an empty or whitespace-only field, return false so the
        // editor's default handling still runs.
        if (i == EditorInfo.IME_ACTION_DONE && !"".equals(activity.nameEdit.getText().toString().trim())) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.nameEdit.getWindowToken(), 0);
            if (activity.validateName()) {
                // Done uploads the nickname as the confirm button does; NickNameHandler saves it
                // and closes the screen.
                activity.nickName = activity.nameEdit.getText().toString();
                new NickNameUploadThread(activity).start();
            }
            // The event is consumed even when validation fails, so Done never falls through once
            // the field has text.
            return true;
        }
        return false;
    }
}
