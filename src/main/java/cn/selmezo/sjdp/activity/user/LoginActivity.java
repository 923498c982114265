/*
 * Hosts the login screen. onCreate inflates the layout, wires the title back button, and builds a
 * LoginView over the window's decor view. That view binds its own click handlers and reports
 * outcomes to a LoginCallback holding this activity.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.login.LoginView;

public class LoginActivity extends SwipeBackActivity {

    private LoginView helper;

    protected void initBackButton() {
        View backButton = findViewById(R.id.title_left_iv);
        backButton.setOnClickListener(new LoginBackListener(this));
    }

    protected void initLogin() {
        helper = new LoginView(this, this.getWindow().getDecorView());
        helper.bindClickListeners();
        helper.setLoginListener(new LoginCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // helper is created in onCreate, so results that arrive later always find it. They are
        // passed to it before the superclass sees them.
        helper.handleActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage_right_infoset);
        initBackButton();
        initLogin();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
