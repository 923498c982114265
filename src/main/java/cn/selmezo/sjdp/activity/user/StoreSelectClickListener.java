/*
 * Opens AddNewAdressActivity to edit the tapped store, passing the store in the MYSTORE extra. The
 * value 4098 serves as both the FROM extra and the request code, distinct from the 4097 that
 * StoreAddClickListener uses for adding.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.MyStoreBean;

/**
 * 修改已存在的地址信息
 */
class StoreSelectClickListener implements View.OnClickListener {
    final StoreListAdapter adapter;
    private final MyStoreBean store;

    StoreSelectClickListener(StoreListAdapter adapter, MyStoreBean store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, AddNewAdressActivity.class);
        intent.putExtra("FROM", 4098);
        // Putting the store in an Intent extra requires MyStoreBean to be Parcelable or
        // Serializable.
        intent.putExtra("MYSTORE", store);
        adapter.activity.startActivityForResult(intent, 4098);
        adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
