/*
 * Puts a full-screen loading overlay on top of an activity's decor view and takes it down again,
 * keeping the single overlay and its spinner animator in static fields shared by every caller.
 * showTransferDeviceLoadingView builds and attaches the overlay, and can start startRotation on
 * its icon. dismissLoadingView cancels the animator and detaches the overlay, and isLoadingShowing
 * reads the same field. setFullScreen stands apart and switches a window into immersive
 * full-screen mode. Calls that touch views must run on the UI thread, as Android requires.
 */
package jc;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import telribex.LaunchHelper;
import telribex.LaunchState;

import com.zallevan.client.widget.BaseStartLoadingView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sq.sdk.cloudgame.LaunchContext;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;


/**
 * Shows and removes the device-switch loading view on the activity's decor view.
 */
public class DecorViewHelper{
    /**
     * Animator created by startRotation, held here so cancelRotateAnimator and dismissLoadingView
     * can stop it, and set back to null once cancelled.
     */
    public static ObjectAnimator mRotateAnimator;
    /**
     * The one overlay this helper owns. It is non-null from show until a dismiss call finds it
     * still attached to a parent.
     */
    public static View mLoadingView;

    // 旋转的loading
    public static void cancelRotateAnimator(){
        // The null check makes the call a no-op when nothing is spinning, so it can be called more
        // than once.
        if (null != mRotateAnimator) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    public static void showTransferDeviceLoadingView(Activity activity, LaunchContext context, boolean needRotationAnim) {
        Log.debug("DecorViewHelper", " showTransferDeviceLoadingView begin ");
        // The listener is only looked up when a context is given. A null context skips both the
        // custom background and the spinner and shows the plain inflated layout.
        LaunchState listener = context != null ? context.getListener() : null;
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // Detaching any earlier overlay first means a second show call does not stack two overlays
        // from this helper on the decor view.
        if (mLoadingView != null) {
            root.removeView(mLoadingView);
        }
        // Inflated without a parent, so the layout params come from the addView call below.
        mLoadingView = activity.getLayoutInflater().inflate(R.layout.sq_layout_cloudplay_switch_device_loading, null);
        if (listener != null && listener.loadingView != null) {
            Log.debug("DecorViewHelper", " use customize loadingUiConfig blur background bitmap ");
            // The background starts as the listener's blur bitmap, then a blurred screenshot
            // replaces it, or the raw screenshot if blurring returns null. If the file is missing
            // or fails to decode, the listener bitmap stays.
            Bitmap bp = listener.loadingView.getBlurBackgroundBitmap();
            String screenshotPath = LaunchHelper.screenshotFile(context.getScreenshotKey());
            if (LaunchHelper.fileExists(screenshotPath)) {
                android.util.Log.i("DecorViewHelper", "update loading blur background by screenshot path ");
                Bitmap screenBP = android.graphics.BitmapFactory.decodeFile(screenshotPath);
                if (screenBP != null) {
                    Bitmap screenBlurBitmap = BaseStartLoadingView.blurBP(activity,screenBP, 24);
                    if (screenBlurBitmap != null) {
                        bp = screenBlurBitmap;
                    } else {
                        bp = screenBP;
                    }
                }
            }

            // The spinner starts only when some background bitmap was found, so needRotationAnim
            // alone does not start it.
            if (bp != null) {
                ViewGroup background = mLoadingView.findViewById(R.id.sq_cloudplay_change_device_loading_background);
                if (background != null) {
                    background.setBackground(new android.graphics.drawable.BitmapDrawable(activity.getResources(), bp));
                }

                if (needRotationAnim) {
                    ImageView iconView = mLoadingView.findViewById(R.id.sq_cloudplay_change_device_loading_icon);
                    startRotation(iconView);
                }
            }
        }
        // MATCH_PARENT in both directions makes the overlay cover the whole decor view, and it
        // draws above the existing children because it is added last.
        root.addView(mLoadingView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        Log.debug("DecorViewHelper", "attachViewToFloat");
    }

    public static void dismissLoadingView() {
        cancelRotateAnimator();
        // Only an attached overlay is hidden, removed and forgotten. A detached one keeps its
        // reference, so isLoadingShowing still returns true.
        if (mLoadingView != null && mLoadingView.getParent() != null) {
            mLoadingView.setVisibility(View.GONE);
            // Reports the visibility change to VdsAgent alongside the real setVisibility call.
            VdsAgent.onSetViewVisibility(mLoadingView, View.GONE);
            ViewGroup vp = (ViewGroup)mLoadingView.getParent();
            if (vp != null) {
                vp.removeView(mLoadingView);
                Log.debug("DecorViewHelper", "removeView");
            }
            mLoadingView = null;
        }
    }

    public static void startRotation(ImageView view) {
        view.setVisibility(View.VISIBLE);
        // One full turn every 1000 ms, restarting from 0 without end until cancelled. The new
        // animator replaces whatever mRotateAnimator held.
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360.0f);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.start();
    }

    public static boolean isLoadingShowing() {
        // Reflects only whether the field is set, not whether the view is attached or visible.
        return mLoadingView != null;
    }

    public static void setFullScreen(Window window) {
        if (window == null) {
            return;
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        // Immersive sticky layout: content is laid out behind the status and navigation bars, both
        // bars are hidden, and a swipe shows them only for a short time.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        decorView.setSystemUiVisibility(option);
        // Clearing FLAG_NOT_FOCUSABLE lets the window take focus and input. Translucent navigation
        // applies whenever the navigation bar is shown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }
}
