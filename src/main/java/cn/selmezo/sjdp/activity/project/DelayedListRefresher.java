/*
 * A Runnable that, when run, collapses the consult panel and expands the bottom panel, each with a
 * duration argument of 300. It reaches the activity through the submit handler that holds it.
 */
package cn.selmezo.sjdp.activity.project;

class DelayedListRefresher implements Runnable {
    final ConsultSubmitHandler handler;

    DelayedListRefresher(ConsultSubmitHandler submitResultHandler2) {
        this.handler = submitResultHandler2;
    }

    @Override
    public void run() {
        handler.activity.collapseView(handler.activity.consultLayout, 300, null);
        handler.activity.expandView(handler.activity.bottomLayout, 300);
    }
}
