/*
 * Adapter that always shows one placeholder row with an image and optional text; row clicks go
 * through a ForwardingClickListener to the current OnViewClickListener, which falls back to a
 * do-nothing listener when none is given.
 */
package cn.selmezo.sjdp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;

public class NoDataAdapter extends BaseAdapter {

    OnViewClickListener listener;
    private Context context;
    private int imageRes = 0;
    private String message;

    public NoDataAdapter(Context cxt, int imageRes, OnViewClickListener listener) {
        this.context = cxt;
        this.imageRes = imageRes;
        this.listener = listener;
        // A null listener at construction is replaced with DefaultClickListener, so clicks have a
        // target until setCallback changes it.
        if (this.listener == null) {
            this.listener = new DefaultClickListener(this);
        }
    }

    /**
     * The same placeholder with a line of text under the image.
     */
    public NoDataAdapter(Context cxt, int imageRes, String message, OnViewClickListener listener) {
        this(cxt, imageRes, listener);
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setImage(int imageRes) {
        this.imageRes = imageRes;
    }

    /**
     * Replaces the click listener; null leaves the row without one.
     */
    public void setCallback(OnViewClickListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return 1;
    }

    public Object getItem(int position) {
        // Returns the image resource id for any position, since there is only ever one row.
        return imageRes;
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches the views only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.view_nodata, null);
            holder.image = (ImageView) convertView.findViewById(R.id.view_nodata_iv);
            holder.text = (TextView) convertView.findViewById(R.id.view_nodata_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.image.setImageResource(imageRes);
        holder.text.setText(message);
        // The forwarder reads adapter.listener at click time, so a later setCallback applies to
        // rows already shown.
        convertView.setOnClickListener(new ForwardingClickListener(this));
        return convertView;
    }
}
