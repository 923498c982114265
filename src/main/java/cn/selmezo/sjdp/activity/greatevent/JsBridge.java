/*
 * Object exposed to the detail page's scripts as "android"; it holds the detail activity.
 */
package cn.selmezo.sjdp.activity.greatevent;

class JsBridge
{
    final EventDetailActivity activity;

    JsBridge(EventDetailActivity activity)
    {
        this.activity = activity;
    }
}
