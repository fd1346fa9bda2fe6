/*
 * Builds a floating control strip that sits partly off the left edge, slides fully into view when
 * tapped, and hides itself again after three seconds through a Handler driven by message 0 (show)
 * and message 1 (hide). Once the strip is shown, tapping it again toggles a menu container whose
 * width is animated between 0 and a width measured once; while that menu is open no hide is
 * queued. A round-trip time string passed to setProfile is parsed into milliseconds, graded into
 * three levels and used to colour the rtt label. A popup offers four quality profiles whose choice
 * is sent to CloudAppClient, and a capture button requests a screenshot, then polls for its
 * result, logging both steps.
 */
package com.zallevan.client.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.IRequestListener;
import app.danmaku.DragTouchListener;
import com.zallevan.client.utils.Utils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sq.sdk.cloudgame.R;

import app.util.LogHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class HorizontalControlLayout extends FrameLayout {

    /**
     * Latency grade used to colour the rtt label; toRtt maps milliseconds onto these three values.
     */
    public enum RTT {
        NICE, SLOW, BAD
    }

    public ViewGroup menuContainer;
    public ImageView menuIcon;
    public TextView quitText;
    public TextView rttText;
    public TextView profileText;
    public TextView shareText;
    public View handleView;

    /**
     * Last grade applied; it starts null, so the first setProfile call always recolours because
     * toRtt never returns null.
     */
    public RTT rtt;

    /**
     * True while the strip is fully on screen (x at 0); the drag listener ignores touches while
     * this is false, so a hidden strip cannot be dragged.
     */
    public AtomicBoolean expanded = new AtomicBoolean(false);

    /**
     * True while the menu container is expanded; scheduleAutoHide reads it to skip queuing a hide.
     */
    public AtomicBoolean menuOpen = new AtomicBoolean(false);

    public PopupWindow profilePopup;

    /**
     * The profile row currently marked selected in the popup, so the next choice can clear it.
     */
    public View selectedProfileView;

    /**
     * Created with the no-argument constructor, so it delivers on the looper of the thread that
     * builds this view. Message 0 slides the strip in and queues its own hide; message 1 slides it
     * back so only its right part stays visible.
     */
    public Handler autoHideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Moving to x 0 shows the whole strip, and scheduleAutoHide then queues
                    // message 1 for three seconds later unless the menu is open.
                    ObjectAnimator.ofFloat(handleView, "x", 0).setDuration(300).start();
                    expanded.set(true);
                    scheduleAutoHide();
                    break;
                case 1:
                    ObjectAnimator.ofFloat(handleView, "x",
                            -Utils.dpToPx(getContext(), 20)).setDuration(300).start();
                    expanded.set(false);
                    break;
            }
        }
    };

    public HorizontalControlLayout(Context context) {
        this(context, null);
    }

    public HorizontalControlLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initViews runs once for each instance whichever constructor
     * is used.
     */
    public HorizontalControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public boolean isMenuOpen() {
        return menuOpen.get();
    }

    /**
     * Runs the same handle click listener as a tap: reveal the strip if it is pushed left,
     * otherwise toggle the menu.
     */
    public void clickHandle() {
        handleView.callOnClick();
    }

    /**
     * A null grade falls through to the last branch and gets the same colour as BAD.
     */
    public final int rttColor(RTT rtt) {
        if (RTT.NICE == rtt) {
            return Color.parseColor("#2691FF");
        } else if (RTT.SLOW == rtt) {
            return Color.parseColor("#F09536");
        } else {
            return Color.parseColor("#F50000");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != autoHideHandler) {
            // Drops any queued show or hide so neither animates a view that is no longer attached.
            autoHideHandler.removeCallbacksAndMessages(null);
            autoHideHandler = null;
        }
    }

    /**
     * The popup and its four rows are built on the first call only; later calls just show it
     * again, keeping whichever row was last selected.
     */
    public final void showProfileList() {
        if (null == profilePopup) {
            View root = View.inflate(getContext(), R.layout.layout_profile_list, null);
            TextView auto = root.findViewById(R.id.profile_auto);
            TextView speed = root.findViewById(R.id.profile_speed);
            TextView normal = root.findViewById(R.id.profile_normal);
            TextView high = root.findViewById(R.id.profile_high);
            profilePopup = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A fully transparent background, so only the inflated rows are drawn.
            profilePopup.setBackgroundDrawable(new ColorDrawable(0x0));
            profilePopup.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
            profilePopup.setTouchable(true);
            profilePopup.setFocusable(true);

            auto.setOnClickListener(profileClickListener);
            speed.setOnClickListener(profileClickListener);
            normal.setOnClickListener(profileClickListener);
            high.setOnClickListener(profileClickListener);
            // Auto is marked selected by default when the popup is first built.
            auto.setSelected(true);
            selectedProfileView = auto;

        }

        // centre the 80dp popup under the profile text
        int offsetX = -(Utils.dpToPx(getContext(), 80) - profileText.getWidth()) / 2;
        // Example: with profileText 40dp wide the offset is -(80 - 40) / 2 = -20dp, which shifts
        // the popup left by half the difference so both are centred.
        profilePopup.showAsDropDown(profileText, offsetX, 0);
        VdsAgent.showAsDropDown(profilePopup, profileText, offsetX, 0);
    }

    /**
     * While the menu is open the handle is kept on screen, so no hide is queued.
     */
    public final void scheduleAutoHide() {
        if (menuOpen.get()) {
            return;
        }
        autoHideHandler.sendEmptyMessageDelayed(1, 3000);
    }


    /**
     * Parses a JSON stats string and reads its rtt field, such as "85ms" or "2s", converting it to
     * milliseconds before grading it.
     */
    public void setProfile(String stats) {

        try {
            JSONObject object = new JSONObject(stats);
            String rttDelay = object.optString("rtt");
            long rttMS = 0;
            // "ms" is tested before "s" because "ms" also contains "s"; checking "s" first would
            // leave "85m", which would fail to parse.
            if (rttDelay.contains("ms")) {
                rttMS = Long.valueOf(rttDelay.replace("ms", ""));
            } else if (rttDelay.contains("s")) {
                // Example: "2s" becomes 2 * 1000 = 2000 ms, graded BAD. A decimal such as "1.5s"
                // makes Long.valueOf throw, which the catch below logs, and the label is left
                // unchanged.
                rttMS = Long.valueOf(rttDelay.replace("s", "")) * 1000;
            }

            Log.i("HorizontalControlLayout", "=====rttMS=====" + rttMS);

            // The raw string is shown even when the grade is unchanged; only the colour update is
            // skipped below.
            rttText.setText(rttDelay);

            RTT cur = toRtt(rttMS);
            // Same grade as last time, so the text and icon colours already match.
            if (cur == rtt) {
                return;
            }
            rtt = cur;
            int rc = rttColor(rtt);
            rttText.setTextColor(rc);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Tints every compound drawable on API 23 and later; older versions tint only the
                // top drawable, index 1 of the array, through DrawableCompat.
                rttText.setCompoundDrawableTintList(ColorStateList.valueOf(rc));
            } else {
                DrawableCompat.setTintList(rttText.getCompoundDrawables()[1], ColorStateList.valueOf(rc));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears any pending hide first so an earlier timer cannot hide the strip early, then shows it
     * at once and restarts the three-second countdown.
     */
    public final void keepMenuVisible() {
        autoHideHandler.removeCallbacksAndMessages(null);
        autoHideHandler.sendEmptyMessage(0);
        scheduleAutoHide();
    }

    /**
     * Set to -1 until openMenu reads the container's laid-out width; it is cached because after a
     * close the container's width has been animated down to 0.
     */
    public int menuWidth = -1;

    /**
     * Runs only when the menu is open; this path animates the container width from menuWidth down
     * to 0 with a fade, hides it with GONE at the end and swaps the icon to float_menu_control.
     */
    public final void closeMenu() {
        if (!menuOpen.get()) {
            return;
        }

        // Posted so the animation starts on the view's message queue after the current frame's
        // work.
        menuContainer.post(new Runnable() {
            @Override
            public void run() {
                Log.i("HorizontalControlLayout", "width  is " + menuWidth);
                AnimatorSet animatorSet = new AnimatorSet();

                ObjectAnimator alpha = ObjectAnimator.ofFloat(menuContainer, "alpha", 1, 0.2f);
                ValueAnimator ani = ValueAnimator.ofInt(menuWidth, 0);
                ani.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams params = menuContainer.getLayoutParams();
                        // Writing the animated value into the layout params each frame resizes the
                        // container, which is what shrinks it.
                        params.width = (int) animation.getAnimatedValue();
                        menuContainer.setLayoutParams(params);
                    }
                });

                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // GONE only after the width reaches 0, so the container stops taking
                        // layout space once fully collapsed.
                        menuContainer.setVisibility(GONE);
                        VdsAgent.onSetViewVisibility(menuContainer, GONE);
                    }
                });


                animatorSet.play(alpha).with(ani);
                animatorSet.setDuration(500);
                animatorSet.start();

                AnimatorSet iconAnimSet = new AnimatorSet();

                // The icon fades out, swaps its image at the low point, then fades back in; the
                // before() chaining keeps the swap hidden.
                ObjectAnimator iconAni0 = ObjectAnimator.ofFloat(menuIcon, "alpha", 1, 0);
                iconAni0.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        menuIcon.setImageResource(R.drawable.float_menu_control);
                    }
                });
                ObjectAnimator iconAni1 = ObjectAnimator.ofFloat(menuIcon, "alpha", 0, 1);


                iconAnimSet.play(iconAni0).before(iconAni1);
                iconAnimSet.setDuration(300);
                iconAnimSet.start();

            }
        });


        // menuOpen is cleared before keepMenuVisible so its scheduleAutoHide call is not
        // suppressed and the strip hides again three seconds later.
        menuOpen.set(false);
        keepMenuVisible();

    }

    /**
     * Runs only when the menu is not open; the container is made INVISIBLE first so it does not
     * flash at full width, then grows from 0 to menuWidth with a fade and is made VISIBLE.
     */
    public final void openMenu() {
        if (menuOpen.get()) {
            return;
        }
        menuContainer.setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(menuContainer, INVISIBLE);
        AnimatorSet iconAnimSet = new AnimatorSet();
        ObjectAnimator iconAni0 = ObjectAnimator.ofFloat(menuIcon, "alpha", 1, 0);
        iconAni0.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Swaps in the close icon while it is invisible, halfway through the 300ms fade
                // pair.
                menuIcon.setImageResource(R.drawable.ic_float_close);
            }
        });
        ObjectAnimator iconAni1 = ObjectAnimator.ofFloat(menuIcon, "alpha", 0, 1);
        iconAnimSet.play(iconAni0).before(iconAni1);
        iconAnimSet.setDuration(300);
        iconAnimSet.start();

        menuContainer.post(new Runnable() {
            @Override
            public void run() {

                // The width is read inside post so the container has been laid out; it is read
                // only the first time, while still at its natural width.
                if (menuWidth <= 0) {
                    menuWidth = menuContainer.getWidth();
                }
                Log.i("HorizontalControlLayout", "width  is " + menuWidth);
                AnimatorSet animatorSet = new AnimatorSet();

                ObjectAnimator alpha = ObjectAnimator.ofFloat(menuContainer, "alpha", 0.2f, 1);
                ValueAnimator ani = ValueAnimator.ofInt(0, menuWidth);
                ani.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams params = menuContainer.getLayoutParams();
                        params.width = (int) animation.getAnimatedValue();
                        menuContainer.setLayoutParams(params);
                    }
                });
                animatorSet.play(alpha).with(ani);
                animatorSet.setDuration(500);
                animatorSet.start();

                // Made visible once the width animation has begun, from 0, so it never shows at
                // full width first.
                menuContainer.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(menuContainer, VISIBLE);
            }
        });


        menuOpen.set(true);

        // Cancels any pending hide so the strip stays on screen for as long as the menu is open.
        autoHideHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Below 100 ms is NICE, 100 to 200 inclusive is SLOW, anything higher is BAD; for example 150
     * gives SLOW and 201 gives BAD. A value of 0, as when rtt has no unit, counts as NICE.
     */
    public final RTT toRtt(long rttMS) {
        if (rttMS < 100) {
            return RTT.NICE;
        }
        if (rttMS >= 100 && rttMS <= 200) {
            return RTT.SLOW;
        }
        return RTT.BAD;
    }

    public final void initViews(Context context) {
        // With this layout passed as root, View.inflate attaches the layout to it and returns the
        // root, so handleView is this HorizontalControlLayout itself and the x animations move the
        // whole strip.
        handleView = View.inflate(context, R.layout.view_horizontain_control, this);
        menuContainer = handleView.findViewById(R.id.float_menu_container);
        menuIcon = handleView.findViewById(R.id.float_menu);
        quitText = handleView.findViewById(R.id.float_quit);
        rttText = handleView.findViewById(R.id.float_rtt);
        profileText = handleView.findViewById(R.id.float_profile);
        shareText = handleView.findViewById(R.id.float_share);
        View captureView = handleView.findViewById(R.id.float_capture);
        profileText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showProfileList();
            }
        });

        handleView.setOnTouchListener(new DragTouchListener(true) {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false while the strip is pushed left lets the touch become the click
                // that reveals it.
                if (!expanded.get()) {
                    return false;
                }
                return super.onTouch(v, event);
            }

            @Override
            public void onDragEnd(View view) {
                // After a drag the strip is shown again and its three-second countdown restarts.
                keepMenuVisible();
            }

            @Override
            public void moveTo(View view, float v, float v1) {
                super.moveTo(view, v, v1);
                // Removes only a pending hide while the strip is being moved, so it cannot slide
                // away mid-drag.
                autoHideHandler.removeMessages(1);
            }
        });
        handleView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                float handleLeft = handleView.getX();
                Log.d("HorizontalControlLayout", "LEFT === " + handleLeft);
                // A negative x means the strip is still pushed left, so this tap only reveals it
                // and does not toggle the menu.
                if (handleLeft < 0) {
                    // 没有展开 点击把控制条全部展现
                    autoHideHandler.sendEmptyMessage(0);
                    return;
                }
                if (!menuOpen.get()) {
                    openMenu();
                } else {
                    closeMenu();
                }
            }
        });

        captureView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Log.e("HorizontalControlLayout", "==== Capture === ");
                // On success a second request polls for the capture's result; both outcomes are
                // only logged here.
                CloudAppClient.requestCaptureScreenshot(null, new IRequestListener() {
                    @Override
                    public void onError(String error) {
                        LogHelper.info("HorizontalControlLayout", "requestCaptureScreenshot failed " + error);
                    }

                    @Override
                    public void onSuccess(String requestId) {
                        LogHelper.info("HorizontalControlLayout", "requestCaptureScreenshot success  " + requestId);

                        CloudAppClient.pollingGetCaptureScreenshotUrl(new IRequestListener() {
                            @Override
                            public void onError(String error) {
                                LogHelper.info("HorizontalControlLayout", "pollingGetCaptureScreenshotUrl failed  " + error);
                            }

                            @Override
                            public void onSuccess(String path) {
                                LogHelper.info("HorizontalControlLayout", "pollingGetCaptureScreenshotUrl success  " + path);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Shared by all four profile rows: marks the tapped row selected, copies its text onto
     * profileText, sends its index and closes the popup.
     */
    public View.OnClickListener profileClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Tapping the row that is already selected skips the deselect, keeps it selected and
            // sends the same profile again.
            if (null != selectedProfileView && v != selectedProfileView) {
                selectedProfileView.setSelected(false);
            }
            selectedProfileView = v;
            selectedProfileView.setSelected(true);
            profileText.setText(((TextView) v).getText().toString());

            // Rows map to profile values in order: auto 0, speed 1, normal 2, high 3. An unknown
            // id sends nothing but still dismisses the popup.
            if (v.getId() == R.id.profile_auto) {
                CloudAppClient.setProfile(0);
            } else if (v.getId() == R.id.profile_speed) {
                CloudAppClient.setProfile(1);
            } else if (v.getId() == R.id.profile_normal) {
                CloudAppClient.setProfile(2);
            } else if (v.getId() == R.id.profile_high) {
                CloudAppClient.setProfile(3);
            }

            if (null != profilePopup && profilePopup.isShowing()) {
                profilePopup.dismiss();
            }
        }
    };

}
