/*
 * Binds a GameTagListBean to a tag label. setGameTag, or setTag which forwards to it, stores the
 * bean, sets dirty bit 0, notifies listeners and requests a rebind. executeBindings then writes
 * the tag's name and text colour to the name view and tints the background view. Bit 1, set by
 * invalidateAll, forces the same pass without a new bean. The flags live in one long guarded by
 * the object lock and are cleared at the start of each pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.main.GameTagListBean;

public class ItemLabelNormalBindingImpl extends ItemLabelNormalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemLabelNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, background 1 and name 2. All come from the layout's binding tags
        // because no ID map is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemLabelNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.vBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 falls inside the 0x3 mask, so the next pass rewrites all views.
            mDirtyFlags = 0x2L;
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
        // 23 is the ID setGameTag passes to notifyPropertyChanged. Any other ID returns false and
        // changes nothing.
        if (23 == variableId) {
            setGameTag((GameTagListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameTag(@Nullable GameTagListBean GameTag) {
        this.mGameTag = GameTag;
        synchronized (this) {
            // ORing keeps any pending full-refresh bit.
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
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during the pass is
            // picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameTagListBean gameTag = mGameTag;
        int colorForRes = 0;
        java.lang.String gameTagName = null;
        ColorStateList gameTagBgBackGround = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null tag, the name and tint list stay null and the colour stays 0.
            if (gameTag != null) {
                // read gameTag.contentColor
                colorForRes = gameTag.getContentColor();
                // read gameTag.name
                gameTagName = gameTag.getName();
                // read gameTag.bgBackGround
                gameTagBgBackGround = gameTag.getBgBackGround();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, gameTagName);
            // The int is passed as an ARGB colour, not a resource ID. A null tag gives 0, which is
            // fully transparent text.
            this.tvName.setTextColor(colorForRes);
            // setBackgroundTintList exists only from API 21, so older builds skip the tint. On
            // newer builds a null list clears any tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.vBackground.setBackgroundTintList(gameTagBgBackGround);
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameTag
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setTag(@Nullable com.dalsalor.yiyuan.bean.main.GameTagListBean Tag) {
        // The tag is stored first and then routed through setGameTag, so both fields hold the same
        // bean and one rebind is requested.
        this.mTag = Tag;
        setGameTag(Tag);
    }
}
