/*
 * Timer task for the retrieve-password countdown. Each run reads the seconds left from pwdButton's
 * tag and posts what 3 to handler15 with one second less. Once the tag reaches 0, it posts -1
 * instead and cancels the timer.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Message;

import java.util.TimerTask;

/**
 * 倒计时定时任务
 */
class CountdownTask extends TimerTask {

	final RequestCodeClickListener owner;

	CountdownTask(RequestCodeClickListener receiver) {
		this.owner = receiver;
	}

	@Override
	public void run() {
		int s = Integer.parseInt(owner.owner.pwdButton.getTag().toString());
		Message msg = owner.owner.handler15.obtainMessage();
		if (s <= 0) {
			msg.what = 3;
			msg.arg1 = -1;
			owner.owner.handler15.sendMessage(msg);
			owner.owner.timer.cancel();
		} else {
			msg.what = 3;
			// Starting from tag "60", the first run posts 59; the handler writes "59" back to the
			// tag for the next run.
			msg.arg1 = --s;
			owner.owner.handler15.sendMessage(msg);

		}
	}
}
