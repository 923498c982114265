/*
 * Shows the left fragment's browse-history strings as list rows with a title and a price, and
 * makes each row open that project's detail screen. Rows are recycled through a view holder kept
 * in the view's tag. The record list is read from the fragment on every call, so the adapter keeps
 * no copy of its own.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;

class BrowseRecordAdapter extends BaseAdapter {
    final LeftFragment fragment;

    BrowseRecordAdapter(LeftFragment paramLeftFragment) {
        this.fragment = paramLeftFragment;
    }

    public int getCount() {
        return this.fragment.browseRecords.size();
    }

    public Object getItem(int paramInt) {
        return this.fragment.browseRecords.get(paramInt);
    }

    public long getItemId(int paramInt) {
        return paramInt;
    }

    @SuppressLint("InflateParams")
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        BrowseRecordViewHolder localViewHolder = null;
        View localView = null;
        // Only a fresh row is inflated and has its two text views looked up; a recycled row reuses
        // the holder stored in its tag.
        if (paramView == null) {
            localViewHolder = new BrowseRecordViewHolder(this);
            localView = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.browse_record_item, null);
            localViewHolder.titleView = ((TextView) localView.findViewById(R.id.record_project_title));
            localViewHolder.priceView = ((TextView) localView.findViewById(R.id.record_project_price));
            localView.setTag(localViewHolder);
        } else {
            localViewHolder = (BrowseRecordViewHolder) paramView.getTag();
            localView = paramView;
        }
        // Each record must hold at least three fields joined by ";;;", or the index lookup throws;
        // for "12;;;Lamp;;;99" the project id is 12, the title Lamp and the price 99.
        String str1 = (String) this.fragment.browseRecords.get(paramInt);
        String str2 = str1.split(";;;")[0];
        String str3 = str1.split(";;;")[1];
        String str4 = str1.split(";;;")[2];
        localViewHolder.priceView.setText(str4);
        localViewHolder.titleView.setText(str3);
        // A new listener is set on every bind, so a recycled row opens the record it now shows,
        // not the one it showed before.
        localView.setOnClickListener(new OpenProjectDetailListener(this, str3, str2));
        return localView;
    }
}
