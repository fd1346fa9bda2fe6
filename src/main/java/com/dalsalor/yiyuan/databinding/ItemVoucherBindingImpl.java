/*
 * Binds a VoucherBase to a voucher row and forwards its two click targets to a LevelCallback.
 * Setting the voucher or presenter records a dirty bit and asks for a rebind. executeBindings
 * later snapshots the bits, reads every voucher value in one go and picks the active or inactive
 * look from whether currentStatus equals 2. It then pushes texts, drawables, colours and
 * visibility to the views. Clicks go through IndexedClickListener instances that call back into
 * _internalCallbackOnClick with their source index, which reads the current presenter and voucher
 * at click time.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

import callback.LevelCallback;
import app.listener.IndexedClickListener;

public class ItemVoucherBindingImpl extends ItemVoucherBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view needs an id lookup, because mapBindings locates all eleven views by their
        // binding tags, in the slot order used in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout voucherLayout;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvUnlimitedLabel;
    @NonNull
    public final TextView tvMinusMoney;
    @NonNull
    public final TextView tvArriveMoney;
    @NonNull
    public final LinearLayout layoutStatus;
    @NonNull
    public final TextView tvStatusText;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvLabel;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root LinearLayout, 1 the voucher background layout, and 2 to 10
        // the text and status views assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the tag that mapBindings used to locate that view, once the
        // reference is stored.
        this.mboundView0.setTag(null);
        this.voucherLayout = (android.widget.RelativeLayout) bindings[1];
        this.voucherLayout.setTag(null);
        this.tvAction = (android.widget.TextView) bindings[10];
        this.tvAction.setTag(null);
        this.tvUnlimitedLabel = (android.widget.TextView) bindings[2];
        this.tvUnlimitedLabel.setTag(null);
        this.tvMinusMoney = (android.widget.TextView) bindings[3];
        this.tvMinusMoney.setTag(null);
        this.tvArriveMoney = (android.widget.TextView) bindings[4];
        this.tvArriveMoney.setTag(null);
        this.layoutStatus = (android.widget.LinearLayout) bindings[5];
        this.layoutStatus.setTag(null);
        this.tvStatusText = (android.widget.TextView) bindings[6];
        this.tvStatusText.setTag(null);
        this.tvName = (android.widget.TextView) bindings[7];
        this.tvName.setTag(null);
        this.tvEndTime = (android.widget.TextView) bindings[8];
        this.tvEndTime.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[9];
        this.tvLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);
        // Runs after the listeners exist so the first pass, which sees bit 0x4, can attach them;
        // it also replaces the all-ones initial field value with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything; the voucher uses 0x1 and the presenter 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 and 17 are the same ids that setVoucher and setPresenter pass to
        // notifyPropertyChanged; any other id is left alone and reported as not set.
        if (23 == variableId) {
            setVoucher((com.dalsalor.yiyuan.bean.voucher.VoucherBase) variable);
        }
        else if (17 == variableId) {
            setPresenter((LevelCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only marks bit 0x2, and executeBindings has no block for that bit alone, because the
     * presenter is read fresh inside the click callback rather than pushed to a view.
     */
    public void setPresenter(@Nullable LevelCallback Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Marks bit 0x1, which executeBindings tests through the 0x5 mask, so a new voucher refreshes
     * all its views but does not reattach the click listeners.
     */
    public void setVoucher(@Nullable com.dalsalor.yiyuan.bean.voucher.VoucherBase Voucher) {
        this.mVoucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass uses the same voucher even if setVoucher is
        // called meanwhile.
        com.dalsalor.yiyuan.bean.voucher.VoucherBase voucher = mVoucher;
        android.graphics.drawable.Drawable voucherVoucherStatusAppGradientR4VoucherVoucherStatusStrokeGradient1801 = null;
        java.lang.String voucherOutTime = null;
        java.lang.String voucherMinusMoneyString = null;
        java.lang.String voucherName = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesVoucherVoucherStatusUnableGetDjq = null;
        int voucherCurrentStatus = 0;
        int voucherTvActionAndroidColorBtnContentColorTvActionAndroidColorTxtGray1 = 0;
        java.lang.String voucherLabelDescribe = null;
        java.lang.String voucherShowVoucherStatus = null;
        java.lang.String voucherSignle = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesVoucherVoucherStatusUnableGetDjq1 = null;
        boolean voucherShowUnlimitedLabelTvUnlimitedLabelGetRootViewGetContextGetResourcesGetStringStrUnlimitedTxt = false;
        boolean voucherCurrentStatusEquals2 = false;
        java.lang.String voucherArriveMoney = null;
        int voucherMinusMoney = 0;

        // Mask 0x5 covers a voucher change (0x1) and a full rebind (0x4). For example, after
        // construction dirtyFlags is 0x4, and 0x4 & 0x5 = 0x4, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null voucher every local keeps its default: null texts, 0 for minusMoney
                // and currentStatus, and false for the unlimited label, so the row is cleared and
                // shows the look for a status other than 2.
                if (voucher != null) {
                    // read voucher.minusMoneyString
                    voucherMinusMoneyString = voucher.getMinusMoneyString();
                    // read voucher.labelDescribe
                    voucherLabelDescribe = voucher.getLabelDescribe();
                    // read voucher.arriveMoneyString
                    voucherArriveMoney = voucher.getArriveMoneyString();
                    // read voucher.signle
                    voucherSignle = voucher.signle();
                    // read voucher.OutTime
                    voucherOutTime = voucher.OutTime();
                    // read voucher.showVoucherStatus
                    voucherShowVoucherStatus = voucher.showVoucherStatus();
                    // read voucher.minusMoney
                    voucherMinusMoney = voucher.getMinusMoney();
                    // read voucher.showUnlimitedLabel
                    voucherShowUnlimitedLabelTvUnlimitedLabelGetRootViewGetContextGetResourcesGetStringStrUnlimitedTxt = voucher.showUnlimitedLabel();
                    // read voucher.name
                    voucherName = voucher.getName();
                    // read voucher.currentStatus
                    voucherCurrentStatus = voucher.getCurrentStatus();
                }


                // read voucher.currentStatus == 2
                voucherCurrentStatusEquals2 = (voucherCurrentStatus) == (2);
            if((dirtyFlags & 0x5L) != 0) {
                // 2 is the only currentStatus that selects the active look: djq_r_1, djq_l_1, the
                // gradient action background, btn_content_color and an enabled button. Any other
                // value, including the 0 left by a null voucher, selects the _2 drawables, the
                // stroke background and txt_gray1.
                if(voucherCurrentStatusEquals2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read voucher.currentStatus == 2 ? @drawable/djq_r_1 : @drawable/djq_r_2
                androidxAppcompatContentResResourcesVoucherVoucherStatusUnableGetDjq = ((voucherCurrentStatusEquals2) ? ((android.graphics.drawable.Drawable)(androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutStatus.getContext(), R.drawable.djq_r_1))) : ((android.graphics.drawable.Drawable)(androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutStatus.getContext(), R.drawable.djq_r_2))));
                // read voucher.currentStatus == 2 ? @drawable/shape_app_gradient_r4 : @drawable/shape_stroke_gradient180_1
                voucherVoucherStatusAppGradientR4VoucherVoucherStatusStrokeGradient1801 = ((voucherCurrentStatusEquals2) ? ((android.graphics.drawable.Drawable)(androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAction.getContext(), R.drawable.shape_app_gradient_r4))) : ((android.graphics.drawable.Drawable)(androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAction.getContext(), R.drawable.shape_stroke_gradient180_1))));
                // read voucher.currentStatus == 2 ? @color/btn_content_color : @color/txt_gray1
                voucherTvActionAndroidColorBtnContentColorTvActionAndroidColorTxtGray1 = ((voucherCurrentStatusEquals2) ? (ViewDataBinding.getColorFromResource(tvAction, R.color.btn_content_color)) : (ViewDataBinding.getColorFromResource(tvAction, R.color.txt_gray1)));
                // read voucher.currentStatus == 2 ? @drawable/djq_l_1 : @drawable/djq_l_2
                androidxAppcompatContentResResourcesVoucherVoucherStatusUnableGetDjq1 = ((voucherCurrentStatusEquals2) ? ((android.graphics.drawable.Drawable)(androidx.appcompat.content.res.AppCompatResources.getDrawable(voucherLayout.getContext(), R.drawable.djq_l_1))) : ((android.graphics.drawable.Drawable)(androidx.appcompat.content.res.AppCompatResources.getDrawable(voucherLayout.getContext(), R.drawable.djq_l_2))));
        }
        // Listeners are attached only on a full rebind, since they never change; a voucher-only
        // pass (dirtyFlags 0x1) skips this because 0x1 & 0x4 = 0.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.tvAction.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All view writes happen here, after the values are computed, and every one runs even
            // when the voucher is null, so earlier content is replaced.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.voucherLayout, androidxAppcompatContentResResourcesVoucherVoucherStatusUnableGetDjq1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAction, voucherVoucherStatusAppGradientR4VoucherVoucherStatusStrokeGradient1801);
            // The action button accepts taps only when currentStatus equals 2, so a user tap on it
            // cannot reach case 2 for other statuses.
            this.tvAction.setEnabled(voucherCurrentStatusEquals2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, voucherShowVoucherStatus);
            this.tvAction.setTextColor(voucherTvActionAndroidColorBtnContentColorTvActionAndroidColorTxtGray1);
            // Visibility and text size go through the app's own BindingAdapters, fed with the
            // showUnlimitedLabel flag and the raw minusMoney integer respectively.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tvUnlimitedLabel, voucherShowUnlimitedLabelTvUnlimitedLabelGetRootViewGetContextGetResourcesGetStringStrUnlimitedTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinusMoney, voucherMinusMoneyString);
            com.dalsalor.yiyuan.base.BindingAdapters.bindTextSize(this.tvMinusMoney, voucherMinusMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArriveMoney, voucherArriveMoney);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutStatus, androidxAppcompatContentResResourcesVoucherVoucherStatusUnableGetDjq);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusText, voucherSignle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, voucherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, voucherOutTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, voucherLabelDescribe);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // voucher
        com.dalsalor.yiyuan.bean.voucher.VoucherBase voucher = mVoucher;
        // presenter
        LevelCallback presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // voucher != null
        boolean voucherJavaLangObjectNull = false;



        // Reads mPresenter and mVoucher at click time, so a presenter set after the last binding
        // pass is still used; if either is null, the click does nothing.
        switch(sourceId) {
            case 2: {
                // presenter
                presenter = mPresenter;
                // voucher
                voucher = mVoucher;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // voucher != null
                voucherJavaLangObjectNull = (voucher) != (null);

                if ((presenterJavaLangObjectNull) && (voucherJavaLangObjectNull)) {

                    // Source 2, the action button, passes the voucher id to presenter.get.
                    presenter.get(voucher.getId());
                }
                break;
            }
            case 1: {
                // presenter
                presenter = mPresenter;
                // voucher
                voucher = mVoucher;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // voucher != null
                voucherJavaLangObjectNull = (voucher) != (null);

                if ((presenterJavaLangObjectNull) && (voucherJavaLangObjectNull)) {

                    // Source 1, the row root, passes the same id to presenter.onResumed.
                    presenter.onResumed(voucher.getId());
                }
                break;
            }
        }
    }
    /**
     * Shared by the setters, invalidateAll, hasPendingBindings and executeBindings, and always
     * accessed under this object's monitor after construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
