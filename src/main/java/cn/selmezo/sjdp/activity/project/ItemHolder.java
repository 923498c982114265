package cn.selmezo.sjdp.activity.project;

import android.widget.TextView;

/**
 * View holder for CollectInvitationAdapter rows, with title, content and support count views.
 */
class ItemHolder {

	ItemHolder(CollectInvitationAdapter collectInvitationAdapter) {
		this.adapter = collectInvitationAdapter;
	}

	final CollectInvitationAdapter adapter;

	public TextView titleView;

	public TextView contentView;

	public TextView supportCountView;

}
