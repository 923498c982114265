/*
 * On the first touch of a gesture, reveals the address picker, resets it unless the screen was
 * opened with fromSource 4098, and dismisses the soft keyboard.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;

class KeyboardHideTouchListener implements OnTouchListener {

	final AddNewAdressActivity activity;
	
	KeyboardHideTouchListener( AddNewAdressActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch ( event.getAction() ) {
			case MotionEvent.ACTION_DOWN :
				activity.pccView.setVisibility(View.VISIBLE);
				if ( activity.fromSource != 4098 ){
					activity.pccView.reset();
				}
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				break;

			default :
				break;
		}

		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still runs.
		return false;
	}
}
