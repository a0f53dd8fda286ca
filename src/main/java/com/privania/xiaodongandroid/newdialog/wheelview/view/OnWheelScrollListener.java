/*
 * A callback pair marking the start and the end of a WheelView scroll.
 */
package com.privania.xiaodongandroid.newdialog.wheelview.view;

public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
