/*
 * Receives state changes from tipLoadingView and ignores every state.
 */
package cn.selmezo.sjdp.widget;

class NoOpStateListener implements StateChangeListener
{
final HomePageView owner;

NoOpStateListener(HomePageView owner)
{
this.owner = owner;
}

@Override
public void onStateChanged(int newState)
{
switch (newState)
{
default:
break;
}
}
}
