/*
 * When the consult message field gains focus while it holds no text, the activity's message dialog
 * is shown. Losing focus, or focusing with text already typed, does nothing.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

/**
 * 提交信息焦点切换监听器
 */
class EmptyInputFocusListener implements View.OnFocusChangeListener {
    final ProjectDetailActivity activity;

    EmptyInputFocusListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus
                && "".equals(activity.consultMsgEdit.getText().toString())) {
            activity.showMessageDialog();
        }
    }
}
