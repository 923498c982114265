/*
 * Settings screen made of clickable rows and four on/off switches. onCreate finds the views, then
 * isSwipeLeft builds the update dialog, loads each switch from UserPreferences, shows the
 * image-cache size and the app version name, and attaches a listener to every row and switch.
 * onActivityResult starts a background thread for request code 3 with the returned "preference"
 * string. Two Handler fields are created when the activity is constructed.
 */
package cn.selmezo.sjdp.activity.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.CheckUpdateBean;

import com.fennolio.bal.util.FileUtil;
import com.fennolio.bal.util.PackageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.math.BigDecimal;

public class SettingActivity extends SwipeBackActivity
{
    // 分类设置
    private LinearLayout preferenceLayout;
    // 返回
    private ImageView backIv;
    // 用户信息
    private LinearLayout userInfoLayout;
    // 信息推送
    private CheckBox pushCb;
    // 显示图片
    private CheckBox cache23gCb;
    // 上传图片
    private CheckBox upload23gCb;
    // 检查更新
    private CheckBox checkUpdateCb;
    // 清除缓存
    private LinearLayout cleanCacheLayout;
    /**
     * Shows the image-cache size in parentheses, as written by refreshCacheSize.
     */
    TextView cacheSizeTv;
    // 意见反馈
    private LinearLayout feedbackLayout;
    // 给应用评分
    private LinearLayout gradeLayout;
    // 帐号管理
    private LinearLayout accountLayout;
    // 检查更新
    private LinearLayout checkUpdateLayout;
    private TextView curVersionTv;
    // 关于我们
    private LinearLayout aboutUsLayout;

    CheckUpdateBean updateInfo;
    Dialog updateDialog;

    Handler checkHandler = new CacheClearHandler(this);
    Handler cleanHandler = new UploadResultHandler(this);

    /**
     * new BigDecimal(double) starts from the exact binary value of the double, and HALF_UP at
     * scale 2 rounds that value. For example 2.346 gives 2.35.
     */
    private double roundToTwoDecimals(double value)
    {
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    private void refreshCacheSize()
    {
        // Any failure while reading the Universal Image Loader disk cache leaves this at 0, which
        // shows as "(0.0KB)".
        double kilo = 0;
        try
        {
            File file = (ImageLoader.getInstance().getDiskCache().getDirectory());
            kilo = FileUtil.getFolderSizeKB(file);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        String size = "";
        // Sizes above 1024 KB are shown in MB: 2048 KB gives "(2.0MB)". Exactly 1024 stays
        // "(1024.0KB)".
        if (kilo > 1024)
        {
            size = "(" + roundToTwoDecimals(kilo / 1024) + "MB)";
        }
        else
        {
            size = "(" + roundToTwoDecimals(kilo) + "KB)";
        }
        cacheSizeTv.setText(size);
    }

    /**
     * Only looks up views. It must run after setContentView and before isSwipeLeft, which uses
     * every one of them.
     */
    protected void isSwipeRight()
    {
        preferenceLayout = (LinearLayout) findViewById(R.id.setting_preference_ll);
        backIv = (ImageView) findViewById(R.id.setting_back_iv);
        userInfoLayout = (LinearLayout) findViewById(R.id.setting_user_info_ll);
        pushCb = (CheckBox) findViewById(R.id.setting_push_message_cb);
        cache23gCb = (CheckBox) findViewById(R.id.setting_23g_cache_cb);
        upload23gCb = (CheckBox) findViewById(R.id.setting_23g_upload_cb);
        checkUpdateCb = (CheckBox) findViewById(R.id.setting_check_update_cb);
        cleanCacheLayout = (LinearLayout) findViewById(R.id.setting_clean_cache_ll);
        cacheSizeTv = (TextView) findViewById(R.id.setting_clean_cache_tv);
        feedbackLayout = (LinearLayout) findViewById(R.id.setting_feedback_ll);
        gradeLayout = (LinearLayout) findViewById(R.id.setting_grade_ll);
        // 检查更新
        checkUpdateLayout = (LinearLayout) findViewById(R.id.setting_check_update_ll);
        curVersionTv = (TextView) findViewById(R.id.setting_cur_version_tv);
        // 关于我们
        aboutUsLayout = (LinearLayout) findViewById(R.id.setting_about_us_ll);
        // 帐号管理
        accountLayout = (LinearLayout) findViewById(R.id.setting_account_ll);
    }

    protected void isSwipeLeft()
    {
        // 检查更新弹框
        updateDialog = new AlertDialog.Builder(this).setMessage("检查到新版本")
                .setPositiveButton("更新", new DownloadConfirmListener(this)).setNegativeButton("取消", new UpdateDialogCancelListener(this))
                .create();
        // On SDK levels above 10 the switch captions are cleared. Lower levels keep the text from
        // the layout.
        if (Build.VERSION.SDK_INT > 10)
        {
            pushCb.setText("");
            cache23gCb.setText("");
            upload23gCb.setText("");
            checkUpdateCb.setText("");
        }
        backIv.setOnClickListener(new FinishClickListener(this));
        // 分类设置
        preferenceLayout.setOnClickListener(new PreferenceClickListener(this));
        // 用户信息
        userInfoLayout.setOnClickListener(new UserInfoClickListener(this));
        // 信息推送
        pushCb.setChecked(UserPreferences.isPushMessageEnabled());
        pushCb.setOnCheckedChangeListener(new DataSwitchListener(this));
        // 显示图片
        cache23gCb.setChecked(UserPreferences.is23gCacheEnabled());
        cache23gCb.setOnCheckedChangeListener(new NotifySwitchListener(this));
        // 上传图片
        upload23gCb.setChecked(UserPreferences.is23gUploadEnabled());
        upload23gCb.setOnCheckedChangeListener(new PushSwitchListener(this));
        // 检查更新
        checkUpdateCb.setChecked(UserPreferences.isCheckUpdateEnabled());
        checkUpdateCb.setOnCheckedChangeListener(new PrivacySwitchListener(this));
        // 清除缓存
        refreshCacheSize();
        cleanCacheLayout.setOnClickListener(new CacheClearClickListener(this));
        // 意见反馈
        feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
        // 给应用评分
        gradeLayout.setOnClickListener(new MarketClickListener(this));
        // 检查更新
        checkUpdateLayout.setOnClickListener(new CheckUpdateClickListener(this));
        // The version name comes from PackageUtil and is shown in parentheses.
        curVersionTv.setText("(当前版本:" + PackageUtil.getAppVersionName() + ")");
        // 关于我们
        aboutUsLayout.setOnClickListener(new AboutUsClickListener(this));
        // 帐号管理
        accountLayout.setOnClickListener(new OpenAccountSettingListener(this));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 3 with RESULT_OK is handled. data must then be non-null, because
        // getStringExtra is called on it directly. The work runs on a new thread, not the UI
        // thread.
        if (requestCode == 3 && resultCode == RESULT_OK)
        {
            final String codesText = data.getStringExtra("preference");
            Thread mythread = new Thread(new UploadPortraitRunnable(this, codesText));
            mythread.start();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if the content is
        // already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_setting);
        isSwipeRight();
        isSwipeLeft();
    }
}
