/*
 * Wraps an AlertDialog built from settings collected by the nested Builder: title, content,
 * confirm and cancel text with listeners, a cancelable flag and an optional custom view. show
 * builds a fresh AlertDialog through createDialog and makes its window immersive full-screen. On
 * Android P and later it also sets a cutout mode and layout flags on that window, then shows the
 * dialog. The window is created not focusable and becomes focusable only after it is shown. On
 * dismiss, immersive mode is applied again to the host Activity window when the context is an
 * Activity. Each button dismisses first, then passes the AlertDialog to its listener, if one is
 * set.
 */
package com.zallevan.client.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zallevan.client.utils.Utils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sq.sdk.cloudgame.R;

import app.util.LogHelper;

public class PlayDialog {

    private static String TAG = "AcsPlayDialog";
    private CharSequence content;
    private Context context;
    private String title;
    private int iconRes;
    private AlertDialog dialog;
    private String confirmText;
    private boolean cancelable;
    private String cancelText;

    private PlayDialog.OnDialogClickListener confirmListener;
    private PlayDialog.OnDialogClickListener cancelListener;
    private View customView;
    /**
     * Values are copied through the Builder's static getters when build() runs; later changes to
     * the Builder do not reach this dialog.
     */
    private PlayDialog(Builder builder) {
        title = Builder.getTitle(builder);
        iconRes = Builder.getIconRes(builder);
        content = Builder.getContent(builder);
        confirmText = Builder.getConfirmText(builder);
        confirmListener = Builder.getConfirmListener(builder);
        cancelText = Builder.getCancelText(builder);
        cancelListener = Builder.getCancelListener(builder);
        context = Builder.getContext(builder);
        customView = Builder.getCustomView(builder);
        cancelable = Builder.isCancelable(builder);
    }

    public void show() {
        // Each call builds a new AlertDialog and overwrites the dialog field, so isShowing and
        // dismiss2 act only on the most recent one.
        createDialog();
        if (dialog == null) {
            LogHelper.debug(TAG, "createDialog error, dialog is null");
            return;
        }
        Utils.setFullScreenImmersive(dialog.getWindow());
        Window window = dialog.getWindow();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The attributes are changed on the retrieved object and written back with
            // setAttributes so the window applies them.
            DisplayCutoutCompat.setCutoutMode(lp, 1);
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        dialog.show();
        VdsAgent.showDialog(dialog);
        // FLAG_NOT_FOCUSABLE was set in createDialog; clearing it only after show keeps the window
        // unfocusable while it is shown, then lets it take focus and key input.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }



    private void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AcsDialog);
        // The two-button layout is chosen only when both texts are non-empty; cancelText null with
        // confirmText "OK" gives the single-button layout.
        View view = View.inflate(context, (TextUtils.isEmpty(cancelText) || TextUtils.isEmpty(confirmText)) ? R.layout.view_dialog_tip_single_button : R.layout.view_dialog_tip_two_button, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        TextView dialog_content = view.findViewById(R.id.dialog_content);
        TextView dialog_confirm = view.findViewById(R.id.dialog_confirm);
        // The null checks on the buttons below allow a layout that lacks either button.
        TextView dialog_cancel = view.findViewById(R.id.dialog_cancel);
        ViewGroup parent = view.findViewById(R.id.parent);

        // A tap on the root view acts as cancel only when cancelable: it dismisses, then calls
        // cancelListener if one is set.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(!cancelable) {
                    return;
                }
                dialog.dismiss();
                if (null == cancelListener) {
                    return;
                }
                cancelListener.onClick(dialog);
            }
        });

        // A custom view replaces everything inside parent, so title, content and button text and
        // listeners are not set in this branch.
        if(customView != null) {
            parent.removeAllViews();
            // A View that still has a parent cannot be added to another, so it is detached from
            // its previous container first.
            ViewGroup vg = (ViewGroup) customView.getParent();
            if(vg != null) {
                vg.removeView(customView);
            }
            parent.addView(customView);
        } else {
            if (dialog_cancel != null) {
                dialog_cancel.setText(cancelText);
                dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The dismiss happens before the listener runs, so the listener receives
                        // an already dismissed dialog.
                        dialog.dismiss();
                        if (null == cancelListener) {
                            return;
                        }
                        cancelListener.onClick(dialog);
                    }
                });
            }

            if (dialog_confirm != null) {
                dialog_confirm.setText(confirmText);
                dialog_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        dialog.dismiss();
                        if (null == confirmListener) {
                            return;
                        }
                        confirmListener.onClick(dialog);
                    }
                });
            }
            dialog_content.setText(content);
            // An empty or null title falls back to the dialog_title string resource.
            dialog_title.setText(TextUtils.isEmpty(title) ? context.getResources().getText(R.string.dialog_title) : title);
            dialog_confirm.setText(confirmText);
        }

        builder.setView(view);
        // Cancelable is applied to both the builder and the created dialog, which controls whether
        // back press and outside touches close it.
        builder.setCancelable(cancelable);
        dialog = builder.create();
        dialog.setCancelable(cancelable);
        // A transparent window background lets the inflated layout draw its own shape, and the
        // width fills the screen.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This flag is cleared in show after dialog.show(), not here.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // When the context is an Activity, immersive mode is applied again to the Activity
                // window; otherwise it goes to the dialog's own window.
                Utils.setFullScreenImmersive(context != null && context instanceof Activity ? ((Activity)context).getWindow() : dialog.getWindow());
            }
        });
    }


    public boolean isShowing() {
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }

    /**
     * This does nothing but log if show was never called.
     */
    public void dismiss2() {
        if (dialog == null) {
            LogHelper.debug(TAG, "dismiss error, dialog is null");
            return;
        }
        dialog.dismiss();
    }


    /**
     * Defaults are cancelable true and iconRes ic_bell_white; the fields stay null until their
     * setters run.
     */
    public static final class Builder {
        private CharSequence content;
        private Context context;
        private String title;
        private int iconRes = R.drawable.ic_bell_white;
        private String confirmText;
        private String cancelText;
        private PlayDialog.OnDialogClickListener confirmListener;
        private PlayDialog.OnDialogClickListener cancelListener;
        private View customView;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;

        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * This returns the builder without changing iconRes.
         */
        public Builder setLegacyIconRes(int iconRes) {
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setConfirmListener(PlayDialog.OnDialogClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * Each call creates an independent PlayDialog from the current values, so one Builder can
         * produce several dialogs.
         */
        public PlayDialog build() {
            PlayDialog dialog = new PlayDialog(this);
            return dialog;
        }

        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * These static accessors are what PlayDialog's private constructor reads from.
         */
        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static int getIconRes(Builder builder) {
            return builder.iconRes;
        }

        public static String getConfirmText(Builder builder) {
            return builder.confirmText;
        }

        public static PlayDialog.OnDialogClickListener getConfirmListener(Builder builder) {
            return builder.confirmListener;
        }

        public static String getCancelText(Builder builder) {
            return builder.cancelText;
        }

        public static PlayDialog.OnDialogClickListener getCancelListener(Builder builder) {
            return builder.cancelListener;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static CharSequence getContent(Builder builder) {
            return builder.content;
        }

        public static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        public static View getCustomView(Builder builder) {
            return builder.customView;
        }
    }

    /**
     * It receives the AlertDialog after it has been dismissed.
     */
    public interface OnDialogClickListener {
        void onClick(AlertDialog dialog);
    }
}
