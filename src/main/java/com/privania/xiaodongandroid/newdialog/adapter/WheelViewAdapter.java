package com.privania.xiaodongandroid.newdialog.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * The contract for feeding item views to a wheel: a count, a view per index that can reuse a
 * convertView, a filler view for empty slots, and observer registration for data changes.
 */
public interface WheelViewAdapter {
    public View getItem(int index, View convertView, ViewGroup parent);

    public int getItemsCount();

    public View getEmptyItem(View convertView, ViewGroup parent);


    public void registerDataSetObserver(DataSetObserver observer);


    public void unregisterDataSetObserver(DataSetObserver observer);
}
