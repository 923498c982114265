/*
 * Starts a background delete of one message row when its delete button is tapped. The fragment's
 * operating flag lets only one delete start at a time: while it is true, taps on any row's delete
 * button are ignored.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

import cn.selmezo.sjdp.entity.MyMessageCommentBean;

class DeleteClickListener implements View.OnClickListener {

    final MyMessageAdapter adapter;
    private final MyMessageCommentBean paramCommentBean;

    DeleteClickListener(MyMessageAdapter myMessageAdapter, MyMessageCommentBean commentBean) {
        this.adapter = myMessageAdapter;
        this.paramCommentBean = commentBean;
    }

    public void onClick(View paramView) {
        if (!this.adapter.fragment.operating) {
            this.adapter.fragment.operating = true;
            new DeleteThread(this, this.paramCommentBean).start();
        }
    }
}
