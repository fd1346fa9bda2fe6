/*
 * Holds final references to the views of the dialog_result_648_gift layout and inflates that
 * layout. The concrete binding class supplies those views, in constructor order, after mapping
 * them. Both inflate variants build a detached tree, because the parent passed on is null and
 * attachToRoot is false. The caller must therefore add the root to a dialog or container itself.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogResult648GiftBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llGiftCodeRoot;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGet;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final TextView tvGiftCode;

    /**
     * _localFieldCount is the number of observable fields watched. The view arguments are stored
     * as given, with no null checks.
     */
    public DialogResult648GiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clRoot, ImageView ivClose, LinearLayout llGiftCodeRoot, TextView tvCode,
            TextView tvContent, TextView tvGet, TextView tvMessage, TextView tvTip, TextView btnAction, TextView tvGiftCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivClose = ivClose;
        this.llGiftCodeRoot = llGiftCodeRoot;
        this.tvCode = tvCode;
        this.tvContent = tvContent;
        this.tvGet = tvGet;
        this.tvMessage = tvMessage;
        this.tvTip = tvTip;
      this.btnAction = btnAction;
      this.tvGiftCode = tvGiftCode;
    }

    @NonNull
    public static DialogResult648GiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component held by DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogResult648GiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout is inflated with no parent, so the root's layout parameters are not resolved
        // against a container.
        return ViewDataBinding.<DialogResult648GiftBinding>inflateInternal(inflater, R.layout.dialog_result_648_gift, null, false, component);
    }
}
