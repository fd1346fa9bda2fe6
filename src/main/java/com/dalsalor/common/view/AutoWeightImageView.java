/*
 * Image view whose height becomes its width times a ratio from XML, and which can paint a rounded
 * rectangle behind its image. The constructor reads the ratio and radius, and init adds a one-shot
 * layout listener for the resize. onSizeChanged stores the bounds that onDraw fills.
 */
package com.dalsalor.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalsalor.yiyuan.R;

/**
 * 自动设置高度的imageview
 */
public class AutoWeightImageView extends AppCompatImageView {

	public float heightRatio;
	public float cornerRadius;
	public RectF bounds;
	public Paint paint;

	// The listener is not kept or called.
	public void setOnHeightChange(OnHeightChangeListener onHeightChangeListener) {
	}

	public interface OnHeightChangeListener {
	}

	public AutoWeightImageView(Context context) {
		this(context, null);
	}

	public AutoWeightImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoWeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoWeightImageView);
		// Styleable index 1 holds the ratio, and its default of 0 makes init skip the resize.
		heightRatio = typedArray.getFloat(1, 0F);
		// Index 0 holds the radius, and -1 when the attribute is absent tells onDraw to skip the
		// rounded rectangle.
		cornerRadius = typedArray.getDimension(0, -1);

		init();
	}

	public void init() {
		paint = new Paint();

		if (heightRatio == 0F) {
			return;
		}

		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
				int measuredWidth = getWidth();
				ViewGroup.LayoutParams params = getLayoutParams();
				// For example, width 400 and ratio 0.75 give height 300. The int cast drops any
				// fraction.
				params.height = (int) (measuredWidth * heightRatio);
				setLayoutParams(params);
			}
		});
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (cornerRadius != -1) {
			// bounds comes from onSizeChanged, which runs before the first draw. The shape uses a
			// default Paint and is drawn before the image, so the image paints over it.
			canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
		}

		super.onDraw(canvas);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		bounds = new RectF(0, 0, w, h);
	}
}
