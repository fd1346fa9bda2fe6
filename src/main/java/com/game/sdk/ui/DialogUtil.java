/*
 * Keeps one shared loading dialog for the SDK: getInstance returns a lazily built singleton, and
 * each show call inflates a brand-new Dialog through init, sets its message and shows it. The only
 * state is the current Dialog and a weak handle to its message view, so dismissDialog, isShowing
 * and delayDismiss always act on whichever dialog was built last. toast chains these calls as
 * dismiss, show, then a timed dismiss.
 */
package com.game.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.game.sdk.domain.LogUtil;
import com.game.sdk.utils.MResource;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.lang.ref.WeakReference;

public class DialogUtil {
    private static DialogUtil mInstance;
    private static final String TAG = "-----DialogUtil-----";
    /**
     * Held weakly, so setText does nothing once the view has been collected.
     */
    private WeakReference<TextView> tv_msg;
    private Dialog dialog;
    public static boolean flag = false;

    public static DialogUtil getInstance() {
        if (mInstance == null) {
            synchronized (DialogUtil.class) {
                if (mInstance == null) {
                    mInstance = new DialogUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Builds an endless spin around the view's own centre: 0 to 355 degrees in 888 ms at constant
     * speed, with a repeat count of -1 so RESTART replays it forever.
     */
    public static Animation rotaAnimation() {
        Animation rotaAnimation = new RotateAnimation(0, 355, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotaAnimation.setInterpolator(new LinearInterpolator());
        rotaAnimation.setDuration(888);
        rotaAnimation.setRepeatCount(-1);//设置重复次数
        rotaAnimation.setStartOffset(0);
        rotaAnimation.setRepeatMode(Animation.RESTART);
        return rotaAnimation;
    }

    /**
     * Replaces the dialog field without closing the previous dialog, which is why
     * showDialog(Context, String) dismisses first.
     */
    private void init(Context ctx) {
        dialog = new Dialog(ctx, MResource.getIdentifier(ctx, "style", "YXFcustomDialog"));
        View v = LayoutInflater.from(ctx).inflate(MResource.getLayoutID(ctx, "a_sdk_dialog_loading"), null);
        dialog.setCancelable(true);
        tv_msg = new WeakReference<>((TextView) v.findViewById(MResource.getIdentifier(ctx, "id", "tv_msg")));
        dialog.setContentView(v);

    }

    private void setText(String str) {
        TextView tv = tv_msg.get();
        if (tv != null)
            tv.setText(str);
    }

    /**
     * The Handler binds to the calling thread's looper, so this must run on a looper thread; it
     * dismisses whatever dialog is current when the delay ends.
     */
    public void delayDismiss(int time) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, time);
    }

    /**
     * The field is cleared only after dismissing a showing dialog or on an exception; a dialog
     * that was built but never shown is kept.
     */
    public void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            dialog = null;
            LogUtil.getInstance().e(TAG, "关闭加载条崩溃");
        }
    }

    public boolean isShowing() {
        if (dialog != null)
            return dialog.isShowing();
        return false;
    }

    public void showDialog(Context ctx, String str) {
        try {
            dismissDialog();
            init(ctx);
            setText(str);
            if (dialog != null && !dialog.isShowing()) {
                dialog.setCancelable(false);
                dialog.show();
                VdsAgent.showDialog(dialog);
            }
        } catch (Exception e) {
            dialog = null;
            LogUtil.getInstance().e(TAG, "显示加载条崩溃");
        }

    }

    /**
     * Unlike the two-argument form, this neither dismisses the previous dialog nor catches
     * exceptions, and cancel decides whether Back can close it.
     */
    public void showDialog(Context ctx, boolean cancel, String str) {
        init(ctx);
        setText(str);
        if (dialog != null && !dialog.isShowing()) {
            dialog.setCancelable(cancel);
            dialog.show();
            VdsAgent.showDialog(dialog);
        }

    }

    /**
     * Shows the message for 1500 ms, then dismisses it.
     */
    public void toast(Context ctx, String str) {
        dismissDialog();
        showDialog(ctx, str);
        delayDismiss(1500);
    }
}
