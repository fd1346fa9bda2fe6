/*
 * Declares the view fields and bindable variables of the voucher detail layout and leaves the
 * binding logic to a subclass through three abstract setters. Inflation goes through the data
 * binding framework with the layout resource, and the result is cast to this type. Every view
 * field is final and is assigned once in the constructor from views the subclass has already
 * located.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemVoucherdetailBinding extends ViewDataBinding {
    @NonNull
    public final com.dalsalor.yiyuan.main.download.DownloadButton downloadButton;
    @NonNull
    public final com.dalsalor.yiyuan.custom.LightGameView lightGameView;
    @NonNull
    public final android.widget.RelativeLayout rlContainer;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guildLine;
    @NonNull
    public final android.widget.ImageView ivStatus;
    @NonNull
    public final android.widget.LinearLayout ll1;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final com.dalsalor.yiyuan.custom.TitleLayout titleLayout;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvGameRange;
    @NonNull
    public final android.widget.TextView tvNameLeft;
    @NonNull
    public final android.widget.TextView tvNameValue;
    @NonNull
    public final android.widget.TextView tvRangeGameName;
    @NonNull
    public final android.widget.TextView tvRangeTag;
    @NonNull
    public final android.widget.TextView tvRangeTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Bindable values stored by the subclass setters. ItemVoucherdetailBindingImpl reads mVoucher
     * and mDrawable in executeBindings, while mCount is only returned by getBadgeCount.
     */
    @Bindable
    public com.dalsalor.yiyuan.bean.voucher.Voucher mVoucher;
    @Bindable
    public java.lang.Integer mCount;
    @Bindable
    public android.graphics.drawable.Drawable mDrawable;

    /**
     * Declared after the bindable fields and passed as the last two constructor arguments. The
     * subclass fills them from the id-mapped slots 26 and 27.
     */
    @NonNull
    public final LinearLayout llTagContainer;

    @NonNull
    public final TextView tvTagLabel;

    /**
     * _localFieldCount sizes the observable-field tracking in ViewDataBinding, and the subclass
     * passes 0. Each view argument is stored as given, so the argument order has to match the
     * casts in the subclass.
     */
    public ItemVoucherdetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalsalor.yiyuan.main.download.DownloadButton downloadButton
        , com.dalsalor.yiyuan.custom.LightGameView lightGameView
        , android.widget.RelativeLayout rlContainer
        , androidx.constraintlayout.widget.Guideline guildLine
        , android.widget.ImageView ivStatus
        , android.widget.LinearLayout ll1
        , android.widget.TextView tvContent
        , com.dalsalor.yiyuan.custom.TitleLayout titleLayout
        , android.widget.TextView tvDesc
        , android.widget.TextView tvGameRange
        , android.widget.TextView tvNameLeft
        , android.widget.TextView tvNameValue
        , android.widget.TextView tvRangeGameName
        , android.widget.TextView tvRangeTag
        , android.widget.TextView tvRangeTitle
        , android.widget.TextView tvTitle
    , LinearLayout llTagContainer, TextView tvTagLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.lightGameView = lightGameView;
        this.rlContainer = rlContainer;
        this.guildLine = guildLine;
        this.ivStatus = ivStatus;
        this.ll1 = ll1;
        this.tvContent = tvContent;
        this.titleLayout = titleLayout;
        this.tvDesc = tvDesc;
        this.tvGameRange = tvGameRange;
        this.tvNameLeft = tvNameLeft;
        this.tvNameValue = tvNameValue;
        this.tvRangeGameName = tvRangeGameName;
        this.tvRangeTag = tvRangeTag;
        this.tvRangeTitle = tvRangeTitle;
        this.tvTitle = tvTitle;
      this.llTagContainer = llTagContainer;
      this.tvTagLabel = tvTagLabel;
    }

    /**
     * The implementations store each value in its matching bindable field. Only the voucher and
     * drawable setters also mark the binding dirty.
     */
    public abstract void setVoucher(@Nullable com.dalsalor.yiyuan.bean.voucher.Voucher voucher);
    public abstract void setDrawable(@Nullable android.graphics.drawable.Drawable Drawable);

    public abstract void setBadgeCount(@Nullable Integer badgeCount);

    /**
     * Returns the last value passed to setBadgeCount, or null if it was never called.
     */
    @Nullable
    public Integer getBadgeCount() {
      return mCount;
    }

    /**
     * Uses the default component set through DataBindingUtil, which is null if none was set.
     */
    @NonNull
    public static ItemVoucherdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach. The cast throws ClassCastException if the
     * framework maps the layout to a binding of another type.
     */
    @Deprecated
    @NonNull
    public static ItemVoucherdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemVoucherdetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_voucherdetail, null, false, component);
    }
}
