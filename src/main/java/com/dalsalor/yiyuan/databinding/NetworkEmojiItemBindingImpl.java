/*
 * Binds one boolean, selected, to the background of the untagged view in an emoji item layout.
 * Callers set the value through setSelected or setVariable, which mark a dirty bit and request a
 * rebind. executeBindings later reads and clears the bits under the object lock and paints the
 * view with one of two color resources. Bit 0x1 means the variable changed and bit 0x2 means
 * everything was invalidated, and either one repaints.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norteria.kapaiougdt00.R;

public class NetworkEmojiItemBindingImpl extends NetworkEmojiItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout's id-bearing views to their slots in the bindings array. Slots 0 and 1
        // are the root and the bound view, which mapBindings finds by binding tag instead, giving
        // six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_network_emoji, 2);
        sViewsWithIds.put(R.id.tv_network_emoji_add, 3);
        sViewsWithIds.put(R.id.network_emoji_margin, 4);
        sViewsWithIds.put(R.id.add_button, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;

    public NetworkEmojiItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NetworkEmojiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag mapBindings used to locate this view, so the view carries no
        // leftover binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the background is set even if setSelected is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped; 0x2 alone still
                // passes the 0x3 test in executeBindings.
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
        // Only variable id 133 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (133 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Highlighted) {
        this.selected = Highlighted;
        synchronized(this) {
            // Marks the variable dirty under the same lock executeBindings uses to take and reset
            // the flags, so a change that races a bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step; any bit set after this point triggers
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean highlighted = this.selected;
        int highlightedMboundView1Int0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read highlighted
            final boolean highlighted0 = highlighted;



            if((dirtyFlags & 0x3L) != 0) {
                if(highlighted0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // semi-transparent white when highlighted, transparent otherwise
                highlightedMboundView1Int0 = ((highlighted0) ? (getColorFromResource(mboundView1, R.color.color_80FFFFFF)) : (getColorFromResource(mboundView1, R.color.transparent)));
        }
        // Example: after setSelected(true) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // view gets a ColorDrawable of color_80FFFFFF; after setSelected(false) it gets the
        // transparent color instead.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(highlightedMboundView1Int0));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
