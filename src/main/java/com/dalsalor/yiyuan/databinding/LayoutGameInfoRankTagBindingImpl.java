/*
 * Implements the rank tag binding, in which one variable, tagBean, feeds the name text and every
 * other view is only mapped. setTagBean stores the bean, sets flag 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and, if bit 0x1 or the
 * full-rebind bit 0x2 is set, copies the bean's name into nameText. Nothing observable is
 * registered, so later edits to the bean's own fields show only after setTagBean or invalidateAll
 * is called again.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class LayoutGameInfoRankTagBindingImpl extends LayoutGameInfoRankTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id land in slots 2 to 4. Slot 1 (nameText) is found through its binding
        // tag and slot 0 is the root card, which gives the five slots passed to mapBindings.
        sViewsWithIds.put(R.id.iv_rank_tag_root, 2);
        sViewsWithIds.put(R.id.rv_rank_img, 3);
        sViewsWithIds.put(R.id.iv_goto, 4);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView rootCard;

    public LayoutGameInfoRankTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutGameInfoRankTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. It replaces the flags rather than ORing into them,
                // which is enough because executeBindings masks both bits with 0x3.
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
        // 23 is the id this binding ties to tagBean. Any other id returns false so the caller
        // knows it was not handled.
        if (23 == variableId) {
            setTagBean((com.dalsalor.yiyuan.bean.game.GameInfoTagBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagBean(@Nullable com.dalsalor.yiyuan.bean.game.GameInfoTagBean TagBean) {
        this.mTagBean = TagBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the binding itself under the same id before scheduling the rebind.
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
        // The bean is read after the flags are cleared. A setTagBean call arriving during this
        // pass therefore sets 0x1 again and requests one more pass.
        com.dalsalor.yiyuan.bean.game.GameInfoTagBean tagBean = mTagBean;
        java.lang.String tagBeanName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean, tagBeanName stays null and nameText is set to null. Example:
                // after setTagBean(bean) the flags are 0x1, and 0x1 & 0x3 = 0x1, so the name is
                // read and applied.
                if (tagBean != null) {
                    // read tagBean.name
                    tagBeanName = tagBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, tagBeanName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tagBean
        flag 1 (0x2L): null
    flag mapping end*/
}
