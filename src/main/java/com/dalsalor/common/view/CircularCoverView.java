/*
 * Overlay view that paints a cover color into its corners outside quarter circles, so content
 * beneath looks as if it has rounded corners. Radii come from XML in pixels, defaulting to 30 at
 * the top corners and 0 at the bottom. Each onDraw builds two full-size bitmaps, a quarter-disc
 * mask and a corner-square mask, and combines them in an offscreen layer.
 */
package com.dalsalor.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.dalsalor.yiyuan.R;

public class CircularCoverView extends View {

	/**
	 * 左上角圆圈半径
	 */
	public int topLeftRadius = 30;
	/**
	 * 左下角圆圈半径
	 */
	public int bottomLeftRadius = 0;
	/**
	 * 右上角圆圈半径
	 */
	public int topRightRadius = 30;
	/**
	 * 右下角圆圈半径
	 */
	public int bottomRightRadius = 0;
	/**
	 * 覆盖区域颜色
	 */
	public int coverColor = 0xffeaeaea;

	public CircularCoverView(Context context) {
		this(context, null);
	}

	public CircularCoverView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircularCoverView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularCoverView);
		topLeftRadius = typedArray.getDimensionPixelSize(2, topLeftRadius);
		bottomLeftRadius = typedArray.getDimensionPixelSize(1, bottomLeftRadius);
		topRightRadius = typedArray.getDimensionPixelSize(4, topRightRadius);
		bottomRightRadius = typedArray.getDimensionPixelSize(3, bottomRightRadius);
		coverColor = typedArray.getColor(0, coverColor);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint paint = new Paint();
		paint.setFilterBitmap(false);
		paint.setStyle(Paint.Style.FILL);

		// The offscreen layer makes the SRC_OUT blend below combine only the two masks and not
		// whatever the canvas already holds.
		int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

		canvas.drawBitmap(buildCircleMask(getWidth(), getHeight()), 0, 0, paint);
		// SRC_OUT keeps square-mask pixels only where the circle mask is transparent, leaving each
		// corner square minus its quarter disc. For example, topLeftRadius 30 leaves the part of
		// the 30x30 top-left square that lies outside the circle of radius 30 centred at (30, 30).
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		canvas.drawBitmap(buildSquareMask(getWidth(), getHeight()), 0, 0, paint);
		paint.setXfermode(null);

		canvas.restoreToCount(saved);
	}

	/**
	 * Each corner square is radius by radius in size. A radius of 0 gives an empty rect, which
	 * leaves that corner uncovered.
	 */
	public final Bitmap buildSquareMask(int width, int height) {
		Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(maskBitmap);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(coverColor);

		canvas.drawRect(new RectF(0, 0, topLeftRadius, topLeftRadius), paint);

		canvas.drawRect(new RectF(0,
				getHeight() - bottomLeftRadius,
				bottomLeftRadius,
				getHeight()), paint);

		canvas.drawRect(new RectF(
				getWidth() - topRightRadius,
				0,
				getWidth(),
				topRightRadius), paint);

		canvas.drawRect(new RectF(
				getWidth() - bottomRightRadius,
				getHeight() - bottomRightRadius,
				getWidth(),
				getHeight()), paint);

		return maskBitmap;
	}

	public final Bitmap buildCircleMask(int width, int height) {
		Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(maskBitmap);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Only this mask's alpha affects SRC_OUT, so its color never shows.
		paint.setColor(0xffffcc44);

		// Filled pie wedge in a box twice the radius. Angles start at 3 o'clock and run clockwise,
		// so a start of 180 with a sweep of 90 covers the top-left quadrant.
		canvas.drawArc(new RectF(
				0,
				0,
				topLeftRadius * 2,
				topLeftRadius * 2), 180, 90, true, paint);

		canvas.drawArc(new RectF(
				0,
				getHeight() - bottomLeftRadius * 2,
				bottomLeftRadius * 2,
				getHeight()), 90, 90, true, paint);

		canvas.drawArc(new RectF(
				getWidth() - topRightRadius * 2,
				0,
				getWidth(),
				topRightRadius * 2), 270, 90, true, paint);

		canvas.drawArc(new RectF(
				getWidth() - bottomRightRadius * 2,
				getHeight() - bottomRightRadius * 2,
				getWidth(),
				getHeight()), 0, 90, true, paint);

		return maskBitmap;
	}

	/**
	 * The new color appears at the next draw, because this setter does not request one.
	 */
	public void setCoverColor(@ColorInt int color) {
		coverColor = color;
	}
}
