/*
 * Binds a home-express card by finding its four public views by id and keeping the root
 * LinearLayout privately. setData, or setVariable with BR.data, stores the bean, sets a dirty bit,
 * notifies BR.data and requests a rebind. executeBindings reads the bean once and writes its title
 * and picture URL when the data bit or the full-rebind bit is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class ItemHomeExpressBindingImpl extends ItemHomeExpressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 4. The superclass constructor reads those same slot numbers, so
        // both sides must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.click_area, 1);
        sViewsWithIds.put(R.id.view_centre, 2);
        sViewsWithIds.put(R.id.iv_pic, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHomeExpressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four id-mapped views after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHomeExpressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root comes from slot 0 and its binding tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and replaces the all-ones starting value.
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
        // Only BR.data is accepted; any other id returns false without changing the card.
        if (com.dalsalor.yiyuan.BR.data == variableId) {
            setData((com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardSubjectListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardSubjectListBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on BR.data hear of the new bean before the rebind runs.
        notifyPropertyChanged(com.dalsalor.yiyuan.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mData once, so both views in this pass use the same bean even if setData runs
        // again during it.
        com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardSubjectListBean data = mData;

        // Either bit in 0x3 triggers the update. With flags at 0x1 from setData alone, 0x1 & 0x3 =
        // 1, so the title and picture are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, data != null ? data.getTitle() : null);
            // A null bean clears the title and passes a null URL with no placeholder.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.ivPic, data != null ? data.getPic() : null, null);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
