/*
 * Shows the clear icon at the right of the nickname field while it has text and removes it when
 * the text becomes empty. The drawable changes only on a switch between the two states.
 */
package cn.selmezo.sjdp.activity.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class NickNameWatcher implements TextWatcher {
    /**
     * Inverted flag: true means the icon is hidden and may be shown, false means it is displayed.
     * Starting at true lets the first non-empty text add the icon.
     */
    private boolean hasClearIcon;
    final NickNameModifyActivity activity;

    NickNameWatcher(NickNameModifyActivity activity) {
        this.activity = activity;
        hasClearIcon = true; //初始化后隐藏
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            if (!hasClearIcon) {
                // 隐藏清除按钮
                activity.nameEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                hasClearIcon = true;
            }
        } else {
            if (hasClearIcon) {
                // 显示清除按钮
                activity.nameEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.clearIcon, null);
                hasClearIcon = false;
            }
        }
    }
}
