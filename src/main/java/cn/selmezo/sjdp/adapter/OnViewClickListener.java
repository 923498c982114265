/*
 * Receives the clicked view; NoDataAdapter passes its placeholder-row clicks through this.
 */
package cn.selmezo.sjdp.adapter;

import android.view.View;

public interface OnViewClickListener {
    void onViewClick(View view);
}
