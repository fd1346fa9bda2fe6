/*
 * A floating control bar drawn over the stream, with a draggable icon and an expandable container
 * of quit, keep-streaming, latency and quality controls. A Handler carries two messages: 0 slides
 * the bar back to x 0 and turns dragging on, and 1 pushes it 20 dp left and turns dragging off.
 * scheduleHide and showMenuAndScheduleHide queue these messages. openMenu and closeMenu animate
 * the container width and swap the icon, and menuOpen blocks auto-hide while the container is
 * open. setProfile reads a JSON latency string, and the quality popup passes the chosen option to
 * CloudAppClient.setProfile.
 */
package com.sq.sdk.cloudgame.ui.ctrl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import telribex.JsonResults;

import com.zallevan.client.api.CloudAppClient;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sq.sdk.cloudgame.CloudGameConfig;
import com.sq.sdk.cloudgame.CloudSdkImpl;
import com.sq.sdk.cloudgame.FloatUIConfig;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.SdkConfig;

import app.danmaku.DragTouchListener;
import hc.BitmapHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 显示在视频上层的菜单栏
 */
public class CloudGameCtlBarMini extends FrameLayout {

    public View menuView;
    public ViewGroup menuContainer;
    public ImageView floatMenuIcon;
    public TextView rttText;
    public TextView quitText;
    public TextView profileText;
    public TextView keepingStreamingText;
    public View selectedProfileView;
    /**
     * Last level applied by setProfile. It starts null and classifyRtt never returns null, so the
     * first parsed report always sets the colour.
     */
    public RTT rttLevel;

