/*
 * Base class for the app's activities. onCreate registers this activity with the default EventBus,
 * optionally paints the status bar white, runs initViewProperty and then initData, and finally
 * sets the page alias; onDestroy unregisters from EventBus. Resume and pause each call a static
 * AppLogBridge method through reflection, and pause also notifies ActivityPauseHelper.
 * startActivity, startActivityForResult and finish add slide transitions unless
 * forbidStartActivityAnimation is set. The showProgress overloads and hideProgress share one
 * ProgressDialog field, and an optional right-swipe gesture finishes the activity.
 */
package com.dalsalor.yiyuan.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import applog.AppLogBridge;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.StatusBarUtils;
import com.dalsalor.yiyuan.utils.report.PageParamsUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import app.util3.ToastUtil;

import java.lang.reflect.Method;

import lifecycle.ActivityPauseHelper;

import me.jessyan.autosize.AutoSizeCompat;

import org.simple.eventbus.EventBus;

@SuppressLint("NewApi")
public abstract class BaseActivity extends BTBaseActivity implements Initializable, ErrorMsgView<String> {

    /**
     * Uses the runtime class, so each subclass gets its own simple name rather than
     * "BaseActivity".
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Shared by every showProgress overload and hideProgress; a new dialog replaces it each time
     * one is shown while no earlier dialog is showing.
     */
    ProgressDialog pd;
    /**
     * 禁止开启activity时的动画  true  禁止
     */
    private boolean forbidStartActivityAnimation = false;
    /**
     * 禁止手势结束Activity true  禁止
     */
    private boolean forbidFinishActivityGesture = true;

    // 用于手势滑动结束Activity
    int startX = 0, startY = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscription lasts exactly as long as
        // this instance.
        EventBus.getDefault().register(this);
        if (setStatusBarWite()) {
            // 设置白色状态栏
            StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        }

        // Views are configured before initData runs, so data setup can rely on them.
        initViewProperty();

        initData();

        PageParamsUtils.Companion.getInstance().setPageAlias(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        callAppLogOnResume();
    }

    /**
     * Looks up the public static method by name and invokes it with a null receiver and this
     * activity as the Context. Any failure, whether a missing method or an exception thrown inside
     * it, is caught and only its message is logged, so onResume always completes.
     */
    private void callAppLogOnResume() {
        try {
            Class<?> cls = AppLogBridge.class;
            Method method = cls.getMethod("sqch", Context.class);
            method.invoke(null, this);
        } catch (Exception e) {
            AppLogUtil.log("AppLog", e.getMessage());
        }
    }

    /**
     * Counterpart of callAppLogOnResume, run from onPause; it handles failures the same way and
     * only logs them.
     */
    private void callAppLogOnPause() {
        try {
            Class<?> cls = AppLogBridge.class;
            Method method = cls.getMethod("ste", Context.class);
            method.invoke(null, this);
        } catch (Exception e) {
            AppLogUtil.log("AppLog", e.getMessage());
        }
    }

    /**
     * Subclasses return false to keep the theme's status bar colour. The default of true makes
     * onCreate paint the bar white.
     */
    public boolean setStatusBarWite() {
        return true;
    }

