/*
 * Binds one gift row. setGift and setAdapter each store a value, raise a bit in mDirtyFlags and
 * ask for a rebind. executeBindings then turns the gift's fields into the row's text, color,
 * enabled state and visibility inputs. The gift is also registered as observed field 0, so its own
 * change notices come back through onFieldChange and raise the same bit. The adapter never reaches
 * a view: it is read only when a click arrives, and the row or the title view then calls the
 * adapter's detail or receive handler with the current gift. Every read or write of mDirtyFlags in
 * this class runs under synchronized(this).
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

import app.listener.IndexedClickListener;

public class ItemGiftBindingImpl extends ItemGiftBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the ll_name view to slot 8 of the bindings array, which the second constructor
        // passes to the base class as its LinearLayout.
        sViewsWithIds.put(R.id.ll_name, 8);
    }
    // views
    @NonNull
    public final android.widget.Space mboundView2;
    @NonNull
    public final android.widget.Space mboundView3;
    @NonNull
    public final android.view.View mboundView7;
    @Nullable
    public final android.view.View.OnClickListener mCallback30;
    @Nullable
    public final android.view.View.OnClickListener mCallback31;


    public ItemGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, slots 0 to 8, which matches the highest index
        // the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the gift, which setGift registers at
        // slot 0. Slots 2, 3 and 7 have no field in the base class, so they are kept on this
        // subclass.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.mboundView2 = (android.widget.Space) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Space) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.nameView.setTag(null);
        this.contentView.setTag(null);
        this.statusView.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback30 = new IndexedClickListener(this, 2);
        mCallback31 = new IndexedClickListener(this, 1);
        // Runs last, after every view and listener has been assigned, so the first rebind finds
        // them all in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, yet the first bind still refreshes everything. Each
                // gift check masks with 0x5, and 0x4 & 0x5 = 0x4, which is non-zero; the 0x4 check
                // also attaches the click listeners. Plain assignment replaces any bits that were
                // set earlier.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 215 is the gift variable id and 18 the adapter id, the same ids the setters pass to
        // notifyPropertyChanged. A value of the wrong type throws ClassCastException. Any other id
        // changes nothing and returns false.
        if (215 == variableId) {
            setGift((com.dalsalor.yiyuan.bean.gift.GiftEntity) variable);
        }
        else if (18 == variableId) {
            setAdapter((com.dalsalor.yiyuan.main.gift.adapter.GiftItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable com.dalsalor.yiyuan.bean.gift.GiftEntity Gift) {
        // Moves the gift into observed slot 0 and drops the listener on any earlier gift, so later
        // field changes of this gift reach onFieldChange.
        updateRegistration(0, Gift);
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.dalsalor.yiyuan.main.gift.adapter.GiftItemAdapter Adapter) {
        // The adapter is not registered for observation, and no branch of executeBindings tests
        // 0x2; its value matters only when a click arrives.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the gift, is observed. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGift((com.dalsalor.yiyuan.bean.gift.GiftEntity) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGift(com.dalsalor.yiyuan.bean.gift.GiftEntity Gift, int fieldId) {
        // field id 0 stands for any change of the observed gift
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change affects the bindings. Any other
            // field id returns false and leaves the flags alone.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock. A setter that runs during this pass
            // then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxGiftStatus = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxGiftCanGet = false;
        java.lang.String textViewTextAndroidRStringBtnReceiveGiftTextViewTextViewCharSequence = null;
        java.lang.String giftTypeString = null;
        int gftCheckPresenterKtCanGetBeansTxt43TxtWhite = 0;
        java.lang.String giftContent = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxGiftShowDivider = false;
        com.dalsalor.yiyuan.bean.gift.GiftEntity gift = mGift;
        boolean androidxDatabindingViewDataBindingSafeUnboxGiftIsShowTop = false;
        java.lang.String giftName = null;
        boolean viewVisibilityBindingsAdapterBindViewVisibilityGiftIsShowTopGiftIsShowTopMboundView6AndroidxDatabindingViewDataBindingSafeUnboxGiftIsShowTop = false;
        boolean viewVisibilityBindingsAdapterBindViewVisibilityGiftIsShowTopGiftIsShowTop = false;
        boolean viewVisibilityBindingsAdapterBindViewVisibilityGiftIsShowDividerGiftIsShowDivider = false;

        // Mask 0x5 covers a new gift (0x1) or a full invalidation (0x4). At the end of this block
        // the canGet local is reused: after it has chosen the label and the color, it is replaced
        // by status != 0, and that is the value setEnabled receives. Example: canGet() true with
        // status 0 gives the first label in white on a disabled title view.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null gift every local keeps its default: canGet and showTop are false,
                // status is 0 and the strings are null.
                if (gift != null) {
                    // read gift.showTop
                    androidxDatabindingViewDataBindingSafeUnboxGiftIsShowTop = gift.isShowTop();
                    // read gift.status
                    androidxDatabindingViewDataBindingSafeUnboxGiftStatus = gift.getStatus();
                    // read gift.canGet()
                    androidxDatabindingViewDataBindingSafeUnboxGiftCanGet = gift.canGet();
                    // read gift.content
                    giftContent = gift.getContent();
                    // read gift.showDivider
                    androidxDatabindingViewDataBindingSafeUnboxGiftShowDivider = gift.isShowDivider();
                    // read gift.name
                    giftName = gift.getName();
                    // read gift.giftTypeString
                    giftTypeString = gift.getGiftTypeString();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxGiftCanGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read !gift.showTop
                viewVisibilityBindingsAdapterBindViewVisibilityGiftIsShowTopGiftIsShowTopMboundView6AndroidxDatabindingViewDataBindingSafeUnboxGiftIsShowTop = !androidxDatabindingViewDataBindingSafeUnboxGiftIsShowTop;
                // read gift.showTop
                viewVisibilityBindingsAdapterBindViewVisibilityGiftIsShowTopGiftIsShowTop = androidxDatabindingViewDataBindingSafeUnboxGiftIsShowTop;
                // read gift.showDivider
                viewVisibilityBindingsAdapterBindViewVisibilityGiftIsShowDividerGiftIsShowDivider = androidxDatabindingViewDataBindingSafeUnboxGiftShowDivider;


                // button text depends on gift.canGet()
                if(androidxDatabindingViewDataBindingSafeUnboxGiftCanGet) {
                    textViewTextAndroidRStringBtnReceiveGiftTextViewTextViewCharSequence = "\u9886\u53d6";
                }
                else {
                    textViewTextAndroidRStringBtnReceiveGiftTextViewTextViewCharSequence = "\u5df2\u9886";
                }
                // read gift.canGet() ? @color/white : @color/txt_gray1
                gftCheckPresenterKtCanGetBeansTxt43TxtWhite = androidxDatabindingViewDataBindingSafeUnboxGiftCanGet
                    ? getColorFromResource(titleView, R.color.white)
                    : getColorFromResource(titleView, R.color.txt_gray1);
                // read gift.status != 0, used for the enabled state of the button
                androidxDatabindingViewDataBindingSafeUnboxGiftCanGet = androidxDatabindingViewDataBindingSafeUnboxGiftStatus != 0;
        }

        // Listeners are attached only on invalidation (0x4). They read mGift and mAdapter at click
        // time, so later gift or adapter changes need no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback30);
            this.titleView.setOnClickListener(mCallback31);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Null gift trace: the title view gets the second label, the txt_gray1 color and is
            // disabled. mboundView2 and statusView get false, mboundView3 gets true, and every
            // text is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textViewTextAndroidRStringBtnReceiveGiftTextViewTextViewCharSequence);
            this.titleView.setTextColor(gftCheckPresenterKtCanGetBeansTxt43TxtWhite);
            this.titleView.setEnabled(androidxDatabindingViewDataBindingSafeUnboxGiftCanGet);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView2, viewVisibilityBindingsAdapterBindViewVisibilityGiftIsShowTopGiftIsShowTop);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView3, viewVisibilityBindingsAdapterBindViewVisibilityGiftIsShowTopGiftIsShowTopMboundView6AndroidxDatabindingViewDataBindingSafeUnboxGiftIsShowTop);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView7, viewVisibilityBindingsAdapterBindViewVisibilityGiftIsShowDividerGiftIsShowDivider);
            // This text comes from getContent(), and the next line's from getName().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, giftContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, giftName);
            // statusView shares mboundView2's input, showTop, while mboundView3 takes its
            // negation. So one of the two spaces always gets true and the other false.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.statusView, viewVisibilityBindingsAdapterBindViewVisibilityGiftIsShowTopGiftIsShowTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, giftTypeString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // gift
        com.dalsalor.yiyuan.bean.gift.GiftEntity gift1 = mGift;
        // adapter
        com.dalsalor.yiyuan.main.gift.adapter.GiftItemAdapter adapter1 = mAdapter;



        // Both cases pass the gift as read on entry, which may be null. A null adapter makes the
        // click do nothing, and any other sourceId is ignored.
        switch(sourceId) {
            case 1: {
                // adapter != null
                adapterJavaLangObjectNull = (adapter1) != (null);
                if (adapterJavaLangObjectNull) {

                    adapter1.onReceiveClick(gift1);
                }
                break;
            }
            case 2: {
                // adapter != null
                adapterJavaLangObjectNull = (adapter1) != (null);
                if (adapterJavaLangObjectNull) {

                    adapter1.onDetailClick(gift1);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
        flag 3 (0x8L): gift.canGet() is false
        flag 4 (0x10L): gift.canGet() is true
        flag 5 (0x20L): gift.canGet() is false
        flag 6 (0x40L): gift.canGet() is true
    flag mapping end*/
}
