/*
 * Runs on a background thread and counts down: once a second it posts a what=1 message to the
 * activity's phone handler, with arg1 holding the seconds left, from 60 down to 0.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Message;

class AuthCodeCountdownTask implements Runnable {
	
	final SendAuthCodeClickListener sendTask;
	
	AuthCodeCountdownTask(SendAuthCodeClickListener sendTask) {
		this.sendTask = sendTask;
	}

	@Override
	public void run() {
		try {
			// isSending is checked before each tick, so clearing it ends the loop early; if it
			// stays set, 61 messages are sent (60 through 0).
			for (int i = 60; i >= 0 && sendTask.activity.isSending; i--) {
				Message msg = sendTask.activity.phoneHandler.obtainMessage();
				msg.what = 1;
				msg.arg1 = i;
				sendTask.activity.phoneHandler.sendMessage(msg);
				Thread.sleep(1000);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
}
