/*
 * Provides a floating, draggable menu button that slides mostly off the left edge after being idle
 * and, when tapped, pops open an anchor container placed beside it. A Handler runs the slide-in
 * (message 0) and slide-out (message 1) animations, and it skips both while the menu is expanded.
 * Each slide-in queues a slide-out three seconds later. Drags are accepted only while the button
 * is shown, and they carry the anchor container along with the button. The container is looked up
 * in the host Activity when the view is attached, so the context must be an Activity holding that
 * view.
 */
package com.zallevan.client.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.danmaku.DragTouchListener;
import com.zallevan.client.utils.Utils;
import com.sq.sdk.cloudgame.R;

import app.util.LogHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class ControlLayout extends FrameLayout {
	public View rootView;
	public ImageView menuControl;

	public int controlWidth, controlHeight;
	public ViewGroup anchorContainer;

	/**
	 * True from the end of expand until collapse runs, so the handler leaves the button in place
	 * while the menu is open.
	 */
	public AtomicBoolean expanded = new AtomicBoolean(false);
	/**
	 * Set only by the handler: true after a slide-in and false after a slide-out.
	 */
	public AtomicBoolean shown = new AtomicBoolean(false);

	/**
	 * Holds the latest expand or collapse animation so that the next one can cancel it if it is
	 * still running.
	 */
	public AnimatorSet animatorSet;
	// what 0: slide the control in; what 1: slide it mostly off screen
	public Handler hideHandler = new Handler() {
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					if (!expanded.get()) {
						ObjectAnimator.ofFloat(ControlLayout.this, "x", 0)
								.setDuration(300).start();
						shown.set(true);
						scheduleHide();
					}
					break;
				case 1:
					if (!expanded.get()) {
						// Moves the layout's left edge to -40 dp, which is why the click listener
						// treats a negative x as parked.
						ObjectAnimator.ofFloat(ControlLayout.this, "x", -Utils.dpToPx(getContext(), 40))
								.setDuration(300).start();
						shown.set(false);
					}
					break;
			}

		}
	};

	public ControlLayout(@NonNull Context context) {
		this(context, null);
	}

	public ControlLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ControlLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	public final void initView() {
		setClipChildren(false);

		Context context = getContext();
		rootView = inflate(context, R.layout.view_control, this);
		controlWidth = Utils.dpToPx(context, 132);
		controlHeight = Utils.dpToPx(context, 222);

		menuControl = rootView.findViewById(R.id.menu_control);
		menuControl.setOnTouchListener(new DragTouchListener(true, this){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false while parked lets the touch reach the click listener, which
				// slides the button back in.
				if(!shown.get()) return false;
				return super.onTouch(v, event);
			}
			@Override
			public void onDragStart(View view) {
				showAndScheduleHide();
			}

			@Override
			public void moveTo(View view, float tranX, float tranY) {
				super.moveTo(view, tranX, tranY);
				// Covers a drag that happens before onAttachedToWindow has looked the container
				// up.
				if(anchorContainer == null) refreshAnchor();
				// Centres the container on the layout using integer division. For example, a
				// height of 300 px and a controlHeight of 222 px give tranY + 150 - 111 = tranY +
				// 39.
				anchorContainer.setY(tranY + getHeight() / 2 - controlHeight / 2);
				anchorContainer.setX(tranX+Utils.dpToPx(getContext(),20));
			}
		});
		menuControl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				float left = ControlLayout.this.getX();
				LogHelper.info("mMenuControl","LEFT === "+left);
				// A tap on the parked button only reveals it and does not toggle the menu.
				if(left < 0) {
					hideHandler.sendEmptyMessage(0);
					return;
				}
				toggleExpanded();
			}
		});

	}

	@Override
	public void setOnLongClickListener(@Nullable OnLongClickListener l) {
		super.setOnLongClickListener(l);
		// Forwarded to the button because it handles the touches itself.
		menuControl.setOnLongClickListener(l);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		refreshAnchor();
	}

	public final void refreshAnchor() {
		findAnchorContainer();
	}

	public final void showAndScheduleHide() {
		// Drops any pending show or hide messages so that an earlier delayed hide cannot cut the
		// new idle period short.
		hideHandler.removeCallbacksAndMessages(null);
		hideHandler.sendEmptyMessage(0);
		scheduleHide();
	}

	public final void findAnchorContainer() {
		// The cast throws ClassCastException if the context is not an Activity.
		Activity activity = (Activity) getContext();
		anchorContainer = activity.findViewById(getLayerId());
	}

	private int getLayerId() {
		return R.id.anchor_container;
	}

	public void toggleExpanded() {
		if (!expanded.get()) {
			expand();
		} else {
			collapse();
		}
	}

	public final void expand() {
		if (expanded.get()) return;
		if (animatorSet != null && animatorSet.isRunning()) {
			animatorSet.cancel();
		}
		animatorSet = new AnimatorSet();

		// The cast requires the container's parent to supply FrameLayout.LayoutParams.
		FrameLayout.LayoutParams params = (LayoutParams) anchorContainer.getLayoutParams();
		params.width = controlWidth;
		params.height = controlHeight;
		anchorContainer.setLayoutParams(params);
		anchorContainer.setVisibility(View.VISIBLE);
		anchorContainer.setY(getY() + getHeight() / 2 - controlHeight / 2);
		anchorContainer.setX(getX() + Utils.dpToPx(getContext(), 20));
		ObjectAnimator oa1 = ObjectAnimator.ofFloat(anchorContainer, "scaleX", 0, 1);
		ObjectAnimator oa2 = ObjectAnimator.ofFloat(anchorContainer, "scaleY", 0, 1);
		ObjectAnimator oa3 = ObjectAnimator.ofFloat(anchorContainer, "alpha", 0, 1);

		// The pivot sits at the left edge and mid-height, so the container grows out from beside
		// the button.
		anchorContainer.setPivotX(0);
		anchorContainer.setPivotY(controlHeight / 2);

		animatorSet.setInterpolator(new OvershootInterpolator());
		animatorSet.play(oa1).with(oa3).with(oa2);
		animatorSet.setDuration(300);
		animatorSet.start();
		expanded.set(true);
	}

	public final void collapse() {
		if (!expanded.get()) return;

		if (animatorSet != null && animatorSet.isRunning()) {
			animatorSet.cancel();
		}
		animatorSet = new AnimatorSet();

		ObjectAnimator oa1 = ObjectAnimator.ofFloat(anchorContainer, "scaleX", 1, 0);
		ObjectAnimator oa2 = ObjectAnimator.ofFloat(anchorContainer, "scaleY", 1, 0);
		ObjectAnimator oa3 = ObjectAnimator.ofFloat(anchorContainer, "alpha", 1, 0);

		anchorContainer.setPivotX(0);
		anchorContainer.setPivotY(anchorContainer.getHeight() / 2);

		animatorSet.setInterpolator(new OvershootInterpolator());
		animatorSet.play(oa1).with(oa3).with(oa2);
		animatorSet.setDuration(300);
		animatorSet.start();
		// When the shrink ends, the container is removed from layout and the idle hide cycle
		// restarts.
		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				if (anchorContainer != null) {
					anchorContainer.setVisibility(View.GONE);
				}
				showAndScheduleHide();
			}
		});
		// Cleared right away, before the animation ends, so a later tap starts a new expand.
		expanded.set(false);
	}

	public final void scheduleHide() {
		hideHandler.sendEmptyMessageDelayed(1, 3 * 1000);
	}
}
