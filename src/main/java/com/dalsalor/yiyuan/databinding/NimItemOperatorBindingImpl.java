/*
 * Concrete quick-operation binding. setQuickBean stores a NimQuickBean and marks it dirty.
 * executeBindings later loads the bean's image URL into imageView and its title into titleText,
 * and switches two containers on the result of the bean's wikiVisibility for its link type. The
 * FrameLayout root at slot 0 is iconFrame, the ConstraintLayout at slot 1 is mboundView0 and the
 * LinearLayout at slot 4 is mboundView4.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class NimItemOperatorBindingImpl extends NimItemOperatorBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only quickIconView, at slot 5, is located by id; slots 0 to 4 are filled for the
        // constructor, giving 6 slots.
        sViewsWithIds.put(R.id.chat_nim_quick_iv, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown by the same test that hides mboundView0.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView4;

    public NimItemOperatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NimItemOperatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.iconFrame.setTag(null);
        this.imageView.setTag(null);
        // mboundView0 holds slot 1, not the root; slot 0 is the FrameLayout exposed as iconFrame.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit. setQuickBean sets 0x1, and executeBindings tests
                // both bits through mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Id 23 is the only variable this binding accepts; any other id returns false.
        if (23 == variableId) {
            setQuickBean((com.dalsalor.yiyuan.bean.chart.NimQuickBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuickBean(@Nullable com.dalsalor.yiyuan.bean.chart.NimQuickBean QuickBean) {
        // Stores the bean, then marks bit 0x1 under the lock and requests a rebind; the views
        // change only when executeBindings runs.
        this.mQuickBean = QuickBean;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String quickBeanTitle = null;
        com.dalsalor.yiyuan.bean.chart.NimQuickBean quickBean = mQuickBean;
        java.lang.String quickBeanImages = null;
        int quickBeanLinkType = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxQuickBeanWikiVisibilityQuickBeanLinkType = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxQuickBeanWikiVisibilityQuickBeanLinkTypeViewGONEViewVISIBLE = false;

        if ((dirtyFlags & 0x3L) != 0) {






                // For a null bean, linkType stays 0, the title and image stay null, and
                // wikiVisibility is not called.
                if (quickBean != null) {
                    // read quickBean.title
                    quickBeanTitle = quickBean.getTitle();
                    // read quickBean.images
                    quickBeanImages = quickBean.getImages();
                    // read quickBean.linkType
                    quickBeanLinkType = quickBean.getLinkType();
                }


                // read quickBean.wikiVisibility(quickBean.linkType)
                androidxDatabindingViewDataBindingSafeUnboxQuickBeanWikiVisibilityQuickBeanLinkType = ((quickBean) != null) ? (quickBean.wikiVisibility(quickBeanLinkType)) : (false);


            // Example: if wikiVisibility returns true, mboundView4 gets true and mboundView0 gets
            // false. With a null bean the result is false, so mboundView0 gets true and
            // mboundView4 gets false. The two containers always receive opposite values.
            androidxDatabindingViewDataBindingSafeUnboxQuickBeanWikiVisibilityQuickBeanLinkTypeViewGONEViewVISIBLE = !androidxDatabindingViewDataBindingSafeUnboxQuickBeanWikiVisibilityQuickBeanLinkType;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL and a null placeholder are passed on as they are, a null URL included; the
            // adapter decides what a null URL shows.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.imageView, quickBeanImages, null);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxQuickBeanWikiVisibilityQuickBeanLinkTypeViewGONEViewVISIBLE);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxQuickBeanWikiVisibilityQuickBeanLinkType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, quickBeanTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quickBean
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
