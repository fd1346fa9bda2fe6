/*
 * Binding implementation for the comment image layout that turns three variables (text, layout
 * visibility, image visibility) into dirty bits and applies only the affected views on the next
 * executeBindings. Each setter stores its value, sets its bit, notifies property observers and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock, then tests
 * masks that combine each variable's bit with the full-invalidation bit 0x8. The four alias
 * setters store their own field and forward to setImageVisible or setLayoutVisible, so they reuse
 * the same update path.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.norteria.kapaiougdt00.R;

public class GameInfoCommentImgBindingImpl extends GameInfoCommentImgBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout layoutView;
    @NonNull
    public final android.widget.TextView textView;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the second list is found by id; the root and the views in slots 1 to 4 are filled
        // by mapBindings from the layout's binding tags.
        sViewsWithIds.put(R.id.cardview_iv_list, 5);
    }
    public long mDirtyFlags = -1L;

    public GameInfoCommentImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public GameInfoCommentImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clearing the tags removes the markers that mapBindings used, leaving each view's tag
        // free for other use.
        this.cardView.setTag(null);
        this.recyclerView.setTag(null);
        this.layoutView = (android.widget.LinearLayout) bindings[3];
        this.layoutView.setTag(null);
        this.textView = (android.widget.TextView) bindings[4];
        this.textView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, set beyond the three per-variable bits (text 0x1,
            // layoutVisible 0x2, imageVisible 0x4), so every mask in executeBindings matches it.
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
        // Ids 62, 158 and 118 are the text, layoutVisible and imageVisible variables, matching the
        // ids each setter passes to notifyPropertyChanged. An unknown id returns false, and a null
        // value for either boolean id fails when it is unboxed.
        if (62 == variableId) {
            setText((String) variable);
        }
        else if (158 == variableId) {
            setLayoutVisible((boolean) variable);
        }
        else if (118 == variableId) {
            setImageVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setLayoutVisible(boolean LayoutVisible) {
        this.layoutVisible = LayoutVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setImageVisible(boolean ImageVisible) {
        this.imageVisible = ImageVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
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
            // The flags are copied and reset inside the lock, so a setter that runs during the
            // view updates sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        boolean layoutVisible = this.layoutVisible;
        boolean imageVisible = this.imageVisible;
        // the list is shown whenever the single image is hidden
        boolean imageVisibleJavaLangObjectNull = false;

        // Mask 0xc is imageVisible's bit 0x4 plus the full bit 0x8. For example, after only
        // setImageVisible(false) the flags are 0x4, so this branch runs: the list gets true and
        // the image gets false, while the 0xa and 0x9 branches leave the layout view and the text
        // alone.
        if ((dirtyFlags & 0xcL) != 0) {
            imageVisibleJavaLangObjectNull = !imageVisible;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindViewVisibility(this.recyclerView, imageVisibleJavaLangObjectNull);

            BindingAdapters.bindViewVisibility(this.imageView, imageVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.bindViewVisibility(this.layoutView, layoutVisible);
        }
        // Mask 0x9 is text's bit 0x1 plus the full bit, so the text is rewritten only after
        // setText or invalidateAll.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public void setSingleImage(@Nullable boolean SingleImage) {
        this.mSingleImage = SingleImage;
        // Forwarding sets bit 0x4 and requests a rebind. setIsSingleImage drives the same view, so
        // whichever of the two is called last decides the image visibility.
        setImageVisible(SingleImage);
    }

    @Override
    public void setShowMore(@Nullable boolean ShowMore) {
        this.mShowMore = ShowMore;
        // Forwarding sets bit 0x2. setIsMoreThanThree drives the same layout view, so the later
        // call decides its visibility.
        setLayoutVisible(ShowMore);
    }




    @Override
    public void setIsSingleImage(@Nullable boolean IsSingleImage) {
        this.mIsSingleImage = IsSingleImage;
        setImageVisible(IsSingleImage);
    }

    @Override
    public void setIsMoreThanThree(@Nullable boolean IsMoreThanThree) {
        this.mIsMoreThanThree = IsMoreThanThree;
        setLayoutVisible(IsMoreThanThree);
    }
}
