/*
 * Opens the password-retrieval screen from the login panel with the same push-left transition the
 * other login entries use.
 */
package cn.selmezo.sjdp.login;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.RetrievePasswdActivity;

class ForgetPasswdClickListener implements View.OnClickListener {

    final LoginView owner;

    ForgetPasswdClickListener(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, RetrievePasswdActivity.class);
        owner.activity.startActivity(intent);
        // Must follow startActivity so that it applies to this launch.
        owner.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

}
