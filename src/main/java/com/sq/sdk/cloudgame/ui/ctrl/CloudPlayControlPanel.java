/*
 * Drives the cloud-play floating control menu: expandMenu and collapseMenu open and close the menu
 * panel beside the float button, notify the click and shown listeners, and move the button. Both
 * return early when isExpanded already matches, so repeated calls do nothing. When the session's
 * float config marks the button as not draggable, expanding only flashes the button's alpha and
 * collapsing leaves it in place. Otherwise expanding slides the button to x = 0 and sets
 * isFloatButtonDocked, and collapsing slides it back and clears the flag. getDevicePhoneList
 * supplies the device names the menu lists, from session tags or generated from displayMode.
 */
package com.sq.sdk.cloudgame.ui.ctrl;

import java.util.concurrent.atomic.AtomicBoolean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;

import telribex.JsonResults;

import java.util.ArrayList;
import java.util.List;

public class CloudPlayControlPanel extends AbsControlPanel {
    /**
     * The movable float button has been slid to the edge.
     */
    public final AtomicBoolean isFloatButtonDocked = new AtomicBoolean(false);
    public int importIndex = -1;
    public int nativeIndex = -1;

    public CloudPlayControlPanel(@NonNull Context context) {
        this(context, null);
    }

    public CloudPlayControlPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudPlayControlPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.sq_layout_cloudplay_ctr_menu_default;
    }

    @Override
    public void expandMenu() {
        if (isExpanded.get()) return;

        if(menuClickListener != null) {
            menuClickListener.onClick(floatButton);
        }

        if(null != shownListener){
            shownListener.onShownChanged(true);
        }

        try {
            // Any exception here, including one thrown by the tag lookup at selectedDeviceIndex,
            // is only printed, so the menu still opens.
            if (null != rootMenuView) {
                TextView titleText = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_txt_title);
                if (null != titleText && cloudSession.getTags() != null) {
                    titleText.setText(cloudSession.getTags().get(selectedDeviceIndex));
                }

                restoreButtonStates();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Kept invisible until the posted runnable runs on a later pass, so the panel does not
        // show before the button animation has started.
        componentContainer.setVisibility(View.INVISIBLE);

        // Non-draggable button: fade out and back in instead of moving it.
        if(cloudSession!=null&&(cloudSession.getFloatConfig() != null && !cloudSession.getFloatConfig().draggable)) {
            AnimatorSet animatorSet = new AnimatorSet();

            ObjectAnimator animator2 = ObjectAnimator.ofFloat(floatButton, "alpha", new float[]{1.0f,0.0f});
            animator2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Alpha is reset to 1 when the fade-out ends, before the second animator fades
                    // from 0 to 1, so the button is never left transparent.
                    floatButton.setAlpha(1.0f);
                }
            });
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(floatButton, "alpha", new float[]{0.0f,1.0f});
            animatorSet.play(animator2).before(animator1);
            // The set's duration applies to each child, so the whole fade takes about 600 ms: 300
            // out and 300 in.
            animatorSet.setDuration(300);
            animatorSet.start();
        }
        else {
            ObjectAnimator translationX = ObjectAnimator.ofFloat(floatButton, "x", new float[]{0});
            translationX.setDuration(300).start();
            isFloatButtonDocked.set(true);
        }

        componentContainer.post(new Runnable() {
            @Override
            public void run() {
                componentContainer.setVisibility(View.VISIBLE);
            }
        });

        isExpanded.set(true);

        // An open menu must not be hidden by a pending timer, so queued hide callbacks are
        // dropped; collapseMenu restarts the timer.
        if(hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void collapseMenu() {
        if (!isExpanded.get()) return;

        if(menuClickListener != null) {
            menuClickListener.onClick(floatButton);
        }

        if(null != shownListener){
            shownListener.onShownChanged(false);
        }

        // Same test as in expandMenu, negated: the button moves back only when it was moved out,
        // i.e. when it is draggable or no float config is known.
        if(!(cloudSession!=null&&(cloudSession.getFloatConfig() != null && !cloudSession.getFloatConfig().draggable))) {
            // Target x is floatLocation[0] converted by JsonResults.dpToPx.
            ObjectAnimator obj = ObjectAnimator.ofFloat(floatButton, "x", new float[]{JsonResults.dpToPx(getContext(), floatLocation[0])});

            obj.setDuration(300).start();
            isFloatButtonDocked.set(false);
        }
        componentContainer.post(new Runnable() {
            @Override
            public void run() {
                componentContainer.setVisibility(View.GONE);
            }
        });
        isExpanded.set(false);

        resetHideTimer();
    }

    /**
     * Returns the session tags when the list is non-empty; an empty list falls through. Otherwise
     * it builds displayMode names from the my-device string plus a 1-based index, so displayMode 3
     * gives three names ending in 1, 2 and 3. Returns null when displayMode is 0 or less.
     */
    @Override
    public List<String> getDevicePhoneList() {
        if(cloudSession != null && cloudSession.getTags() != null) {
            if(cloudSession.getTags().size() > 0) {
                return cloudSession.getTags();
            }
        }

        if (displayMode > 0) {
            List<String> phoneList = new ArrayList<>(displayMode);
            //创建一个列表, 按序号生成设备名称
            for (int i = 1; i <= this.displayMode; i++) {
                phoneList.add(getContext().getString(R.string.sq_cloudplay_my_device) + i);
            }

            return phoneList;
        }

        return null;
    }

    @Override
    public void bindFloatButton() {
        super.bindFloatButton();

    }

    /**
     * Applies the gravity to the menu view's FrameLayout params as well. A parent with another
     * params type throws ClassCastException, which is printed and ignored. It logs the view's
     * window position, read into locationBuffer as x at index 0 and y at index 1.
     */
    @Override
    public void setComponentViewGravity(int gravity) {
        super.setComponentViewGravity(gravity);

        try {
            if (null != rootMenuView) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootMenuView.getLayoutParams();
                params.gravity = gravity;
                rootMenuView.setLayoutParams(params);
                rootMenuView.invalidate();

                rootMenuView.getLocationInWindow(locationBuffer);
                Log.debug(logTag, "setComponentViewGravity gravity = " + gravity + ", loc = " + locationBuffer[0] + ", " + locationBuffer[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the base hide, it moves the float button to (-10, 50) and makes the menu open from the
     * bottom on the next show.
     */
    @Override
    public void hideMenu() {
        super.hideMenu();

        setFloatButtonPosition(-10,50);
        menuGravity = Gravity.BOTTOM;
    }
}
