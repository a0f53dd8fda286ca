/*
 * A string-based wheel data source giving items by index, their count and the maximum length.
 */
package com.privania.xiaodongandroid.newdialog.wheelview.view;

public interface WheelAdapter {

    String getItem(int index);

    int getItemsCount();

    int getMaximumLength();
}
