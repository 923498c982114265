/*
 * Handles a tap on the list footer. A tap in state 4, which ProjectLoadHandler sets after a failed
 * load, moves the footer to state 2, and its listener then loads the page again.
 */
package cn.selmezo.sjdp.widget;

import android.view.View;

class FooterRetryClickListener implements View.OnClickListener
{
final HomePageView owner;

FooterRetryClickListener(HomePageView owner)
{
this.owner = owner;
}

@Override
public void onClick(View v)
{
if (owner.footerLoadingView.getState() == 4)
{
owner.footerLoadingView.setState(2);
}
}
}
