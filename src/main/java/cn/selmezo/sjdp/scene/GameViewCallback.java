/*
 * Passes the phone animation's end to the view's game-end listener, skipping it when none is set.
 */
package cn.selmezo.sjdp.scene;

class GameViewCallback implements AnimationListener {
	final GameView view;

	GameViewCallback(GameView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd() {
		if (view.onGameEndListener != null)
			view.onGameEndListener.onGameEnd();
	}
}
