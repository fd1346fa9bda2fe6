/*
 * Drives the item_game_community_content layout: two TextViews show a CommunityComment's title and
 * space-stripped comment, a plain View is shown or hidden by the separator flag, and an included
 * picture binding is kept in step. Setters and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings clears the bits under the lock, applies only the views whose bits are
 * set, and always finishes by running the included layout's pending bindings. Changes reported by
 * the included binding come back through onFieldChange.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;
import com.dalsalor.yiyuan.BR;

public class ItemGameCommunityContentBindingImpl extends ItemGameCommunityContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root (index 0) includes game_info_comment_img at bindings slot 1, which mapBindings
        // turns into a GameInfoCommentImgBinding instead of a plain view.
        sIncludes.setIncludes(0, new String[] {"game_info_comment_img"}, new int[] {1}, new int[] {R.layout.game_info_comment_img});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final android.widget.TextView mboundView2;

    @NonNull
    private final android.widget.TextView mboundView3;

    @NonNull
    private final android.view.View mboundView4;

    public ItemGameCommunityContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the included binding, two TextViews and the separator view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemGameCommunityContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: slot 0 is the included binding, matched by case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (GameInfoCommentImgBinding) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        // Registers the included binding as a child, so its changes reach
        // onChangeIncludeArticlePic.
        setContainedBinding(this.includeArticlePic);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit map: 0x1 included binding changed, 0x2 comment, 0x4 separator flag, 0x8
            // invalidate all.
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh also redraws the picture block.
        includeArticlePic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are clear.
        if (includeArticlePic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id is rejected, so the comment and the separator can only be set through their
        // typed setters.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setCommunityComment(@Nullable Object CommunityComment) {
        this.mCommunityComment = CommunityComment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowSeparator(@Nullable boolean ShowSeparator) {
        this.mShowSeparator = ShowSeparator;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeArticlePic((GameInfoCommentImgBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeArticlePic(GameInfoCommentImgBinding includeArticlePic, int fieldId) {
        // Only a whole-object change of the child marks bit 0x1; any other field id is reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A value that is not a CommunityComment, including null, is treated as absent, and both
        // texts are set to null.
        com.dalsalor.yiyuan.bean.details.CommunityComment communityComment = mCommunityComment instanceof com.dalsalor.yiyuan.bean.details.CommunityComment ? (com.dalsalor.yiyuan.bean.details.CommunityComment) mCommunityComment : null;
        // 0xa = 0x2 | 0x8, so texts update when the comment changed or after invalidateAll.
        // Calling only setShowSeparator gives 0x4, and 0x4 & 0xa is 0, so the texts are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, communityComment != null ? communityComment.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, communityComment != null ? communityComment.getRemoveSpaceComment() : null);
        }
        // 0xc = 0x4 | 0x8: with flags 0x4, 0x4 & 0xc is 4, and the separator visibility is
        // reapplied.
        if ((dirtyFlags & 0xcL) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView4, mShowSeparator);
        }
        // Runs on every pass, including one triggered only by bit 0x1, which has no view of its
        // own here.
        executeBindingsOn(includeArticlePic);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
