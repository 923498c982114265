/*
 * Handles taps on the home page's tipLoadingView: a tap moves it from state 4 back to state 2, and
 * taps in other states do nothing.
 */
package cn.selmezo.sjdp.widget;

import android.view.View;

class AltRetryClickListener implements View.OnClickListener
{
final HomePageView owner;

AltRetryClickListener(HomePageView owner)
{
this.owner = owner;
}

@Override
public void onClick(View v)
{
if (owner.tipLoadingView.getState() == 4)
{
owner.tipLoadingView.setState(2);
}
}
}
