/*
 * Declares the views and the three bindable inputs of the dialog_result_red_packet layout, and
 * inflates it. The inputs are a received-result bean, an envelope bean and an expired flag. Their
 * setters are abstract so the concrete binding can mark its dirty bits and request a rebind; the
 * getters here just return the stored fields. The views are handed in by the subclass constructor
 * and stay fixed for the binding's life.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.norteria.kapaiougdt00.R;

public abstract class DialogResultRedPacketBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ConstraintLayout clGroup;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RoundImageView ivIcon;

    @NonNull
    public final TextView tvSendDesc;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvReqDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Written only through setRecEnvelopeResult and may be null. In that case the concrete binding
     * passes default values to the views.
     */
    @Bindable
    public RecEnvelopeResultBean mRecEnvelopeResult;

    @Bindable
    public RedEnvelopeBean mRedEnvelope;

    /**
     * No getter is declared for this flag, so it is read through the field.
     */
    @Bindable
    public boolean mExpired;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvMessage;

    /**
     * This parameter order fixes the cast order in the concrete constructor. tvDetails and
     * tvMessage are not tied to any expression.
     */
    public DialogResultRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clMain, ConstraintLayout clGroup, ImageView ivClose,
            RoundImageView ivIcon, TextView tvSendDesc, TextView tvCount, TextView tvReqDesc,
            TextView tvTitle, TextView tvDetails, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMain = clMain;
        this.clGroup = clGroup;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvSendDesc = tvSendDesc;
        this.tvCount = tvCount;
        this.tvReqDesc = tvReqDesc;
        this.tvTitle = tvTitle;
      this.tvDetails = tvDetails;
      this.tvMessage = tvMessage;
    }

    public abstract void setRecEnvelopeResult(@Nullable RecEnvelopeResultBean recEnvelopeResult);

    @Nullable
    public RecEnvelopeResultBean getRecEnvelopeResult() {
      return mRecEnvelopeResult;
    }

    public abstract void setRedEnvelope(@Nullable RedEnvelopeBean redEnvelope);

    @Nullable
    public RedEnvelopeBean getRedEnvelope() {
      return mRedEnvelope;
    }

    /**
     * The parameter is primitive, so callers going through setVariable must pass a non-null
     * Boolean.
     */
    public abstract void setExpired(boolean expired);

    @NonNull
    public static DialogResultRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogResultRedPacketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller places the returned root.
        return ViewDataBinding.<DialogResultRedPacketBinding>inflateInternal(inflater, R.layout.dialog_result_red_packet, null, false, component);
    }
}
