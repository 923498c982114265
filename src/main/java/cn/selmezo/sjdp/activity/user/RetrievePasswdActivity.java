/*
 * Screen with a phone field, a code field and two buttons, plus a loading dialog. onCreate sets
 * the layout, then isSwipeRight finds the views and builds the dialog, isSwipeLeft attaches
 * listeners to the dialog, back icon and both buttons, and initHandler creates handler15 last. The
 * click work lives in listener classes that each receive the activity.
 */
package cn.selmezo.sjdp.activity.user;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;

import java.util.Timer;

public class RetrievePasswdActivity extends SwipeBackActivity
{
    Button loginButton; // 登录按钮
    Button pwdButton; // 获取验证码按钮
    EditText phoneEdit; // 请输入手机号
    EditText pwdEdit; // 验证码

    Animation loadingAnim;
    private ImageView backIv, loadingIv;

    AlertDialog loadingDialog;
    boolean busy = false;
    Timer timer;
    Handler handler15;

    private void bindClickListeners()
    {
        // These use loadingDialog, which isSwipeRight builds, so isSwipeRight must run first.
        loadingDialog.setOnShowListener(new RetrievePasswdShowListener(this));
        loadingDialog.setOnCancelListener(new RetrievePasswdCancelListener(this));
        backIv.setOnClickListener(new RetrievePasswdBackListener(this));
        pwdButton.setOnClickListener(new RequestCodeClickListener(this));
        loginButton.setOnClickListener(new VerifyCodeClickListener(this));
    }

    private boolean exitWithAnimation2()
    {
        // The transition is set before finish(). Returning true tells onKeyDown the key was
        // handled.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the ACTION_UP event of the back key is intercepted. Any other key or action goes on
        // to SwipeBackActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
        {
            return exitWithAnimation2();
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("InflateParams")
    protected void isSwipeRight()
    {
        backIv = (ImageView) findViewById(R.id.top_left_iv);
        loginButton = (Button) findViewById(R.id.forget_login_btn);
        phoneEdit = (EditText) findViewById(R.id.temp_login_tele_et);
        pwdEdit = (EditText) findViewById(R.id.temp_pwd_et);
        pwdButton = (Button) findViewById(R.id.temp_pwd_btn);
        loadingAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.update_loading_progressbar_anim);
        // Inflated with a null parent, hence the lint suppression, since AlertDialog supplies its
        // own container. The loading image gets its animation before the dialog is created.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.loading_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        loadingIv = (ImageView) view.findViewById(R.id.loading_iv);
        loadingIv.setAnimation(loadingAnim);
        // setCancelable(false) stops back presses and outside taps from closing the dialog.
        loadingDialog = builder.setCancelable(false).setView(view).create();
    }

    protected void isSwipeLeft()
    {
        bindClickListeners();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage_right_forgetpwd);
        isSwipeRight();
        isSwipeLeft();
        initHandler();
    }

    protected void initHandler()
    {
        handler15 = new RetrievePasswdHandler(this);
    }
}
