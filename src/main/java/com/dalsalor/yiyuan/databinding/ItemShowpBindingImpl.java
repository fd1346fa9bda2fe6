/*
 * Fills a showp search-result row from a SearchBean and turns a tap on the row into a game click.
 * Setters store a variable, set its dirty bit and request a rebind, and executeBindings takes the
 * bits under the lock and updates only the groups they cover. The bits are 0x2 for the click
 * callback, 0x4 for the search bean and 0x8 for a full rebind. The click path reads mSearchBean
 * and mClickCallback only at tap time, through one IndexedClickListener built in the constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.IndexedClickListener;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

import handler.GameClickHandler;

public class ItemShowpBindingImpl extends ItemShowpBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The number text and its icon carry no binding tag, so they are found by id and stored in
     * slots 7 and 8 of the mapped array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.num, 7);
        sViewsWithIds.put(R.id.num_iv, 8);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback1;


    public ItemShowpBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Nine slots: 0 to 6 come from binding tags, and 7 and 8 come from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemShowpBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (ImageView) bindings[8]
                , (View) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );
        this.icon.setTag(null);
        this.hotIcon.setTag(null);
        // The root constraint layout is held in this class because the base class has no field for
        // it; it receives the row click listener.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.secondTagContainer.setTag(null);
        this.firstTagText.setTag(null);
        this.secondTagText.setTag(null);
        setRootTag(root);
        // Created once, with this binding as the callback and source id 1, so the row needs no new
        // listener when the data changes.
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x8, which is the only bit that attaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Three ids are recognised. Any other returns false without changing state.
        if (93 == variableId) {
            setHotFlag((java.lang.Boolean) variable);
        } else if (98 == variableId) {
            setClickCallback((GameClickHandler) variable);
        } else if (23 == variableId) {
            setSearchBean((SearchBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHotFlag(@Nullable java.lang.Boolean HotFlag) {
        this.mHotFlag = HotFlag;
    }

    @Override
    public void setClickCallback(@Nullable GameClickHandler ClickCallback) {
        // No view displays the callback, so bit 0x2 matches no mask in executeBindings. A new
        // callback takes effect when the next click reads the field.
        this.mClickCallback = ClickCallback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setSearchBean(@Nullable SearchBean SearchBean) {
        this.mSearchBean = SearchBean;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        // The bits are copied and cleared under the lock, so bits set by a setter during this pass
        // cause another rebind rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchBeanSecondTag = null;
        java.lang.String searchBeanFirstTag = null;
        java.lang.String searchBeanGameIcon = null;
        SearchBean searchBean = mSearchBean;
        boolean searchBeanShowHotIcon = false;
        java.lang.String searchBeanGameNamePrefix = null;
        boolean searchBeanSecondTagNotEmpty = false;

        // Mask 0xc covers a new search bean or a full rebind. Example: setSearchBean alone gives
        // 0x4, and 0x4 & 0xc is nonzero, so text, icon and visibility are refreshed. Meanwhile 0x4
        // & 0x8 is zero, so the listener is not set again.
        if ((dirtyFlags & 0xcL) != 0) {


            if (searchBean != null) {
                // read searchBean.secondTag
                searchBeanSecondTag = searchBean.getSecondTag();
                // read searchBean.gameNamePrefix
                searchBeanGameNamePrefix = searchBean.getGameNamePrefix();
                // read searchBean.firstTag
                searchBeanFirstTag = searchBean.getFirstTag();
                // read searchBean.showHotIcon()
                searchBeanShowHotIcon = searchBean.showHotIcon();
                // read searchBean.gameIcon
                searchBeanGameIcon = searchBean.getGameIcon();
            }

            // read !TextUtils.isEmpty(searchBean.secondTag)
            searchBeanSecondTagNotEmpty = !TextUtils.isEmpty(searchBeanSecondTag);
        }
        // TextUtils.isEmpty is true for null and for an empty string, so the second tag container
        // gets true only for a non-empty second tag. A null bean passes false both for it and for
        // the hot icon.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.icon, searchBeanGameIcon, null);
            BindingAdapters.bindViewVisibility(this.hotIcon, searchBeanShowHotIcon);
            TextViewBindingAdapter.setText(this.nameText, searchBeanGameNamePrefix);
            BindingAdapters.bindViewVisibility(this.secondTagContainer, searchBeanSecondTagNotEmpty);
            TextViewBindingAdapter.setText(this.firstTagText, searchBeanFirstTag);
            TextViewBindingAdapter.setText(this.secondTagText, searchBeanSecondTag);
        }

         // Only a full rebind attaches the listener. Because the listener object never changes,
         // later data updates can skip this step.
         if((dirtyFlags & 0x8L) != 0) {
                this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SearchBean searchBean = mSearchBean;
        // Both fields are copied to locals so that the null checks and the call use the same
        // references even if a setter runs meanwhile.
        GameClickHandler clickCallback = mClickCallback;
        // clickCallback != null
        boolean clickCallbackJavaLangObjectNull = (clickCallback) != (null);
        // searchBean != null
        boolean searchBeanJavaLangObjectNull = (searchBean) != (null);
        // A tap made before both the callback and the bean are set is ignored, and the source id
        // is not examined.
        if ((clickCallbackJavaLangObjectNull) && (searchBeanJavaLangObjectNull)) {


            clickCallback.onGameClick(searchBean.getGameId());
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
