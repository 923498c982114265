/*
 * Shows the whole consult text for one row: it puts the full consulttext back in place of the
 * truncated text from ConsultListAdapter and hides the expand button.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.entity.MyConsultBean;

class ConsultExpandListener implements View.OnClickListener {
    final ConsultListAdapter adapter;
	/**
	 * The holder and item are bound anew on every getView, so a recycled row's button always acts
	 * on the item it currently shows.
	 */
	private final ConsultViewHolder holder;
	private final MyConsultBean commentItem;
	
    ConsultExpandListener(ConsultListAdapter adapter,ConsultViewHolder holder,MyConsultBean commentItem){
    	super();
    	this.adapter = adapter;
    	this.holder = holder;
    	this.commentItem = commentItem;
    }
    
    public void onClick(View view) {
        holder.consultText.setText(commentItem.consulttext);
        holder.expandButton.setVisibility(View.GONE);

    }

}
