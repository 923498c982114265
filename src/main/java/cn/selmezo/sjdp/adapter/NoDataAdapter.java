package cn.selmezo.sjdp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.selmezo.sjdp.R;

/**
 * Always shows exactly one placeholder row, whatever data there is.
 */
public class NoDataAdapter extends BaseAdapter {

    OnViewClickListener listener;
    private Context context;
    private int imageRes = 0;

    public NoDataAdapter(Context cxt, int imageRes, OnViewClickListener listener) {
        this.context = cxt;
        this.imageRes = imageRes;
        this.listener = listener;
        // A null listener is replaced with one that ignores clicks, so forwarding never hits null.
        if (this.listener == null) {
            this.listener = new DefaultClickListener(this);
        }
    }

    public int getCount() {
        return 1;
    }

    public Object getItem(int position) {
        // Every position returns the image resource id, boxed as an Integer.
        return imageRes;
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated once and its image view is cached in the tag. Recycled rows reuse
        // that cached view.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.view_nodata, null);
            holder.image = (ImageView) convertView.findViewById(R.id.view_nodata_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.image.setImageResource(imageRes);
        // A new forwarding listener is attached on every bind.
        convertView.setOnClickListener(new ForwardingClickListener(this));
        return convertView;
    }
}
