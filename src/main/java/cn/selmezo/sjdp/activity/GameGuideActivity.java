/*
 * Hosts a full-window game view as a guide screen and leaves for the home page when back is
 * pressed or when the activity resumes after having had focus. Each exit stops the view's loop,
 * starts the home activity chosen by API level and finishes.
 */
package cn.selmezo.sjdp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import cn.selmezo.sjdp.scene.GameView;

import com.umeng.analytics.MobclickAgent;

public class GameGuideActivity extends Activity {
    GameView gameView;
    /**
     * Becomes true the first time the window gains focus, so the initial onResume, which runs
     * before that focus, does not leave the screen.
     */
    private boolean resumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        gameView = new GameView(this);
        gameView.setOnGameEndListener(new GameGuideFinishListener(this));
        setContentView(gameView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            gameView.stopLoop();
            // API levels above 10 go to HomePageActivity, levels 10 and below to
            // LowVersionHomePageActivity.
            startActivity(Build.VERSION.SDK_INT > 10 ? new Intent(this, HomePageActivity.class) : new Intent(this,
                    LowVersionHomePageActivity.class));
            finish();
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Coming back after the game has been shown leaves for the home page
        if (resumed) {
            gameView.stopLoop();
            startActivity(Build.VERSION.SDK_INT > 10 ? new Intent(this, HomePageActivity.class) : new Intent(this,
                    LowVersionHomePageActivity.class));
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            resumed = true;
        }
    }
}
