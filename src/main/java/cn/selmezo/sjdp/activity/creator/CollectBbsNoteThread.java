/*
 * Sends a save-collect request for the shown post on a background thread, with the user id, the
 * post id as projectid and the title as form fields. The reply is discarded and failures are only
 * printed, so no handler learns the outcome.
 */
package cn.selmezo.sjdp.activity.creator;

import cn.selmezo.sjdp.util.UserPreferences;

import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;

class CollectBbsNoteThread extends Thread {
    final ReplyListCollectClickListener clickListener;

    CollectBbsNoteThread(ReplyListCollectClickListener replyListCollectClickListener) {
        this.clickListener = replyListCollectClickListener;
    }

    @Override
    public void run() {
        try {
            HashMap<String, String> parmas = new HashMap();
            parmas.put("userid", UserPreferences.getUserId());
            parmas.put("projectid", this.clickListener.activity.bbs.getBbsNoteId());
            parmas.put("title", this.clickListener.activity.bbs.getTitle());
            HttpUtil.post("http://www.sample-host.example/app/api/v1/collect/bbsnote/save", parmas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
