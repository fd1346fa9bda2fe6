/*
 * Builds and shows a styled confirmation dialog for the cloud-play SDK. DialogBuilder collects
 * texts, listeners, a layout id and a custom view, and build() copies them into a CloudPlayDialog.
 * show() calls buildDialog(), which inflates the layout, picks a one-button or two-button
 * arrangement, applies any style the current session supplies and wires the click handlers. show()
 * then displays the window full-screen and sizes it. The static accessors let the anonymous
 * listeners read the dialog's fields, and the dismiss handler reapplies full screen to the host
 * window after calling the caller's listener.
 */
package com.sq.sdk.cloudgame.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import telribex.DialogStyle;
import telribex.JsonResults;

import com.zallevan.client.player.DisplayCutoutCompat;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sq.sdk.cloudgame.CloudGameConfig;
import com.sq.sdk.cloudgame.CloudSdkImpl;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;

public class CloudPlayDialog {
    public static String TAG = "AcsPlayDialog";
    public CharSequence message;
    public String confirmText;
    /**
     * Called by the confirm button after the dialog has been dismissed; when null, the button only
     * dismisses.
     */
    public DialogClickListener confirmListener;
    public String cancelText;
    /**
     * Shared by the cancel button and by a tap on the dialog's root view; both dismiss first, then
     * call it if it is set.
     */
    public DialogClickListener clickListener;
    public Context context;
    /**
     * When non-zero, this layout overrides both the default layout and the session's layout in
     * buildDialog().
     */
    public int layoutId;
    public View customView;
    /**
     * Controls back-press cancelling and also decides whether a tap on the root view dismisses the
     * dialog.
     */
    public boolean cancelable;
    /**
     * Null until buildDialog() runs; each call to show() replaces it with a newly created
     * AlertDialog.
     */
    public AlertDialog dialog;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Points at either the single OK view or the two-button confirm view, depending on which
     * arrangement buildDialog() chose; clickConfirm() clicks it.
     */
    public TextView confirmButton;
    /**
     * Null when the layout has no count-down view, in which case updateCountDown() does nothing.
     */
    public TextView countDownView;
    public String title;
    public int iconRes;

    /**
     * Copies every builder value when the dialog is constructed, so later setter calls on the
     * builder do not reach this dialog.
     */
    public CloudPlayDialog(DialogBuilder dialogBuilder) {
        title = DialogBuilder.getTitle(dialogBuilder);
        iconRes = DialogBuilder.getIconRes(dialogBuilder);
        message = DialogBuilder.getMessage(dialogBuilder);
        confirmText = DialogBuilder.getConfirmText(dialogBuilder);
        this.confirmListener = DialogBuilder.getConfirmListener(dialogBuilder);
        cancelText = DialogBuilder.getCancelText(dialogBuilder);
        this.clickListener = DialogBuilder.getClickListener(dialogBuilder);
        this.context = DialogBuilder.getContext(dialogBuilder);
        this.customView = DialogBuilder.getCustomView(dialogBuilder);
        this.cancelable = DialogBuilder.isCancelable(dialogBuilder);
        this.dismissListener = DialogBuilder.getDismissListener(dialogBuilder);
        this.layoutId = DialogBuilder.getLayoutId(dialogBuilder);

    }

    /**
     * Creates the AlertDialog without showing it. Layout precedence is the default two-button tip
     * layout, then a non-zero session mode, then a non-zero layoutId, so layoutId wins when both
     * are set. Every view lookup is null-checked because a layout may leave out any of these ids.
     */
    public final void buildDialog() {
        //设置dialog样式
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AcsDialog);
        int layout = R.layout.custom_view_dialog_tip_two_button;
        // The current params may be null, and so may their session; in either case no session
        // style is applied.
        CloudGameConfig params = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        DialogStyle agreement = null;
        if (params != null && params.getSession() != null) {//优先使用上层传递的dialog属性
            Log.info(TAG, "customize dialog style by upLayer ");
            agreement = params.getSession();
            // A mode of 0 keeps the default layout.
            if (agreement.mode != 0) {
                layout = agreement.mode;
            }
        }
        if (layoutId != 0) {
            layout = layoutId;
        }
        View layView = View.inflate(context, layout, null);

