/*
 * Handles the keyboard's done action on the nickname field. When the trimmed text is non-empty, it
 * hides the keyboard. If validateName accepts the name, it returns the name to the caller as the
 * "nickname" extra with RESULT_OK and closes the screen. Unlike the submit button, this path does
 * not upload anything.
 */
package cn.selmezo.sjdp.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.selmezo.sjdp.R;

class NickNameEditorActionListener implements TextView.OnEditorActionListener {
    final NickNameModifyActivity activity;

    NickNameEditorActionListener(NickNameModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE && !"".equals(activity.nameEdit.getText().toString().trim())) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.nameEdit.getWindowToken(), 0);
            if (activity.validateName()) {
                Intent intent = new Intent();
                intent.putExtra("nickname", activity.nameEdit.getText().toString());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
            // Returning true consumes the done action even when validation fails, so the screen
            // stays open with the keyboard hidden; other actions and blank text return false for
            // default handling.
            return true;
        }
        return false;
    }
}
