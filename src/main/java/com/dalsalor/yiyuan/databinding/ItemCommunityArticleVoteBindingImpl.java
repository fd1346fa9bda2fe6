/*
 * Implements the vote article item, whose card contains the included vote layout. That layout's
 * binding is registered as a child and observed as local field 0. setArticle and setVariable store
 * the article, and executeBindings clears the dirty bits and then executes the vote content
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the child.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norteria.kapaiougdt00.R;

public class ItemCommunityArticleVoteBindingImpl extends ItemCommunityArticleVoteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the CardView root, includes layout_vote_content, whose binding fills slot 1; no
        // views are looked up by id alone.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_vote_content"},
            new int[] {1},
            new int[] {R.layout.layout_vote_content});
        sViewsWithIds = null;
    }
    @NonNull
    public final CardView cardView;

    public ItemCommunityArticleVoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemCommunityArticleVoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the vote content binding at id 0.
        super(bindingComponent, root, 1
            , (com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) bindings[1]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setContainedBinding(this.voteContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 replaces any pending bits, and the child is invalidated
                // too so that its own views rebind.
                mDirtyFlags = 0x4L;
        }
        voteContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (voteContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 is the accepted variable; any other id returns false.
        if (23 == variableId) {
            setArticle((com.dalsalor.yiyuan.bean.community.ArticleInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable com.dalsalor.yiyuan.bean.community.ArticleInfoBean Article) {
        this.mArticle = Article;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        voteContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVoteContent((com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVoteContent(com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding VoteContent, int fieldId) {
        // fieldId 0 means the whole child changed; it sets 0x1 and returns true so that a rebind
        // is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are cleared without being inspected, because the only work done here is running
        // the child binding, which tracks its own changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(voteContent);
    }
    // dirty flag bits: 0x1 voteContent, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