        TextView sq_cloudplay_msg_dialog_title = (TextView) layView
                .findViewById(R.id.sq_cloudplay_msg_dialog_title);
        TextView sq_cloudplay_msg_dialog_content = (TextView) layView
                .findViewById(R.id.sq_cloudplay_msg_dialog_content);
        View msg_dialog_two_button = layView
                .findViewById(R.id.sq_cloudplay_msg_dialog_two_button);
        TextView sq_cloudplay_msg_dialog_ok = (TextView) layView
                .findViewById(R.id.sq_cloudplay_msg_dialog_ok);
        TextView sq_cloudplay_msg_dialog_cancel = (TextView) layView
                .findViewById(R.id.sq_cloudplay_msg_dialog_cancel);
        // If either button text is empty, the single OK button is used; for example, confirmText
        // set and cancelText null gives one button labelled with confirmText.
        if (TextUtils.isEmpty(cancelText) || TextUtils.isEmpty(confirmText)) {
            if (msg_dialog_two_button != null) {
                msg_dialog_two_button.setVisibility(View.GONE);
                // Each VdsAgent call mirrors a visibility change, click or show so the analytics
                // SDK records it.
                VdsAgent.onSetViewVisibility(msg_dialog_two_button, View.GONE);
            }
            if (sq_cloudplay_msg_dialog_ok != null) {
                sq_cloudplay_msg_dialog_ok.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(sq_cloudplay_msg_dialog_ok, View.VISIBLE);
            }
            confirmButton = (TextView) layView
                    .findViewById(R.id.sq_cloudplay_msg_dialog_ok);
            if (confirmButton != null && agreement != null) {
                if (!TextUtils.isEmpty(agreement.launchMode)) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so session colour strings must be valid values such as "#FF8800".
                    confirmButton.setTextColor(Color.parseColor(agreement.launchMode));
                }
                if (agreement.status > 0) {
                    // The size is passed through dpToPx and set in pixels; a value of 0 or below
                    // leaves the layout's own text size.
                    confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, JsonResults.dpToPx(context, agreement.status));
                }
            }
        } else {
            if (msg_dialog_two_button != null) {
                msg_dialog_two_button.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(msg_dialog_two_button, View.VISIBLE);
            }
            if (sq_cloudplay_msg_dialog_ok != null) {
                sq_cloudplay_msg_dialog_ok.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(sq_cloudplay_msg_dialog_ok, View.GONE);
            }
            // The two-button confirm view has a different id from the single OK view, so
            // confirmButton is looked up again here.
            confirmButton = (TextView) layView
                    .findViewById(R.id.sq_cloudplay_msg_dialog_confirm);
            if (confirmButton != null && agreement != null) {
                // In this arrangement the confirm colour comes from phoneName instead of
                // launchMode, while both arrangements take the button text size from status.
                if (!TextUtils.isEmpty(agreement.phoneName)) {
                    confirmButton.setTextColor(Color.parseColor(agreement.phoneName));
                }
                if (agreement.status > 0) {
                    confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, JsonResults.dpToPx(context, agreement.status));
                }
            }
            if (sq_cloudplay_msg_dialog_cancel != null && agreement != null) {
                if (!TextUtils.isEmpty(agreement.cancelColor)) {
                    sq_cloudplay_msg_dialog_cancel.setTextColor(Color.parseColor(agreement.cancelColor));
                }
                if (agreement.status > 0) {
                    sq_cloudplay_msg_dialog_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, JsonResults.dpToPx(context, agreement.status));
                }
            }
        }
        // Either lookup may return null; parent is used only to host customView.
        countDownView = layView.findViewById(R.id.sq_cloudplay_msg_dialog_count_down);
        ViewGroup parent = layView.findViewById(R.id.parent);
        if (agreement != null) {
            if (sq_cloudplay_msg_dialog_title != null) {
                if (!TextUtils.isEmpty(agreement.titleColor)) {
                    sq_cloudplay_msg_dialog_title.setTextColor(Color.parseColor(agreement.titleColor));
                }
                if (agreement.priority > 0) {
                    sq_cloudplay_msg_dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, JsonResults.dpToPx(context, agreement.priority));
                }
            }
            if (sq_cloudplay_msg_dialog_content != null) {
                if (!TextUtils.isEmpty(agreement.contentColor)) {
                    sq_cloudplay_msg_dialog_content.setTextColor(Color.parseColor(agreement.contentColor));
                }
                if (agreement.position > 0) {
                    sq_cloudplay_msg_dialog_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, JsonResults.dpToPx(context, agreement.position));
                }
            }
            // A non-empty taskName replaces the builder's title before the title view is filled
            // below, so the session title takes precedence.
            if (!TextUtils.isEmpty(agreement.taskName)) {
                this.title = agreement.taskName;
            }
        }
        // A tap on the root view acts like cancel only when the dialog is cancelable; otherwise it
        // is ignored.
        layView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!isCancelable(CloudPlayDialog.this)) {
                    return;
                }
                dialog.dismiss();
                if (getClickListener(CloudPlayDialog.this) == null) {
                    return;
                }
                getClickListener(CloudPlayDialog.this).onClick(dialog);
            }
        });

        // With a custom view, the parent's children are replaced by it and none of the texts or
        // button listeners below are set, so the custom view must handle its own actions. It is
        // first detached from any earlier parent because a View can have only one parent and
        // addView throws otherwise.
        if (customView != null && parent != null) {
            parent.removeAllViews();
            ViewGroup viewParent = (ViewGroup) customView.getParent();
            if (viewParent != null) {
                viewParent.removeView(customView);
            }
            parent.addView(customView);
        } else {
            if (sq_cloudplay_msg_dialog_cancel != null) {
                sq_cloudplay_msg_dialog_cancel.setText(cancelText);
                sq_cloudplay_msg_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        dialog.dismiss();
                        if (getClickListener(CloudPlayDialog.this) == null) {
                            return;
                        }
                        getClickListener(CloudPlayDialog.this).onClick(dialog);
                    }
                });
            }


            if (confirmButton != null) {
                confirmButton.setText(confirmText);
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        dialog.dismiss();
                        if (getConfirmListener(CloudPlayDialog.this) == null) {
                            return;
                        }
                        getConfirmListener(CloudPlayDialog.this).onClick(dialog);
                    }
                });
            }
            if (sq_cloudplay_msg_dialog_content != null) {
                sq_cloudplay_msg_dialog_content.setText(message);
            }
            if (sq_cloudplay_msg_dialog_title != null) {
                // Falls back to the dialog_title string when neither the builder nor the session
                // supplied a title.
                sq_cloudplay_msg_dialog_title.setText(TextUtils.isEmpty(title) ? context.getResources().getText(R.string.dialog_title) : title);
            }
            if (confirmButton != null) {
                confirmButton.setText(confirmText);
            }
        }

        builder.setView(layView);
        // Cancelable is applied to both the builder and the created dialog.
        builder.setCancelable(cancelable);
        dialog = builder.create();
        dialog.setCancelable(cancelable);
        // The transparent background lets the inflated layout draw its own frame; the layout size
        // (-1, -2) is MATCH_PARENT width by WRAP_CONTENT height.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(-1, -2);
        // The window starts non-focusable; show() clears this flag only after it has applied the
        // full-screen settings to the shown window.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (getDismissListener(CloudPlayDialog.this) != null) {
                    getDismissListener(CloudPlayDialog.this).onDismiss(dialog);
                }
                // After the caller's listener runs, full screen is reapplied to the host
                // Activity's window when the context is an Activity, otherwise to the dialog's own
                // window.
                JsonResults.setFullScreen(getContext(CloudPlayDialog.this) != null && getContext(CloudPlayDialog.this) instanceof Activity ? ((Activity) getContext(CloudPlayDialog.this)).getWindow() : getDialog(CloudPlayDialog.this).getWindow());
            }
        });
    }

    /**
     * Fires the confirm button's handler, so it dismisses and calls confirmListener just as a user
     * tap would; it does nothing before buildDialog() or when the layout has no confirm view.
     */
    public void clickConfirm() {
        if (confirmButton != null) {
            confirmButton.performClick();
        }
    }

    /**
     * These static accessors read the given instance's fields and are used by the anonymous
     * listeners created in buildDialog().
     */
    public static DialogClickListener getConfirmListener(CloudPlayDialog dialog) {
        return dialog.confirmListener;
    }

    public static DialogInterface.OnDismissListener getDismissListener(CloudPlayDialog dialog) {
        return dialog.dismissListener;
    }

    public static boolean isCancelable(CloudPlayDialog dialog) {
        return dialog.cancelable;
    }

    public static AlertDialog getDialog(CloudPlayDialog dialog) {
        return dialog.dialog;
    }

    public static Context getContext(CloudPlayDialog dialog) {
        return dialog.context;
    }

    public static DialogClickListener getClickListener(CloudPlayDialog dialog) {
        return dialog.clickListener;
    }

    public boolean isShowing() {
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }

    /**
     * Makes the count-down view visible and writes the number as text; for example, 5 is shown as
     * "5".
     */
    public void updateCountDown(int time){
        if (countDownView != null) {
            countDownView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(countDownView, View.VISIBLE);
            countDownView.setText(time + "");
        }
    }

    /**
     * Rebuilds the dialog on every call, then returns without showing it if the host Activity is
     * finishing. The window settings below are applied after dialog.show(), to the window that is
     * actually shown.
     */
    public void show() {
        buildDialog();
        if (dialog == null) {
            Log.error(TAG, "createDialog error, dialog is null");
            return;
        }
        if (context != null && context instanceof Activity && ((Activity) context).isFinishing()) {
            //页面已经退出了
            return;
        }

        dialog.show();
        VdsAgent.showDialog(dialog);
        Window window = dialog.getWindow();
        JsonResults.setFullScreen(window);
        WindowManager.LayoutParams lp = window.getAttributes();
        // On Android P and above the window may extend into the short-edge display cutout, and it
        // lays out as full-screen and stable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (lp != null) {
                DisplayCutoutCompat.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            }
            //全屏稳定布局
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        if (lp != null) {
            // The width is the shorter screen side, so a 1080 by 2340 screen gives a width of 1080
            // in either orientation; a result of 0 falls back to MATCH_PARENT.
            int size = Math.min(JsonResults.getScreenWidth(context), JsonResults.getScreenHeight(context));
            if (0 == size) {
                size = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            lp.width = size;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Makes the window focusable again now that it is shown and configured.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Logs an error and returns if it is called before show() has built the dialog.
     */
    public void dismiss() {
        if (dialog == null) {
            Log.error(CloudPlayDialog.TAG, "dismiss error, dialog is null");
            return;
        }
        dialog.dismiss();
    }

    /**
     * Receives the AlertDialog that has just been dismissed.
     */
    public interface DialogClickListener {
        void onClick(AlertDialog dialog);
    }

    /**
     * A fluent builder in which each setter returns this so calls can chain; build() can be called
     * more than once to make separate dialogs from the same values.
     */
    public static final class DialogBuilder {
        public CharSequence message;
        public int layoutId;
        public String confirmText;
        public String title;
        public int iconRes;
        public String cancelText;
        /**
         * Dialogs are not cancelable unless setCancelable(true) is called.
         */
        public boolean cancelable = false;

        public DialogClickListener clickListener;
        public DialogClickListener confirmListener;


        public DialogInterface.OnDismissListener dismissListener;

        public View customView;
        public Context context;

        /**
         * iconRes starts at a bell drawable. The context is kept for later layout inflation and
         * resource lookups.
         */
        public DialogBuilder(Context context) {
            iconRes = R.drawable.ic_bell_white;
            this.context = context;
        }

        public static boolean isCancelable(DialogBuilder dialogBuilder) {
            return dialogBuilder.cancelable;
        }

        public static DialogClickListener getClickListener(DialogBuilder dialogBuilder) {
            return dialogBuilder.clickListener;
        }

        public static CloudPlayDialog.DialogClickListener getConfirmListener(DialogBuilder builder) {
            return builder.confirmListener;
        }

        public static String getCancelText(DialogBuilder dialogBuilder) {
            return dialogBuilder.cancelText;
        }

        public static int getLayoutId(DialogBuilder dialogBuilder) {
            return dialogBuilder.layoutId;
        }

        public static CharSequence getMessage(DialogBuilder dialogBuilder) {
            return dialogBuilder.message;
        }

        public static String getConfirmText(DialogBuilder dialogBuilder) {
            return dialogBuilder.confirmText;
        }

        public static int getIconRes(DialogBuilder dialogBuilder) {
            return dialogBuilder.iconRes;
        }

        public static String getTitle(DialogBuilder dialogBuilder) {
            return dialogBuilder.title;
        }

        public static View getCustomView(DialogBuilder dialogBuilder) {
            return dialogBuilder.customView;
        }

        public static Context getContext(DialogBuilder dialogBuilder) {
            return dialogBuilder.context;
        }

        public static DialogInterface.OnDismissListener getDismissListener(DialogBuilder builder) {
            return builder.dismissListener;
        }

        // 参数不起作用
        public DialogBuilder setNoOp(int i) {
            return this;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setDismissListener(
                DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public DialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public DialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public DialogBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public DialogBuilder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public DialogBuilder setClickListener(DialogClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public DialogBuilder setConfirmListener(DialogClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        /**
         * A value of 0 keeps the default layout or the session's layout.
         */
        public DialogBuilder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CloudPlayDialog build() {
            CloudPlayDialog cloudDelayDialog = new CloudPlayDialog(this);
            return cloudDelayDialog;
        }

    }
}
