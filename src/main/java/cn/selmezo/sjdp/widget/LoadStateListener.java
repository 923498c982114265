/*
 * Calls loadNextPage whenever the footer LoadingView enters state 2 and ignores every other state.
 */
package cn.selmezo.sjdp.widget;

class LoadStateListener implements StateChangeListener
{
final HomePageView owner;

LoadStateListener(HomePageView owner)
{
this.owner = owner;
}

@Override
public void onStateChanged(int newState)
{
switch (newState)
{
case 2:
owner.loadNextPage();
break;

default:
break;
}
}
}
