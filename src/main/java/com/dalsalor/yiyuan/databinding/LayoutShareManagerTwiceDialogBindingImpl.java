/*
 * Binds a dialog layout's views to one MangerTwiceBean. The bean's first, second and third titles,
 * its cancel text and its confirm text go into five TextViews, and each title view's visibility
 * follows whether that title has text. setTwiceBean and invalidateAll each raise a bit in
 * mDirtyFlags and ask for a rebind. The data binding framework later calls executeBindings, which
 * takes and clears the flags under the object's lock, then reads the bean and writes the views.
 * The bean is read only inside executeBindings, so several setter calls before one pass lead to a
 * single write of the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class LayoutShareManagerTwiceDialogBindingImpl extends LayoutShareManagerTwiceDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the reason list has an id without a bound expression. It is put in slot 6 of the
        // seven-slot array that mapBindings fills, and the other views take slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_reason, 6);
    }
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView thirdTitleView;

    public LayoutShareManagerTwiceDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the slot count and must exceed the highest index used below, which is 6.
        // mapBindings walks the view tree under root and returns the views by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutShareManagerTwiceDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange tracking
        // none.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Each setTag(null) clears the layout tag that mapBindings used to place the view in its
        // slot.
        this.cardView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.thirdTitleView = (android.widget.TextView) bindings[3];
        this.thirdTitleView.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        // setRootTag stores this binding on the root, so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // Marks everything dirty so the first frame shows bean text even if setTwiceBean is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than OR-ing it, which drops a pending 0x1. That costs
                // nothing, because executeBindings treats both bits alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until the first executeBindings, because the
            // constructor's invalidateAll leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the only variable id accepted, and any other id returns false. A value of another
        // type passed with id 24 fails the cast.
        if (24 == variableId) {
            setTwiceBean((com.dalsalor.yiyuan.bean.share.MangerTwiceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTwiceBean(@Nullable com.dalsalor.yiyuan.bean.share.MangerTwiceBean Bean) {
        // A null bean is allowed. executeBindings then writes null text to all five views and
        // passes false to every visibility call.
        this.mTwiceBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Registered property callbacks see id 24 change. requestRebind schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setTwiceBean that races with this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanSecondTitle = null;
        java.lang.String bindingNameBeanFirstTitle = null;
        com.dalsalor.yiyuan.bean.share.MangerTwiceBean bean = this.mTwiceBean;
        boolean bindingNameBeanFirstTitleNull = false;
        java.lang.String beanThirdTitle = null;
        boolean bindingNameBeanSecondTitleNull = false;
        boolean bindingNameBeanThirdTitleNull = false;
        java.lang.String beanCancelString = null;
        java.lang.String beanConfirmString = null;

        // The 0x3 mask matches both a bean change and a full rebind, since the two need the same
        // work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all five strings stay null, so each TextUtils.isEmpty gives
                // true and each visibility flag ends false.
                if (bean != null) {
                    // read bean.secondTitle
                    beanSecondTitle = bean.getSecondTitle();
                    // read bean.firstTitle
                    bindingNameBeanFirstTitle = bean.getFirstTitle();
                    // read bean.thirdTitle
                    beanThirdTitle = bean.getThirdTitle();
                    // read bean.cancelString
                    beanCancelString = bean.getCancelString();
                    // read bean.confirmString
                    beanConfirmString = bean.getConfirmString();
                }


                // read TextUtils.isEmpty(bean.secondTitle)
                bindingNameBeanSecondTitleNull = android.text.TextUtils.isEmpty(beanSecondTitle);
                // read TextUtils.isEmpty(bean.firstTitle)
                bindingNameBeanFirstTitleNull = android.text.TextUtils.isEmpty(bindingNameBeanFirstTitle);
                // read TextUtils.isEmpty(bean.thirdTitle)
                bindingNameBeanThirdTitleNull = android.text.TextUtils.isEmpty(beanThirdTitle);


                // read !TextUtils.isEmpty(bean.secondTitle)
                bindingNameBeanSecondTitleNull = !bindingNameBeanSecondTitleNull;
                // read !TextUtils.isEmpty(bean.firstTitle)
                bindingNameBeanFirstTitleNull = !bindingNameBeanFirstTitleNull;
                // read !TextUtils.isEmpty(bean.thirdTitle)
                bindingNameBeanThirdTitleNull = !bindingNameBeanThirdTitleNull;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tv1 gets the cancel text, tv2 the confirm text and tv3 the second title. Only the
            // three title views have their visibility bound, so tv1 and tv2 keep whatever
            // visibility the layout gives them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, bindingNameBeanFirstTitle);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.titleView, bindingNameBeanFirstTitleNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTitleView, beanThirdTitle);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.thirdTitleView, bindingNameBeanThirdTitleNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, beanCancelString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, beanConfirmString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, beanSecondTitle);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tv3, bindingNameBeanSecondTitleNull);
        }
    }
    // dirty flags: 0x1 = bean changed, 0x2 = full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
