package cn.selmezo.sjdp.activity.project;

import android.widget.TextView;

/**
 * View holder for CollectInvitationAdapter rows, with one title and one content view.
 */
class ItemHolder {

	ItemHolder(CollectInvitationAdapter collectInvitationAdapter) {
		this.adapter = collectInvitationAdapter;
	}

	final CollectInvitationAdapter adapter;

	public TextView titleView;

	public TextView contentView;

}
