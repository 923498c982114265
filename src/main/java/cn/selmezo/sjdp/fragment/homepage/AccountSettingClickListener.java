/*
 * Click handler that opens the account settings screen from the hosting fragment's activity,
 * sliding it in from the left. The adapter reference is used only to reach that fragment.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.AccountSettingActivity;

class AccountSettingClickListener implements View.OnClickListener {
    final ForumAdapter adapter;

    AccountSettingClickListener(ForumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), AccountSettingActivity.class);
        adapter.fragment.getActivity().startActivity(intent);
        // Called straight after startActivity so that this launch uses the custom enter and exit
        // animations instead of the default ones.
        adapter.fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
