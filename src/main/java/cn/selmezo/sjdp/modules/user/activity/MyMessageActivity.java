/*
 * Shows a three-entry menu backed by MessageAdapter. Back and item clicks are handled by listeners
 * that receive this activity. A MessageLoadThread starts only for a logged-in user, and only while
 * loadStarted is false. onResume clears the three loaded flags and loadStarted before loading, so
 * every return to the screen fetches again.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ListView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.util.UserSession;
import cn.selmezo.sjdp.modules.base.BaseActivity;
import cn.selmezo.sjdp.modules.useraction.UserActionTracker;

public class MyMessageActivity extends BaseActivity {

    private ListView listView;
    private ImageView backButton;

    MessageAdapter messageAdapter;
    /**
     * Menu labels in list order: project messages, forum messages, my notifications.
     */
    String menuItems[] = { "项目消息", "论坛消息", "我的通知"   };
    boolean projectLoaded = false;
    boolean forumLoaded = false;
    boolean informLoaded = false;
    boolean loadStarted = false;

    @SuppressLint("HandlerLeak")
	Handler mainHandler = new MessageHandler(this);

    protected void initView() {
        listView = (ListView)this.findViewById(R.id.my_message_list);
        backButton = (ImageView)findViewById(R.id.returnBtn);
    }

    protected void loadData() {

        if (!loadStarted) {
            // loadStarted is set only for a logged-in user, so a later call made after login can
            // still start the load.
            if (UserSession.isLoggedIn()) {
                loadStarted = true;
                new MessageLoadThread(this).start();
            }
        }

    }

    protected void initListView() {
        messageAdapter = new MessageAdapter(this);
        this.listView.setDivider(null);
        this.listView.setAdapter(messageAdapter);
        this.loadData();

        backButton.setOnClickListener(new MessageBackListener(this));
        this.listView.setOnItemClickListener(new MessageItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_message);

        this.initView();
        this.initListView();
        UserActionTracker.record(this.getApplicationContext(), "73");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting all four flags before loadData lets it start a fresh thread on each resume.
        this.projectLoaded = false;
        this.forumLoaded = false;
        this.informLoaded=false;
        this.loadStarted = false;
        this.loadData();
        // Notified right after the flags are reset and the thread is started, so the list redraws
        // from the reset state.
        messageAdapter.notifyDataSetChanged();       
    }

}