    /**
     * Sets the translucent-status bit with OR, or clears it with AND-NOT, leaving other window
     * flags untouched. It then writes the attributes back, because changing the LayoutParams alone
     * has no effect.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * When the gesture is allowed, the start point is recorded on each down event. On the matching
     * up event, a move of more than 100 px to the right with less than 200 px of vertical drift
     * finishes the activity and consumes the event. For example, down at (50,300) and up at
     * (180,350) gives dx 130 and dy 50, so the activity finishes; up at (180,550) gives dy 250, so
     * the event passes on. With the default of true, every event goes straight to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (forbidFinishActivityGesture) {
            return super.dispatchTouchEvent(ev);
        } else {
            // 记录每次滑屏操作的起始坐标
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                startX = (int) ev.getX();
                startY = (int) ev.getY();
            }
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                if (ev.getX() - startX > 100 && Math.abs(ev.getY() - startY) < 200) {
                    finish();
                    return true;
                }
            }
            return super.dispatchTouchEvent(ev);
        }
    }


    /**
     * dp转px
     *
     * @param dp 需要转换的值
     * @return px值
     */
    public int dp2px(int dp) {
        // Scales by the display density and truncates the result: 16 dp at density 2.75 gives
        // 44.0, so 44 is returned.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void finish() {
        // overridePendingTransition must come right after finish or startActivity to replace that
        // transition, which is why each override calls super first.
        super.finish();
        if (!forbidStartActivityAnimation) {
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (!forbidStartActivityAnimation) {
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (!forbidStartActivityAnimation) {
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }


    @Override
    public BTApp getApplicationContext() {
        // The cast throws ClassCastException if the manifest's application class is not BTApp.
        return (BTApp) super.getApplicationContext();
    }

    /**
     * 禁止开启 activity时的动画  true  禁止
     */
    public void setForbidStartActivityAnimation(boolean forbidStartActivityAnimation) {
        this.forbidStartActivityAnimation = forbidStartActivityAnimation;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * @param msg 错误信息
     */
    @Override
    public void showErrorMsg(String msg) {
        // Appending "" turns a null message into the text "null" instead of passing null through.
        ToastUtil.show(this, msg + "");
    }

    public void showToast(String string) {
        showToast_(string);
    }

    public void showProgress(String msg) {
        // While a dialog is showing, later calls return without changing its message.
        if (pd != null && pd.isShowing()) {
            return;
        }
        // Creating a dialog on a finishing or destroyed activity would fail to attach to its
        // window, so it is skipped.
        if (!isDestroyed() && !isFinishing()) {
            pd = new ProgressDialog(this, R.style.ProgressDialog);
            // The user can dismiss it by tapping outside.
            pd.setCanceledOnTouchOutside(true);
            pd.setMessage(msg);
            pd.show();
            VdsAgent.showDialog(pd);
        }
    }

    /**
     * Same as the single-argument version, but the listener also runs when the user cancels by
     * tapping outside, because cancelling dismisses the dialog.
     */
    public void showProgress(String msg, DialogInterface.OnDismissListener onDismissListener) {
        if (pd != null && pd.isShowing()) {
            return;
        }
        if (!isDestroyed() && !isFinishing()) {
            pd = new ProgressDialog(this, R.style.ProgressDialog);
            pd.setCanceledOnTouchOutside(true);
            pd.setOnDismissListener(onDismissListener);
            pd.setMessage(msg);
            pd.show();
            VdsAgent.showDialog(pd);
        }
    }

    /**
     * Resolves the message from a string resource id and otherwise behaves like
     * showProgress(String).
     */
    public void showProgress(int msgId) {
        if (pd != null && pd.isShowing()) {
            return;
        }
        if (!isDestroyed() && !isFinishing()) {
            pd = new ProgressDialog(this, R.style.ProgressDialog);
            pd.setCanceledOnTouchOutside(true);
            pd.setMessage(getString(msgId));
            pd.show();
            VdsAgent.showDialog(pd);
        }
    }

    /**
     * Returns true when the activity is finishing or destroyed, without touching the dialog. It
     * also returns true when it dismissed a showing dialog, and false when no dialog was showing.
     */
    public boolean hideProgress() {
        if (isDestroyed() || isFinishing()) {
            return true;
        }
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public Resources getResources() {
        // runOnUiThread runs the density conversion at once when called on the UI thread. From
        // other threads the conversion is only queued, so it may happen after the return.
        runOnUiThread(() -> AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources())));
        return super.getResources();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause helpers run after super.onPause, in this order: ActivityPauseHelper first, then
        // the AppLog call.
        ActivityPauseHelper.onActivityPause(this);

        callAppLogOnPause();
    }
}
