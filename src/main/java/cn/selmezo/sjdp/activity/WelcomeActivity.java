/*
 * Splash screen that fades in a welcome image cropped to the screen's aspect ratio and cancels the
 * notification it was opened from. It then starts a background init task. That task ends by
 * messaging the handler field, and WelcomeHandler then picks the next screen.
 */
package cn.selmezo.sjdp.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.BitmapCache;
import cn.selmezo.sjdp.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页面
 */
public class WelcomeActivity extends Activity {

    /**
     * The handler is created with the activity on the main thread, so WelcomeInitTask can post to
     * it from its worker thread.
     */
    Handler handler = new WelcomeHandler(this);

    private ImageView logoImageView;

    /**
     * 处理Intent，获取需要的信息
     *
     * @param intent
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            Bundle bunlde = intent.getExtras();
            if (bunlde != null) {
                String fromString = bunlde.getString("from");
                // Only intents marked as coming from the push receiver lead to a notify_id being
                // cancelled.
                if (!TextUtils.isEmpty(fromString) && fromString.equals("push_receiver_notify")) {
                    // 点击推送消息进入
                    int nofiyId = bunlde.getInt("notify_id");
                    NotificationManager nm = (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);
                    nm.cancel(nofiyId);

                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 8, the notify_id in the result is cancelled whether or not its from
        // extra is push_receiver_notify.
        if (requestCode == 8) {
            handleIntent(data);
            Bundle bunlde = data.getExtras();
            int nofiyId = bunlde.getInt("notify_id");
            NotificationManager nm = (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);
            nm.cancel(nofiyId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag and the title request are both set before setContentView, so the
        // splash fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome);
        logoImageView = (ImageView) findViewById(R.id.welcome_iv);
        Bitmap logoBitmap = BitmapCache.decodeBitmap(getResources(), R.drawable.welcome);
        logoImageView.measure(0, 0);
        this.handleIntent(this.getIntent());

        List<String> msgTagsList = new ArrayList<String>();

        // 读取设备的IMEI号码作为一个标签(唯一编号)
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // The device id becomes the only tag in msgTagsList.
        String deviceId = tm.getDeviceId();
        msgTagsList.add(deviceId);


        // 计算出适合图片显示比例的Bitmap
        float screenWidth = DisplayUtil.getScreenWidth(this);
        float contentHeight = DisplayUtil.getContentHeight(this);
        float bitmapWidth = logoBitmap.getWidth();
        float bitmapHeight = logoBitmap.getHeight();
        float layoutWRH = screenWidth / contentHeight;
        float bitmapWRH = bitmapWidth / bitmapHeight;
        // A relatively wider screen keeps the full bitmap width and cuts a centered band of height
        // curH. A narrower screen keeps the full height and cuts a centered band of width curW.
        // Equal ratios keep the bitmap as is. Example: a 1080x1920 screen (0.5625) and a 720x1080
        // bitmap (0.667) give curW = 1080*1080/1920 = 607.5, so a 607x1080 strip starting at x=56
        // is kept.
        if (layoutWRH > bitmapWRH) {
            float curH = contentHeight * bitmapWidth / screenWidth;
            logoBitmap = Bitmap.createBitmap(logoBitmap, 0, (int) ((bitmapHeight - curH) / 2), (int) bitmapWidth, (int) curH);
        } else if (layoutWRH < bitmapWRH) {
            float curW = screenWidth * bitmapHeight / contentHeight;
            logoBitmap = Bitmap.createBitmap(logoBitmap, (int) ((bitmapWidth - curW) / 2), 0, (int) curW, (int) bitmapHeight);
        }

        logoImageView.setImageBitmap(logoBitmap);

        // A 1.5-second fade from transparent to opaque runs while the init thread works.
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(1500);
        logoImageView.startAnimation(animation);

        // Initialization runs off the main thread. Navigation happens in WelcomeHandler once the
        // task messages it.
        new Thread(new WelcomeInitTask(WelcomeActivity.this)).start();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent that arrives while this screen is on top also has its push notification
        // cancelled.
        handleIntent(intent);
    }

}
