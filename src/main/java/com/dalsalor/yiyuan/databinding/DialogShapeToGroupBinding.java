/*
 * Declares the view handles and bindable variables for the dialog_shape_to_group layout, leaving
 * each setter abstract so a subclass can record what changed and push values into the views.
 * Callers get an instance from inflate, which builds that layout without a parent. They then set
 * gameInfo, title, iconUrl or the icon image URL and let the binding refresh the views. The two
 * include fields are nested bindings for included layouts and are handled alongside this binding's
 * own views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.norteria.kapaiougdt00.R;

public abstract class DialogShapeToGroupBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ItemShareNimGameInfoBinding gameInfoInclude;

    @NonNull
    public final LayoutDivF4f4f5Binding dividerInclude;

    @NonNull
    public final TextView tvGameNameSuffix;

    @NonNull
    public final LinearLayout rlVoteTitle;

    @NonNull
    public final RoundImageView ivGameIcon;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final View vSpace;

    /**
     * Public so binding expressions can read it. Change it through setGameInfo, because assigning
     * the field directly marks nothing and refreshes no view.
     */
    @Bindable
    public GameInfoResult.DataBean gameInfo;

    public abstract void setGameInfo(@Nullable GameInfoResult.DataBean GameInfo);

    @Bindable
    public String title;

    public abstract void setTitle(@Nullable String title);

    @Bindable
    public String iconUrl;

    public abstract void setIconUrl(@Nullable String iconUrl);

    /**
     * Kept apart from iconUrl and read through getIconImgUrl. Its setter is abstract like the
     * others.
     */
    @Bindable
    protected Object mIconImgUrl;

    /**
     * The views v0 to v10 are stored in this order: tvGameNameSuffix, rlVoteTitle, ivGameIcon,
     * tvCancel, tvContent, tvContentTitle, tvLabel, tvTitle, tvOk, tvType and vSpace. A subclass
     * must pass them in exactly that sequence.
     */
    public DialogShapeToGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout rootLayout,
                                        ItemShareNimGameInfoBinding gameInfoInclude,
                                        LayoutDivF4f4f5Binding dividerInclude,
                                        TextView v0, LinearLayout v1, RoundImageView v2, TextView v3,
                                        TextView v4, TextView v5, TextView v6, TextView v7,
                                        TextView v8, TextView v9, View v10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.gameInfoInclude = gameInfoInclude;
        this.dividerInclude = dividerInclude;
        this.tvGameNameSuffix = v0;
        this.rlVoteTitle = v1;
        this.ivGameIcon = v2;
        this.tvCancel = v3;
        this.tvContent = v4;
        this.tvContentTitle = v5;
        this.tvLabel = v6;
        this.tvTitle = v7;
        this.tvOk = v8;
        this.tvType = v9;
        this.vSpace = v10;
    }

    public abstract void setIconImgUrl(@Nullable Object iconImgUrl);

    @Nullable
    public Object getIconImgUrl() {
      return mIconImgUrl;
    }

    @NonNull
    public static DialogShapeToGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShapeToGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false returns a detached tree, so the caller decides
        // where the root view goes.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_shape_to_group, null, false, component);
    }
}
