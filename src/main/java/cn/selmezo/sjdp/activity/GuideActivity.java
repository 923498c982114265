/*
 * Shows three full-screen guide pages in a ViewPager, each an ImageView whose bitmap comes from
 * BitmapCache by page index. Page changes go to a listener holding this activity, only the last
 * page gets a click listener, back hands off to the home screen, and pause and resume are reported
 * to both analytics services.
 */
package cn.selmezo.sjdp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.GuidePagerAdapter;
import cn.selmezo.sjdp.util.BitmapCache;
import cn.selmezo.sjdp.util.UiUtils;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {

    protected static long autoPlayDelay = 1000;
    protected static long swipeDuration = 250;
    protected static float flingThreshold = -0.5f;

    private ViewPager viewPager;
    private List pages = new ArrayList<>();

    protected int currentPage = 0;
    protected boolean touching = false;
    protected long touchDownTime = 0;
    protected long touchUpTime = 0;
    protected float touchDownX = 0f;
    protected float touchDownY = 0f;
    protected float touchX = 0f;
    protected float touchY = 0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag and the no-title request are both applied before setContentView,
        // which requestWindowFeature requires.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guide);
        viewPager = (ViewPager) findViewById(R.id.guide_vp);
        // Builds pages 0 to 2 in order, so the list index matches both the bitmap index and the
        // pager position; only page 2, the last, gets a click listener.
        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(BitmapCache.getCachedBitmap(i));
            pages.add(imageView);
            if (i == 2) {
                imageView.setOnClickListener(new GuideLoginClickListener(this));
            }
        }
        GuidePagerAdapter adapter = new GuidePagerAdapter(pages);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed here and goes to the home activity through UiUtils.
            UiUtils.startHomeActivity(this, null, true);
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
    }
}
