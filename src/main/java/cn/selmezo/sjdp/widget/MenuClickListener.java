/*
 * On a tap, switches the slide layout to view 1, but only when a slide layout is set and its
 * current view is 0.
 */
package cn.selmezo.sjdp.widget;

import android.view.View;

class MenuClickListener implements View.OnClickListener
{
final HomePageView owner;

MenuClickListener(HomePageView owner)
{
this.owner = owner;
}

@Override
public void onClick(View v)
{
// 显示滑动菜单
if (owner.leftRightSlideLayout != null && owner.leftRightSlideLayout.getCurrentView() == 0)
{
owner.leftRightSlideLayout.setCurrentView(1);
}
}
}
