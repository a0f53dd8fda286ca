/*
 * Touch listener that pans the attached ZoomState as the finger moves and notifies its observers.
 */
package com.privania.xiaodongandroid.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * 拖动时平移ZoomState
 */
public class SimpleZoomListener implements View.OnTouchListener {

	private ZoomState zoomState;
	private float x;
	private float y;

	public void setZoomState(ZoomState zoomState) {
		this.zoomState = zoomState;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x = event.getX();
			y = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// The drag distance is divided by the view size, so pan is measured in fractions of
			// the view, and is subtracted. For example, a 100 px rightward move on a 500 px wide
			// view lowers panX by 0.2. x and y are then reset, so each move adds only the step
			// since the last one.
			zoomState.setPanX(zoomState.getPanX() - (event.getX() - x) / v.getWidth());
			zoomState.setPanY(zoomState.getPanY() - (event.getY() - y) / v.getHeight());
			zoomState.notifyObservers();
			x = event.getX();
			y = event.getY();
			break;
		}
		return true;
	}
}
