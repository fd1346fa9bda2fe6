/*
 * Text block that collapses to two lines with a "more" button when its text exceeds two lines, and
 * expands when the button is tapped. setText and onClick both clear measured and request layout.
 * onLayout then checks the line count once, and either hides the button or posts ToggleRunnable,
 * which flips state between 1 and 2.
 */
package com.dalsalor.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.norteria.kapaiougdt00.R;

/**
 * 可收起的view
 */
public class CollapsibleView extends LinearLayout implements View.OnClickListener {

	public TextView textView;
	public View buttonView;
	public TextView iconView;

	/**
	 * 0 means short text with no button. setText sets 2 so that the first toggle collapses the
	 * text.
	 */
	public int state;    // 1 折叠  2  展开
	/**
	 * Makes onLayout run its line check once per setText or click instead of on every layout pass.
	 */
	public boolean measured;
	public Context context;

	public CollapsibleView(Context context) {
		this(context, null);
	}

	public CollapsibleView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		initViews(context);
	}

	public CollapsibleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		this.context = context;
		initViews(context);
	}

	public final void initViews(Context context) {
		View view = inflate(context, R.layout.view_collapsible_layout, this);
		textView = view.findViewById(R.id.collapsible_txt);
		buttonView = view.findViewById(R.id.collapsible_btn);
		iconView = view.findViewById(R.id.collapsible_btn_icon);
		buttonView.setOnClickListener(this);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		measured = false;
		requestLayout();
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if (!measured) {
			measured = true;
			if (textView.getLineCount() <= 2) {
				// Short text: no toggle button
				state = 0;
				buttonView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(buttonView, View.GONE);
				textView.setMaxLines(3);
			} else {
				// Posted rather than run here, because changing max lines and visibility inside
				// onLayout would request layout mid-pass. It runs after this pass ends.
				post(new ToggleRunnable());
			}
		}
	}

	public final void setText(CharSequence text) {
		textView.setText(text);
		textView.setTextColor(context.getResources().getColor(R.color.txt_gray2));
		state = 2;

		measured = false;
		requestLayout();
	}

	public class ToggleRunnable implements Runnable {

		@Override
		public void run() {
			// State 0 matches neither branch, so a toggle that runs while the text is marked short
			// does nothing.
			if (state == 2) {
				textView.setMaxLines(2);
				buttonView.setVisibility(VISIBLE);
				VdsAgent.onSetViewVisibility(buttonView, VISIBLE);
				iconView.setText("更多");
				state = 1;
			} else if (state == 1) {
				textView.setMaxLines(Integer.MAX_VALUE);
				buttonView.setVisibility(VISIBLE);
				VdsAgent.onSetViewVisibility(buttonView, VISIBLE);
				iconView.setText("收起");
				state = 2;
			}
		}
	}
}
