package com.privania.xiaodongandroid.newdialog.wheelview.view;

/**
 * Wheel clicked listener interface.
 * <p>
 * The onItemClicked() method is called whenever a wheel item is clicked.
 */
public interface OnWheelClickedListener {

    /**
     * Callback method to be invoked when the wheel item is clicked
     *
     * @param wheel    the wheel view whose item was clicked
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
