/*
 * Fills the tag card's name text from a GameInfoTagBean, using bit 0x1 for a changed gameTag and
 * 0x2 for a full rebind. mapBindings fills four slots: the root CardView at 0 and the name text at
 * 1. The LinearLayout and image, found by ids ll_normal_tag_root and iv_goto, go to slots 2 and 3.
 * Only the name text is bound; the icon and row are handed to the superclass untouched.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.game.GameInfoTagBean;
import com.norteria.kapaiougdt00.R;

public class LayoutGameInfoNormalTagBindingImpl extends LayoutGameInfoNormalTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by id. The root and tagName are found by their tags, which is
        // why only those two get setTag(null) in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_normal_tag_root, 2);
        sViewsWithIds.put(R.id.iv_goto, 3);
    }
    @NonNull
    public final androidx.cardview.widget.CardView rootCard;
    public LayoutGameInfoNormalTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutGameInfoNormalTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.tagName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 23 is the id mapped to setGameTag and reported through notifyPropertyChanged; any other
        // id returns false.
        if (23 == variableId) {
            setGameTag((GameInfoTagBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameTag(@Nullable GameInfoTagBean GameTag) {
        this.mGameTag = GameTag;
        synchronized(this) {
            // Set under the lock executeBindings uses to snapshot and clear, so a tag set after
            // that snapshot is picked up on the next pass.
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
        com.dalsalor.yiyuan.bean.game.GameInfoTagBean gameTag = mGameTag;
        java.lang.String gameTagName = null;

        // For example, setGameTag(null) sets 0x1, and 0x1 & 0x3 is nonzero. Because gameTag is
        // null, gameTagName stays null and the name view is given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (gameTag != null) {
                    // read gameTag.name
                    gameTagName = gameTag.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagName, gameTagName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