    /**
     * Set true by message 0 and false by message 1. While false, the drag listener gives up the
     * touch, so a tap reaches the click listener instead.
     */
    public AtomicBoolean touchEnabled = new AtomicBoolean(false);
    /**
     * True from openMenu until closeMenu. scheduleHide queues nothing while this is set.
     */
    public AtomicBoolean menuOpen = new AtomicBoolean(false);
    /**
     * Built on the first showProfilePopup call and reused afterwards, so the last selection
     * survives between showings.
     */
    public PopupWindow profilePopup;
    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * view. Message 0 reveals the bar and message 1 hides it.
     */
    public Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Reveal takes 300 ms, turns dragging back on and queues the next hide. Each
                    // reveal therefore hides again 3000 ms later unless the menu is open.
                    ObjectAnimator.ofFloat(menuView, "x", 0.0f).setDuration(300).start();
                    touchEnabled.set(true);
                    scheduleHide();
                    break;
                case 1:
                    // Moves the bar to x of minus 20 dp. The click listener later sees x below 0
                    // and sends message 0 instead of toggling the menu.
                    ObjectAnimator.ofFloat(menuView, "x", -JsonResults.dpToPx(getContext(), 20)).setDuration(300).start();
                    touchEnabled.set(false);
                    break;
            }
        }
    };

    public CloudGameCtlBarMini(@NonNull Context context) {
        this(context, null);
    }

    public CloudGameCtlBarMini(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudGameCtlBarMini(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * No auto-hide while the menu is open. Otherwise the bar slides away 3000 ms after this call.
     */
    public final void scheduleHide() {
        if (menuOpen.get()) {
            return;
        }
        // Message 1 is the slide-out. Nothing here removes earlier pending ones, so repeated calls
        // each queue their own.
        hideHandler.sendEmptyMessageDelayed(1, 3000);
    }

    public final void showMenuAndScheduleHide() {
        // Drops every pending reveal and hide, so the 3000 ms delay counts from this call.
        hideHandler.removeCallbacksAndMessages(null);
        hideHandler.sendEmptyMessage(0);
        scheduleHide();
    }

    /**
     * Hides the container and then grows it from width 0 to its measured width. It also swaps
     * the icon to ic_float_close halfway through a 300 ms fade out and in. The call returns early
     * if the menu is already open.
     */
    public final void openMenu() {
        if (menuOpen.get()) {
            return;
        }
        // INVISIBLE rather than GONE keeps the container in the layout, so the posted run can read
        // its width the first time the menu opens.
        menuContainer.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(menuContainer, View.INVISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator iconAlphaOut = ObjectAnimator.ofFloat(floatMenuIcon, "alpha", 1.0f, 0.0f);
        iconAlphaOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                floatMenuIcon.setImageResource(R.drawable.ic_float_close);
            }
        });
        ObjectAnimator iconAlphaIn = ObjectAnimator.ofFloat(floatMenuIcon, "alpha", 0.0f, 1.0f);
        // setDuration on the set gives each child 300 ms. The icon reaches alpha 0 and swaps image
        // at 300 ms, then is fully back at 600 ms.
        animatorSet.play(iconAlphaOut).before(iconAlphaIn);
        animatorSet.setDuration(300);
        animatorSet.start();
        // Posting to the container's queue lets the width be read after pending layout work rather
        // than inside this call.
        menuContainer.post(new Runnable() {
            @Override
            public void run() {
                // The width is measured once and cached; closeMenu animates back from this cached
                // value. Later changes to the container's content width are not picked up.
                if (menuWidth <= 0) {
                    menuWidth = menuContainer.getWidth();
                }
                Log.info("CloudGameCtlBarMini", "width  is " + menuWidth);
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator transAni = ObjectAnimator.ofFloat(menuContainer, "alpha", 0.2f, 1.0f);
                // With menuWidth 240, lp.width steps from 0 to 240 over 500 ms while alpha rises
                // from 0.2 to 1.
                ValueAnimator widthAni = ValueAnimator.ofInt(0, menuWidth);
                widthAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams lp = menuContainer.getLayoutParams();
                        // Writing lp.width and calling setLayoutParams on every frame requests a
                        // new layout, and that is what makes the container grow.
                        lp.width = (int) animation.getAnimatedValue();
                        menuContainer.setLayoutParams(lp);
                    }
                });
                set.play(transAni).with(widthAni);
                set.setDuration(500);
                set.start();
                menuContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(menuContainer, View.VISIBLE);
            }
        });
        // Set right away, not in the posted run, so a second tap during the animation hits the
        // guard at the top.
        menuOpen.set(true);
        // Clears queued reveals and hides, so the bar stays put while open. scheduleHide then
        // refuses to queue new hides until closeMenu.
        hideHandler.removeCallbacksAndMessages(null);
    }

    public final void showProfilePopup() {
        // The first call wires the four options to profileClickListener and marks auto as
        // selected.
        if (profilePopup == null) {
            View root = inflate(getContext(), R.layout.layout_profile_list, null);
            TextView profileAuto = root.findViewById(R.id.profile_auto);
            TextView profileSpeed = root.findViewById(R.id.profile_speed);
            TextView profileNormal = root.findViewById(R.id.profile_normal);
            TextView profileHigh = root.findViewById(R.id.profile_high);
            profilePopup = new PopupWindow(root, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            profilePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            profilePopup.setOutsideTouchable(true);
            profilePopup.setTouchable(true);
            // With a transparent background set, outside-touchable and focusable let a tap outside
            // the popup close it.
            profilePopup.setFocusable(true);
            profileAuto.setOnClickListener(profileClickListener);
            profileSpeed.setOnClickListener(profileClickListener);
            profileNormal.setOnClickListener(profileClickListener);
            profileHigh.setOnClickListener(profileClickListener);
            profileAuto.setSelected(true);
            selectedProfileView = profileAuto;
        }
        // Centres an 80 dp-wide popup under profileText. At 3 px per dp with a 120 px label,
        // offsetX is -(240 - 120) / 2 = -60.
        int offsetX = -(JsonResults.dpToPx(getContext(), 80) - profileText.getWidth()) / 2;
        profilePopup.showAsDropDown(profileText, offsetX, 0);
        VdsAgent.showAsDropDown(profilePopup, profileText, offsetX, 0);
    }

    public void triggerMenuClick() {
        // Runs the click listener set in initViews, the same reveal-or-toggle logic as a real tap.
        menuView.callOnClick();
    }

    /**
     * Stays -1 until the first posted run in openMenu reads the container width.
     */
    public int menuWidth = -1;

    /**
     * Reverse of openMenu. The width shrinks from menuWidth to 0 with alpha 1 to 0.2, and the
     * container becomes GONE when the animation ends. The icon goes back to float_menu_control,
     * and auto-hide restarts.
     */
    public final void closeMenu() {
        if (!menuOpen.get()) {
            return;
        }
        menuContainer.post(new Runnable() {
            @Override
            public void run() {
                Log.info("CloudGameCtlBarMini", "width  is " + menuWidth);
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator transAni = ObjectAnimator.ofFloat(menuContainer, "alpha", 1.0f, 0.2f);
                // Shrinks from the value cached by openMenu, for example 240 down to 0, while
                // alpha falls from 1 to 0.2.
                ValueAnimator widthAni = ValueAnimator.ofInt(menuWidth, 0);
                widthAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams lp = menuContainer.getLayoutParams();
                        lp.width = (int) animation.getAnimatedValue();
                        menuContainer.setLayoutParams(lp);
                    }
                });
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // GONE takes the container out of the layout. lp.width is left at 0, and
                        // the next openMenu grows it from there.
                        menuContainer.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(menuContainer, View.GONE);
                    }
                });
                set.play(transAni).with(widthAni);
                set.setDuration(500);
                set.start();

                AnimatorSet set1 = new AnimatorSet();
                Animator iconAlphaOut = ObjectAnimator.ofFloat(floatMenuIcon, "alpha", 1.0f, 0.0f);
                iconAlphaOut.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        floatMenuIcon.setImageResource(R.drawable.float_menu_control);
                    }
                });
                ObjectAnimator iconAlphaIn = ObjectAnimator.ofFloat(floatMenuIcon, "alpha", 0.0f, 1.0f);
                set1.play(iconAlphaOut).before(iconAlphaIn);
                set1.setDuration(300);
                set1.start();
            }
        });
        // Flipped before the posted animation runs, so the guard in openMenu sees the new
        // state at once.
        menuOpen.set(false);
        // Now that menuOpen is false, this reveals the bar and lets a hide be queued 3000 ms
        // later.
        showMenuAndScheduleHide();
    }

    /**
     * Returns a bitmap decoded from floatConfig.orientation when the current params and their
     * float config both exist. Otherwise it returns null, and the layout's own icon is kept.
     */
    public Bitmap getFloatBtnImg() {
        CloudGameConfig sdkConfig = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        if (sdkConfig != null) {
            FloatUIConfig floatConfig = sdkConfig.getFloatConfig();
            if (floatConfig != null) {
                Log.info("CloudGameCtlBarMini", " getFloatBtnImg use other ");
                return BitmapHelper.decodeIcon(getContext(), floatConfig.orientation);
            }
        }
        Log.info("CloudGameCtlBarMini", " getFloatBtnImg use default ");
        return null;
    }

    /**
     * Height of the custom bitmap if there is one, else the icon's layout height, else 0. The
     * layout height can be a LayoutParams constant such as WRAP_CONTENT rather than pixels.
     */
    public int getFloatBtnImgHW() {
        int ret = 0;
        Bitmap bitmap = getFloatBtnImg();
        if (bitmap != null) {
            ret = bitmap.getHeight();
        } else if (floatMenuIcon != null) {
            ret = floatMenuIcon.getLayoutParams().height;
        }
        Log.info("CloudGameCtlBarMini", " getFloatBtnImgHW height =  " + ret);
        return ret;
    }

    public final void initViews(Context context) {
        // View.inflate with a root attaches the layout to this view and returns that root, so
        // menuView is this bar itself. Dragging and the x animations move the whole bar.
        menuView = inflate(context, R.layout.sq_cloudplay_ctr_menu_mini, this);
        menuContainer = menuView.findViewById(R.id.float_menu_container);
        floatMenuIcon = (ImageView) menuView.findViewById(R.id.float_menu);
        Bitmap bitmap = getFloatBtnImg();
        if (bitmap != null) {
            floatMenuIcon.setImageBitmap(null);
            floatMenuIcon.setImageBitmap(bitmap);
        }
        quitText = menuView.findViewById(R.id.float_quit);
        rttText = menuView.findViewById(R.id.float_rtt);
        profileText = menuView.findViewById(R.id.float_profile);
        keepingStreamingText = menuView.findViewById(R.id.float_keeping_streaming);
        profileText.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showProfilePopup();
            }
        });
        quitText.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With keep-alive on, keeping time is set to 0 before stop. The host Activity, if
                // the context is one, is then finished.
                if (((CloudSdkImpl) CloudSdkImpl.getInstance()).getSdkConfig().isKeepAlive()) {
                    CloudAppClient.setKeepingTime(0);
                }
                CloudAppClient.stop();
                Context context1 = getContext();
                if (context1 instanceof Activity) {
                    ((Activity) context1).finish();
                }
            }
        });
        keepingStreamingText.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (((CloudSdkImpl) CloudSdkImpl.getInstance()).getSdkConfig().isKeepAlive()) {
                    // 60*60*24*365 evaluates to 31,536,000. Unlike quit, this path calls no stop
                    // before finishing the Activity.
                    CloudAppClient.setKeepingTime(60 * 60 * 24 * 365);
                }
                //退出
                Context context1 = getContext();
                if (context1 instanceof Activity) {
                    ((Activity) context1).finish();
                }
            }
        });
        menuView.setOnTouchListener(new DragTouchListener(true) {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so a tap on the hidden bar still
                // reaches the click listener.
                if (!touchEnabled.get()) {
                    return false;
                }
                return super.onTouch(v, event);
            }

            @Override
            public void moveTo(View v, float x, float y) {
                super.moveTo(v, x, y);
                // Only pending hides (message 1) are dropped while dragging. A queued reveal still
                // runs.
                hideHandler.removeMessages(1);
            }

            @Override
            public void onDragEnd(View v) {
                // Once dropped, the bar is revealed and the 3000 ms hide timer starts again.
                showMenuAndScheduleHide();
            }
        });
        menuView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                float left = menuView.getX();
                Log.debug("CloudGameCtlBarMini", "LEFT === " + left);
                // x below 0 means the bar is slid out. The tap only brings it back and does not
                // toggle the menu.
                if (left < 0) {
                    hideHandler.sendEmptyMessage(0);

                } else {
                    if (!menuOpen.get()) {
                        openMenu();
                    } else {
                        closeMenu();
                    }
                }
            }
        });
    }

    public void setProfile(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String rtt = jsonObject.optString("rtt");
            long rttMS = 0;
            // "ms" is checked first because it also contains "s". "45ms" gives 45 and "1s" gives
            // 1000. Any other form leaves 0, which classifies as NICE.
            if (rtt.contains("ms")) {
                rttMS = Long.valueOf(rtt.replace("ms", ""));
            } else if (rtt.contains("s")) {
                rttMS = Long.valueOf(rtt.replace("s", "")) * 1000;
            }
            Log.info("CloudGameCtlBarMini", "=====rttMS=====" + rttMS);
            // The raw string is shown as received, before any level check.
            rttText.setText(rtt);
            RTT currentRttLevel = classifyRtt(rttMS);
            // Colour and tint are only rewritten when the level changes, for example from NICE to
            // SLOW.
            if (currentRttLevel == rttLevel) {
                return;
            }
            rttLevel = currentRttLevel;
            int colorNumber = rttColor(rttLevel);
            rttText.setTextColor(colorNumber);
            // On API 23 and later every compound drawable is tinted. Older versions tint index 1,
            // the top drawable, through DrawableCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rttText.setCompoundDrawableTintList(ColorStateList.valueOf(colorNumber));
            } else {
                Drawable[] drawables = rttText.getCompoundDrawables();
                DrawableCompat.setTintList(drawables[1], ColorStateList.valueOf(colorNumber));
            }

        } catch (Exception exception) {
            // A JSON or number-format error lands here, leaving text, colour and rttLevel as they
            // were before the failing step.
            exception.printStackTrace();
        }
    }

    public final RTT classifyRtt(long rttMS) {
        // 99 is NICE, 100 and 200 are both SLOW, and 201 is BAD.
        if (rttMS < 100) {
            return RTT.NICE;
        } else if (rttMS >= 100 && rttMS <= 200) {
            return RTT.SLOW;
        } else {
            return RTT.BAD;
        }
    }

    public final int rttColor(RTT level) {
        // A null level falls through to the red BAD colour.
        if (RTT.NICE == level) {
            return Color.parseColor("#2691FF");
        }
        if (RTT.SLOW == level) {
            return Color.parseColor("#F09536");
        }
        return Color.parseColor("#F50000");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears pending slides so none run after detach. The field is then null, and the check
        // skips this step on any later detach.
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
            hideHandler = null;
        }
    }

    public View.OnClickListener profileClickListener = new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Only a different view is deselected, so tapping the current option keeps it
            // selected.
            if (selectedProfileView != null && v != selectedProfileView) {
                selectedProfileView.setSelected(false);
            }
            selectedProfileView = v;
            selectedProfileView.setSelected(true);
            profileText.setText(((TextView) v).getText().toString());
            int id = v.getId();
            // Option views map to codes 0 auto, 1 speed, 2 normal and 3 high. Any other id changes
            // the label but sends no code.
            if (id == R.id.profile_auto) {
                CloudAppClient.setProfile(0);
            } else if (id == R.id.profile_speed) {
                CloudAppClient.setProfile(1);
            } else if (id == R.id.profile_normal) {
                CloudAppClient.setProfile(2);
            } else if (id == R.id.profile_high) {
                CloudAppClient.setProfile(3);
            }
            // The popup closes after each choice and is reused on the next tap of profileText.
            if (profilePopup != null && profilePopup.isShowing()) {
                profilePopup.dismiss();
            }
        }
    };

    public boolean isMenuOpen() {
        return menuOpen.get();
    }

    /**
     * Three latency bands. classifyRtt produces them from milliseconds and rttColor maps each one
     * to a text and tint colour.
     */
    public enum RTT {
        NICE,
        SLOW,
        BAD
    }


}
