/*
 * When the guide game ends, stops the game loop, opens the home page that suits the device's API
 * level and finishes the guide, so Back does not return to it.
 */
package cn.selmezo.sjdp.activity;

import android.content.Intent;
import android.os.Build;

import cn.selmezo.sjdp.scene.OnGameEndListener;

class GameGuideFinishListener implements OnGameEndListener {

    final GameGuideActivity activity;

    GameGuideFinishListener(GameGuideActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onGameEnd() {
	this.activity.gameView.stopLoop();

	Intent intent;
	// API levels above 10 get HomePageActivity; level 10 and below get LowVersionHomePageActivity.
	if (Build.VERSION.SDK_INT > 10)
	    intent = new Intent(this.activity, HomePageActivity.class);
	else {
	    intent = new Intent(this.activity, LowVersionHomePageActivity.class);
	}
	this.activity.startActivity(intent);
	this.activity.finish();
    }
}
