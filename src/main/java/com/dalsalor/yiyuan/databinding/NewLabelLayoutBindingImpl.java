/*
 * Binds a GameTagListBean onto the label views. The setter stores the bean, marks it dirty and
 * asks for a rebind; executeBindings later copies the bean's name, content colour and background
 * tint into the text and background views. The setters and executeBindings share mDirtyFlags under
 * the object's monitor. Bit 0x1 marks a new bean and 0x2 a full invalidation, and either one
 * triggers the same copy.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class NewLabelLayoutBindingImpl extends NewLabelLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is looked up by view id; it lands in slot 3 of the four-slot bindings
        // array.
        sViewsWithIds.put(R.id.new_label_iv, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewLabelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array from the inflated tree, and the other constructor
        // casts each slot: 0 root, 1 background, 2 text, 3 icon. The layout must keep a view of
        // the matching type in each slot or the casts throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NewLabelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root, text and background have their tags cleared; the icon, reached through
        // sViewsWithIds, is left as is.
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.vLabelBg.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // Starts with a full invalidation, so the first executeBindings pass writes the views even
        // before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing earlier bits, since 0x2 alone already makes
                // executeBindings rewrite everything it binds.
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
        // Only id 23 is handled, going to setGameTag through an unchecked cast; a value of another
        // type throws ClassCastException. Any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (23 == variableId) {
            setGameTag((com.dalsalor.yiyuan.bean.main.GameTagListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameTag(@Nullable com.dalsalor.yiyuan.bean.main.GameTagListBean GameTag) {
        this.mGameTag = GameTag;
        synchronized(this) {
            // The lock keeps this OR from racing the read-and-clear in executeBindings.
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
            // Taking and clearing the flags in one locked step means a setter running during this
            // pass sets fresh bits and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int gameTagContentColor = 0;
        android.content.res.ColorStateList gameTagBgBackGround = null;
        com.dalsalor.yiyuan.bean.main.GameTagListBean gameTag = mGameTag;
        java.lang.String gameTagName = null;

        // Mask 0x3 matches a new bean (0x1) or invalidateAll (0x2); right after construction the
        // flags are 0x2, so the first pass enters here.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the name stays null, the colour 0 and the tint null. The text
                // is then cleared, the text colour becomes fully transparent (ARGB 0) and the
                // background tint is removed.
                if (gameTag != null) {
                    // read gameTag.contentColor
                    gameTagContentColor = gameTag.getContentColor();
                    // read gameTag.name
                    gameTagName = gameTag.getName();
                    // read gameTag.bgBackGround
                    gameTagBgBackGround = gameTag.getBgBackGround();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, gameTagName);
            this.labelText.setTextColor(gameTagContentColor);
            // setBackgroundTintList exists only from API 21, so older devices keep the background
            // untinted.
            if (getBuildSdkInt() >= 21) {
                this.vLabelBg.setBackgroundTintList(gameTagBgBackGround);
            }
        }
    }
    // dirty flags: 0x1 gameTag, 0x2 invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setTag(@Nullable com.dalsalor.yiyuan.bean.main.GameTagListBean Tag) {
        // Stores the bean as mTag and then routes it through setGameTag, so one call updates both
        // fields and schedules the rebind.
        this.mTag = Tag;
        setGameTag(Tag);
    }
}
