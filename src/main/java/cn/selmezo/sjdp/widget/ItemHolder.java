/*
 * Holds one share item's icon and title views, along with the ShareItemAdapter that owns it.
 */
package cn.selmezo.sjdp.widget;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder
{
final ShareItemAdapter owner;
public ImageView icon;
public TextView title;

ItemHolder(ShareItemAdapter owner)
{
this.owner = owner;
}
}
