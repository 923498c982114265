/*
 * Copies the text of the comment the popup was opened for, replyTarget.content, to the clipboard
 * through the older android.text ClipboardManager, then closes the popup.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

/**
 * 复制点击监听
 */
class CopyClickListener implements View.OnClickListener {
    final MoreCommentsActivity activity;

    CopyClickListener(MoreCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 将评论的文字复制到剪贴板
        ClipboardManager cmb = (ClipboardManager) activity
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(activity.replyTarget.content);
        activity.dismissPopup(true);
    }
}
