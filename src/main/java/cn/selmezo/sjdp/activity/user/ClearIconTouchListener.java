/*
 * Clears the nickname field when a finger lifts near its right edge, where the clear icon is
 * drawn, and does this without popping up the soft keyboard.
 */
package cn.selmezo.sjdp.activity.user;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

class ClearIconTouchListener implements View.OnTouchListener {
    final NickNameModifyActivity activity;

    ClearIconTouchListener(NickNameModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
            // The lift point counts as a clear tap when it falls within the last 38 pixels of the
            // view's width; for a 300-pixel field, that is any x above 262.
            if ((int) event.getX() > v.getWidth() - 38) {
                // 点击在清除按钮上，清除输入框。
                if (!TextUtils.isEmpty(activity.nameEdit.getText())) {
                    activity.nameEdit.setText("");
                    int inType = activity.nameEdit.getInputType(); // backup the input type
                    // With the input type set to none, the EditText can take the touch, focus and
                    // cursor without showing the soft keyboard; the saved type is restored right
                    // after.
                    activity.nameEdit.setInputType(InputType.TYPE_NULL); // disable soft input
                    activity.nameEdit.onTouchEvent(event); // pass the touch on to the EditText
                    activity.nameEdit.setInputType(inType); // restore input type
                    return true; // consume touch event
                }
            }
            break;
        }
        // Other actions, and taps on a field that is already empty, are left unconsumed so the
        // EditText handles them normally.
        return false;
    }

}
