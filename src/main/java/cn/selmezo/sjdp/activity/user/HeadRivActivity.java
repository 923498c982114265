/*
 * Shows the stored portrait enlarged in a round image view, with no title bar. onCreate inflates
 * the layout, finds the view through initView, then picks the image source from UserPreferences
 * and attaches a click listener built with this activity.
 */
package cn.selmezo.sjdp.activity.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.util.UserPreferences;

/**
 * Shows the user's avatar full size; a click on the image closes it (HeadRivCloseListener).
 */
public class HeadRivActivity extends SwipeBackActivity {

    private RoundImageView mRoundImageView;

    protected void initView() {
        mRoundImageView = (RoundImageView) findViewById(R.id.zoom_image_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws an AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_headriv);
        initView();

        String imgurl = UserPreferences.getPortrait();
        // A null or empty portrait URL falls back to a bundled drawable decoded into a bitmap.
        // Otherwise the view loads the URL itself.
        if (TextUtils.isEmpty(imgurl)) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.grzx_tx_s);
            mRoundImageView.setImageBitmap(bm);
        } else
            mRoundImageView.loadImage(UserPreferences.getPortrait());
        mRoundImageView.setOnClickListener(new HeadRivCloseListener(this));

    }

}
