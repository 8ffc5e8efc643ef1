/*
 * Feeds a fixed array of drawable resource IDs to a list view, one icon view per position, and
 * shows a marker on the icon whose position equals selectedIndex.
 */
package com.melrivel.cookmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melrivel.cookmenu.R;

/**
 * Icons of the category strip; the one at selectedIndex shows its marker.
 */
public class TabIconAdapter extends BaseAdapter {
    /**
     * Read only in getView, so after changing it the caller must have the views bound again, for
     * example by notifyDataSetChanged, before the marker moves.
     */
    public int selectedIndex;
    private final Context context;
    private final Integer[] images;

    public TabIconAdapter(Context context, Integer[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are; the icon and the marker are both reset below, so
        // no state carries over.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_tab_icon, parent, false);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(images[position]);
        // INVISIBLE rather than GONE keeps the marker's space, so the icons don't shift when the
        // selection moves.
        view.findViewById(R.id.indicator).setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
