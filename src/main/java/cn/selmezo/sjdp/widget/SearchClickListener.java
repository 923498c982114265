/*
 * Opens SearchActivity on a tap, using the momentary animation for both the enter and exit
 * transitions.
 */
package cn.selmezo.sjdp.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.SearchActivity;

class SearchClickListener implements View.OnClickListener
{
final HomePageView owner;

SearchClickListener(HomePageView owner)
{
this.owner = owner;
}

@Override
public void onClick(View v)
{
// The owner's context must be an Activity, or the casts below throw.
Intent intent = new Intent(owner.getContext(), SearchActivity.class);
((Activity) owner.getContext()).startActivity(intent);
((Activity) owner.getContext()).overridePendingTransition(R.anim.momentary, R.anim.momentary);
}
}
