/*
 * Shows the user header panel and fills it with the logged-in user's data. onCreateView inflates
 * the layout and stores the view and activity before it calls loadUserInfo, which needs both.
 * loadUserInfo is public so it can be called again later. It does nothing before the view is
 * inflated or when nobody is logged in.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.login.MineHeaderView;

public class UserInfoFragment extends Fragment {

    private View view;
    private Activity activity;


    //加载用户数据
    public void loadUserInfo() {
        if (view != null && UserPreferences.isLoggedIn()) {
            // Each call builds a new MineHeaderView over the same view, then refreshes it.
            MineHeaderView mineHeaderView = new MineHeaderView(activity, view);
            mineHeaderView.refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.homepage_right_userinfo, container,
                false);
        activity = getActivity();
        loadUserInfo();
        return view;
    }

}
