/*
 * Checks where the welcome screen leads. With the first-start flag as the host leaves it, the next
 * screen is the game guide and the flag ends up cleared. With the flag set false beforehand, the
 * next screen is the home page.
 */
package cn.selmezo.sjdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;

import cn.selmezo.sjdp.activity.GameGuideActivity;
import cn.selmezo.sjdp.activity.HomePageActivity;
import cn.selmezo.sjdp.activity.WelcomeActivity;
import cn.selmezo.sjdp.util.UserPreferences;

public class StartTest extends AppTestBase {

	@Test
	public void firstStartShowsTheGameGuideAndClearsTheFlag() {
		WelcomeActivity welcome = launch(WelcomeActivity.class, null);
		Intent next = awaitNextStarted(welcome);
		assertEquals(GameGuideActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(UserPreferences.isFirstStart());
	}

	@Test
	public void laterStartGoesToTheHomeScreen() {
		UserPreferences.setFirstStart(false);
		WelcomeActivity welcome = launch(WelcomeActivity.class, null);
		Intent next = awaitNextStarted(welcome);
		assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
	}
}
