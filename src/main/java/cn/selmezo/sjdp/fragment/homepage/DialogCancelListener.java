/*
 * Closes the delete confirmation dialog when the user declines, without deleting anything.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final CollectTopicLongClickListener outer;

    DialogCancelListener(CollectTopicLongClickListener listener) {
        this.outer = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel dismisses the dialog and fires any cancel listener set on it.
        dialog.cancel();
    }
}
