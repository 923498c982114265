/*
 * Runs the resend countdown for the auth-code button off the UI thread, posting one tick message
 * per second to the owner's handler.
 */
package cn.selmezo.sjdp.login;

import android.os.Message;

class CountdownTask implements Runnable {

    final LoginView owner;

    CountdownTask(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // Counts 60 down to 0, so up to 61 ticks. The last tick carries arg1 0, which
            // re-enables the button. Clearing codeRequested ends the loop before the next tick.
            for (int i = 60; i >= 0; i--) {
                if (!owner.codeRequested) {
                    break;
                }
                Message message = owner.handler.obtainMessage();
                message.what = 1;
                message.arg1 = i;
                owner.handler.sendMessage(message);
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
