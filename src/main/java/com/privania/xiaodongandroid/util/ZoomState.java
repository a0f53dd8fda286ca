/*
 * Holds pan X, pan Y and zoom as an Observable. Each setter marks the state changed only when the
 * value really differs, and observers hear of it once notifyObservers is called.
 */
package com.privania.xiaodongandroid.util;

import java.util.Observable;

/**
 * 图片缩放状态：平移位置（0.5为居中）和缩放倍数，改动后notifyObservers通知视图
 */
public class ZoomState extends Observable {

	private float panX;
	private float panY;
	private float zoom;

	public float getPanX() {
		return panX;
	}

	public void setPanX(float panX) {
		// Exact float comparison: setting the same value leaves the changed flag untouched, so a
		// later notify sends nothing.
		if (this.panX != panX) {
			this.panX = panX;
			setChanged();
		}
	}

	public float getPanY() {
		return panY;
	}

	public void setPanY(float panY) {
		if (this.panY != panY) {
			this.panY = panY;
			setChanged();
		}
	}

	public void setZoom(float zoom) {
		if (this.zoom != zoom) {
			this.zoom = zoom;
			setChanged();
		}
	}
}
