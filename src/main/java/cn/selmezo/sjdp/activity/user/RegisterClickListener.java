/*
 * Handles the register button: it runs the activity's validateInput and, only when that passes,
 * starts a RegisterThread that reads the form through this listener.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final NicknamePasswordActivity activity;

    RegisterClickListener(NicknamePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            new RegisterThread(this).start();
        }
    }
}
