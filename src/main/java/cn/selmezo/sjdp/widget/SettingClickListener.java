/*
 * On a tap, switches the slide layout to view 3, but only when a slide layout is set and its
 * current view is 0.
 */
package cn.selmezo.sjdp.widget;

import android.view.View;

class SettingClickListener implements View.OnClickListener
{
final HomePageView owner;

SettingClickListener(HomePageView owner)
{
this.owner = owner;
}

@Override
public void onClick(View v)
{
if (owner.leftRightSlideLayout != null && owner.leftRightSlideLayout.getCurrentView() == 0)
{
owner.leftRightSlideLayout.setCurrentView(3);
}
}
}
