/*
 * A callback fired when a WheelView's value moves from oldValue to newValue.
 */
package com.privania.xiaodongandroid.newdialog.wheelview.view;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
