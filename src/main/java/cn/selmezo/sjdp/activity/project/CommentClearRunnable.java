/*
 * Runnable that CommentResultHandler posts after a successful comment; when it runs, it calls the
 * activity's onSwipeLeft.
 */
package cn.selmezo.sjdp.activity.project;

class CommentClearRunnable implements Runnable {
    final CommentResultHandler handler;

    CommentClearRunnable(CommentResultHandler commentResultHandler) {
        this.handler = commentResultHandler;
    }

    public void run() {
        this.handler.activity.onSwipeLeft();
    }
}
