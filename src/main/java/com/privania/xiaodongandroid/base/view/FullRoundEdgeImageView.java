/*
 * Draws the image clipped to a rounded rectangle whose corner radius is half the shorter side, so
 * the short ends become semicircles: a 300×100 view gets radius 50, and a square view becomes a
 * circle.
 */
package com.privania.xiaodongandroid.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 两端全圆角的图片（圆角半径为短边的一半）
 */
public class FullRoundEdgeImageView extends ImageView {

	private Path path = new Path();
	private RectF rect = new RectF();

	public FullRoundEdgeImageView(Context context) {
		super(context);
	}

	public FullRoundEdgeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FullRoundEdgeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		rect.set(0, 0, getWidth(), getHeight());
		path.reset();
		// Equal x and y radii make the rounding circular rather than elliptical; the path and rect
		// fields are reused so onDraw allocates nothing.
		path.addRoundRect(rect, radius, radius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
	}
}
