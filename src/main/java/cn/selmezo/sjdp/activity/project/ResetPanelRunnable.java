/*
 * Runnable that CallResultHandler posts one second after a result. It collapses recallLayout and
 * expands bottomLayout, each with a duration of 300, which swaps the two panels back.
 */
package cn.selmezo.sjdp.activity.project;

class ResetPanelRunnable implements Runnable {
    final CallResultHandler handler;

    ResetPanelRunnable(CallResultHandler callResultHandler) {
        this.handler = callResultHandler;
    }

    public void run() {
        this.handler.activity.collapseView(this.handler.activity.recallLayout, 300, null);
        this.handler.activity.expandView(this.handler.activity.bottomLayout, 300);
    }
}
