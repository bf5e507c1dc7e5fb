// Replaces com.zk.shg.StickyGridHeadersSimpleAdapter (an item adapter that also names each item's header), written from its callers.
package com.zk.shg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyGridHeadersSimpleAdapter extends ListAdapter {

    /** Items next to each other with the same header id form one section. */
    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
