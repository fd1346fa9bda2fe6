/*
 * Concrete binding for the open-service row. The constructor maps the root and fourteen child
 * views into an array, hands slots 1 to 14 to the superclass and schedules a first rebind. Only
 * the CategoryGameBean drives views: executeBindings copies its icon URL into gameIconView, its
 * name prefix into nameView and its tag list into orderLayout. This happens whenever bit 0x1 (set
 * by setCategoryGame) or bit 0x2 (set by invalidateAll) is on. setVariable accepts no id, so the
 * game must be supplied through setCategoryGame.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public class ItemOpenServiceLayoutBindingImpl extends ItemOpenServiceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each child id maps to a fixed slot, and the constructor's casts read the slots in the
        // same order. Changing one side without the other assigns a view to the wrong field or
        // fails its cast.
        sViewsWithIds.put(R.id.order_layout, 1);
        sViewsWithIds.put(R.id.label_text, 2);
        sViewsWithIds.put(R.id.game_icon_view, 3);
        sViewsWithIds.put(R.id.tag_layout, 4);
        sViewsWithIds.put(R.id.description_text, 5);
        sViewsWithIds.put(R.id.quality_game_label, 6);
        sViewsWithIds.put(R.id.info_text, 7);
        sViewsWithIds.put(R.id.status_text, 8);
        sViewsWithIds.put(R.id.count_text, 9);
        sViewsWithIds.put(R.id.top_divider, 10);
        sViewsWithIds.put(R.id.middle_divider, 11);
        sViewsWithIds.put(R.id.bottom_divider, 12);
        sViewsWithIds.put(R.id.name_view, 13);
        sViewsWithIds.put(R.id.footer_divider, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemOpenServiceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 sizes the bindings array: the root in slot 0 and the fourteen mapped children in
        // slots 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemOpenServiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[1]
            , (TextView) bindings[2]
            , (RoundImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (QualityGameLabel) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (AlwaysMarqueeTextView) bindings[13]
            , (View) bindings[14]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly 0x2, so the next executeBindings passes the 0x3 mask and re-applies
            // whatever game is currently stored.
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
        // No variable id is recognized, so a caller using setVariable gets false and the views
        // stay as they are.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setCategoryGame(@Nullable CategoryGameBean CategoryGame) {
        this.mCategoryGame = CategoryGame;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // The game is read once into a local, so all three views get values from the same bean
        // even if setCategoryGame runs again during this pass.
        CategoryGameBean categoryGame = mCategoryGame;
        // Example: after only setCategoryGame the flags are 0x1, and 0x1 & 0x3 is 1, so the views
        // update. With flags 0 the test fails and nothing is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null game clears the icon, the name and the tags.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIconView, categoryGame != null ? categoryGame.getIconUrl() : null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, categoryGame != null ? categoryGame.getGameNamePrefix() : null);
            com.dalsalor.yiyuan.binding.TagBindingAdapter.setTagViewInfo(this.orderLayout, categoryGame != null ? categoryGame.getGameTagList() : null, 2, false);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
