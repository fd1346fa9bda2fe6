/*
 * Implements the included game binding for a layout with several root views. mapBindings walks all
 * of the roots to fill eighteen slots, eleven from binding tags and seven from the id table. The
 * constructor hands these to the superclass by position and clears the tags. No variables or
 * observed fields are handled, so the flags only record whether executeBindings still has to run.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.norteria.kapaiougdt00.R;

public class ItemRecommendGameListGameBindingImpl extends ItemRecommendGameListGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no nested includes. The ids map to slots 11 to 17, right after the eleven
        // tagged slots 0 to 10.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_game_cover, 11);
        sViewsWithIds.put(R.id.tv_score_and_players, 12);
        sViewsWithIds.put(R.id.iv_badge_server, 13);
        sViewsWithIds.put(R.id.iv_badge_official, 14);
        sViewsWithIds.put(R.id.tv_new_server, 15);
        sViewsWithIds.put(R.id.layout_activity_tag, 16);
        sViewsWithIds.put(R.id.tv_game_name_suffix, 17);
    }

    public ItemRecommendGameListGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 18 is the slot count: 11 tagged entries plus 7 id entries. It must grow if either table
        // grows.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 18, sIncludes, sViewsWithIds));
    }
    public ItemRecommendGameListGameBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes this binding's root. Slot 0, which also comes from a binding tag,
        // is passed as ivRoundIcon. Slot order follows the tag numbers and not the superclass
        // parameter order; for example, spacer is slot 7.
        super(bindingComponent, roots[0], 0
            , (android.widget.Space) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.dalsalor.common.view.RoundImageView) bindings[0]
            , (com.dalsalor.common.view.OrderLayout) bindings[10]
            , (androidx.legacy.widget.Space) bindings[1]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[4]
            , (com.dalsalor.common.view.RoundImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.dalsalor.common.view.OrderLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the binding tags that mapBindings read from the eleven tagged views; the seven id
        // views are not touched.
        this.spacer.setTag(null);
        this.ivIcon.setTag(null);
        this.ivBadge.setTag(null);
        this.ivRoundIcon.setTag(null);
        this.orderLayout.setTag(null);
        this.anchorSpace.setTag(null);
        this.tvGameName.setTag(null);
        this.tvTag.setTag(null);
        this.tvDesc.setTag(null);
        this.tvMeta.setTag(null);
        this.viewLabel.setTag(null);
        // Tags every root with this binding, not only roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Reports true for every variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
