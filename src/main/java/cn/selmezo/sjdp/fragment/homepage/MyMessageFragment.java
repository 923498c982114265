/*
 * Shows the message-notice list, which here only ever holds the no-data placeholder: pull-up and
 * scroll loading are both off and no loader is started. onCreateView inflates the list, casts the
 * host to MyMessageActivity and finds its edit button, then builds the list.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.NoDataAdapter;
import cn.selmezo.sjdp.activity.user.MyMessageActivity;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;

public class MyMessageFragment extends MenuVisibleFragment {
	
	private PullToRefreshListView refreshListView;
	
	private ListView listView;
	
	protected Button editButton;
	
	private NoDataAdapter adapter;
	
	MyMessageActivity activity;
	
	int page = 0;
	
	int pageSize = 10;
	
	boolean loading = false;
	
	private View rootView;
	
	protected void initListView() {
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(false);
		listView = (ListView) refreshListView.getRefreshableView();
		listView.setDivider(null);
		// The placeholder's click listener takes no action on a tap.
		adapter = new NoDataAdapter(getActivity(), R.drawable.no_data_message_notic, new EmptyActionListener(this));
		listView.setAdapter(adapter);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.view_listview2, null);
		refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.normal_ll2);
		// Throws ClassCastException if any other activity hosts this fragment. editButton is
		// looked up in the activity's views, not in rootView.
		activity = (MyMessageActivity) getActivity();
		editButton = (Button) activity.findViewById(R.id.edit_iv);
		initListView();
		return rootView;
	}
}
