/*
 * Shows a screen with a back button and a text view filled from a bundled UTF-8 text asset;
 * onCreate looks up the views first and only then binds the listener and loads the text.
 */
package cn.selmezo.sjdp.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class AboutUsActivity extends SwipeBackActivity {
    private ImageView backButton;
    private TextView contentView;

    protected void isSwipeRight() {
        backButton = (ImageView) findViewById(R.id.about_us_top_back_iv);
        contentView = (TextView) findViewById(R.id.about_us_content_tv);
    }

    protected void setupListeners() {
        backButton.setOnClickListener(new AboutUsBackClickListener(this));
        contentView.setText(isSwipeLeft());
    }

    /**
     * Reads the asset into one buffer and decodes it as UTF-8; on any exception the stack trace is
     * printed and the empty string is returned, so the screen shows blank text instead of failing.
     */
    public String isSwipeLeft() {
        String result = "";
        try {
            InputStream is = getAssets().open("data/instructions.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            result = EncodingUtils.getString(buffer, "UTF-8");
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_about_us);

        // Must run before setupListeners, which uses both views.
        isSwipeRight();
        setupListeners();
    }
}
