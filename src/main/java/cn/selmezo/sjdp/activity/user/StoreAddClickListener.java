/*
 * Opens AddNewAdressActivity to create a store address. It passes 4097 as both the FROM extra and
 * the request code, so the result returns to MyStoreActivity under that code.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;

/**
 * 添加新的地址
 */
class StoreAddClickListener implements View.OnClickListener {
    final MyStoreActivity activity;

    StoreAddClickListener(MyStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddNewAdressActivity.class);
        intent.putExtra("FROM", 4097);
        activity.startActivityForResult(intent, 4097);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
