/*
 * Click handler for PressedLayout items. It copies the text of the layout's second child into the
 * consult message field, moves the cursor to the end, focuses the field and cancels messageDialog.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;
import android.widget.TextView;

import cn.selmezo.sjdp.widget.PressedLayout;

class TagClickListener implements View.OnClickListener {
    final ProjectDetailActivity activity;

    TagClickListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public void onClick(View v) {
        if (v instanceof PressedLayout) {
            // Index 1 is the second child. Clicks on other views, or on a layout whose second
            // child is missing or is not a TextView, are ignored.
            View view = ((PressedLayout) v).getChildAt(1);
            if (view != null && (view instanceof TextView)) {
                this.activity.consultMsgEdit.setText(((TextView) view).getText());
                // Selecting at the text length puts the cursor after the copied text; for a
                // 6-character tag it lands at position 6.
                this.activity.consultMsgEdit.setSelection(this.activity.consultMsgEdit.getText().toString().length());
                this.activity.consultMsgEdit.requestFocus();
                this.activity.messageDialog.cancel();
            }
        }
    }
}
