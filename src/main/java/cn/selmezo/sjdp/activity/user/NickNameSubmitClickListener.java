/*
 * Handles the nickname screen's submit button. Once validateName passes, it hides the keyboard,
 * copies the field text into the activity's nickName and starts an upload thread, unless a
 * submission is still in flight.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class NickNameSubmitClickListener implements View.OnClickListener {
    final NickNameModifyActivity activity;

    NickNameSubmitClickListener(NickNameModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.nameEdit.getText() == null){
            UiUtils.showLongToast(activity.getApplicationContext(), "请输入昵称");
        }
        if (activity.validateName()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // The value is stored on the activity because the upload thread and NickNameHandler
            // both read it from there.
            activity.nickName = activity.nameEdit.getText().toString();
            // submitting is set inside the upload thread and cleared by NickNameHandler after each
            // result; while it is set, taps only show a wait toast.
            if (activity.submitting) {
                Toast.makeText(activity,"提交中，请稍后",Toast.LENGTH_SHORT).show();
            } else {
                new NickNameUploadThread(activity).start();
            }
        }
    }
}
