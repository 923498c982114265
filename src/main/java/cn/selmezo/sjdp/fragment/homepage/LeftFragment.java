/*
 * Side-menu fragment that shows a browse-history list and three entry layouts, each wired to its
 * own listener class that receives this fragment. browseRecords holds the history rows.
 * refreshBrowseRecords reloads them from ProjectDetailActivity's stored history and tells
 * BrowseRecordAdapter to redraw. A call made before the view exists is ignored.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class LeftFragment extends Fragment {
    /**
     * Replaced with a new list object on each refresh rather than updated in place.
     */
    List browseRecords = new ArrayList();
    private ListView browseRecordList;
    private View rootView;
    private LinearLayout browseRecordLayout;
    private LinearLayout creatorBbsLayout;
    private BrowseRecordAdapter browseRecordAdapter;
    Activity activity;

    private void initViews() {
        browseRecordLayout = (LinearLayout) rootView.findViewById(R.id.browse_record_ll);
        Button button = (Button) rootView.findViewById(R.id.clear_browse_record_btn);
        // The clear button gets this fragment, so it can work with browseRecords through the
        // package-visible field.
        button.setOnClickListener(new ClearBrowseHistoryListener(this));
        
        creatorBbsLayout = (LinearLayout) rootView.findViewById(R.id.creator_bbs_ll);
        creatorBbsLayout.setOnClickListener(new OpenCreatorBBSListener(this));
        
        rootView.findViewById(R.id.creator_college_ll).setOnClickListener(new OpenCreatorCollegeListener(this));
        
        rootView.findViewById(R.id.big_bang_record_ll).setOnClickListener(new OpenGreatEventListener(this));

        browseRecordList = (ListView) rootView.findViewById(R.id.browse_record_lv);
        browseRecordList.setDivider(null);
        browseRecordAdapter = new BrowseRecordAdapter(this);
        browseRecordList.setAdapter(browseRecordAdapter);
    }


    public void refreshBrowseRecords() {
        // Before onCreateView both are null, so an early call returns without touching the
        // adapter.
        if (rootView == null || browseRecordList == null) return;
        browseRecords = ProjectDetailActivity.getBrowseHistory();
        // A null history becomes an empty list, so the adapter sees zero rows instead of null.
        if (browseRecords == null) {
            browseRecords = new ArrayList();
        }
        browseRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching to it, since the fragment manager adds
        // the returned view itself.
        rootView = inflater.inflate(R.layout.homepage_left, container, false);
        activity = this.getActivity();
        initViews();

        return rootView;
    }


}
