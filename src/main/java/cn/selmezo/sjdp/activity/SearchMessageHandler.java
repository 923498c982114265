/*
 * Main-thread handler for the search screen: whatever its flag, every message ends in initViews,
 * so the views are set up once the history load has sent its message.
 */
package cn.selmezo.sjdp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class SearchMessageHandler extends Handler {
    private final SearchActivity activity;

    SearchMessageHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        if (data != null) {
            int flag = data.getInt("flag");
            // Flag 1 is the only value isSwipeLeft sends, and its case does nothing extra.
            switch (flag) {
                case 1: {
                    break;
                }
            }
        }

        activity.initViews();

    }
}
