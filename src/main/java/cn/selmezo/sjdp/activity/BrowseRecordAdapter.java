/*
 * Turns the home page's browse records into list rows, reading activity.browseRecords on every
 * call so the list always shows what the activity currently holds. getView reuses rows through a
 * BrowseRecordViewHolder kept in the view's tag. It splits each record string into id, title and
 * price, and attaches a BrowseRecordItemClickListener that opens that record's project.
 */
package cn.selmezo.sjdp.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;

class BrowseRecordAdapter extends BaseAdapter {

    final HomePageActivity activity;

    BrowseRecordAdapter(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public int getCount() {
	// Count and items come straight from the shared list, so the adapter needs a data-change
	// notification after the activity edits that list.
	return this.activity.browseRecords.size();
    }

    @Override
    public Object getItem(int position) {
	return this.activity.browseRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
	// The position doubles as the id, so ids shift whenever the list changes.
	return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
	BrowseRecordViewHolder holder;
	// A null view means there is no recycled row: inflate one and cache its two text views in the
	// tag, so later reuses skip findViewById.
	if (view == null) {
	    holder = new BrowseRecordViewHolder(this);
	    view = LayoutInflater.from(this.activity.getApplicationContext())
		    .inflate(R.layout.browse_record_item, null);
	    holder.titleView = ((TextView) view
		    .findViewById(R.id.record_project_title));
	    holder.priceView = ((TextView) view
		    .findViewById(R.id.record_project_price));
	    view.setTag(holder);
	} else {
	    holder = (BrowseRecordViewHolder) view
		    .getTag();
	}
	// Each record is stored as "pid;;;title;;;price".
	String record = (String) this.activity.browseRecords.get(position);
	// Example: "42;;;Lamp;;;9.9" gives id "42", title "Lamp" and price "9.9"; a record with fewer
	// than three fields throws ArrayIndexOutOfBoundsException.
	String projectId = record.split(";;;")[0];
	String title = record.split(";;;")[1];
	String price = record.split(";;;")[2];
	holder.priceView.setText(price);
	holder.titleView.setText(title);
	// Each bind gets a new listener, so a recycled row opens the project at its current position
	// and not the one it showed before.
	view.setOnClickListener(new BrowseRecordItemClickListener(this,
		title, projectId));
	return view;
    }
}
