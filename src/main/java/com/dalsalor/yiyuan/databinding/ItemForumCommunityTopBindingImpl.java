/*
 * Concrete binding for item_forum_community_top. mapBindings fills a 5-entry array: the card is
 * found by id at slot 4 and the other views sit at slots 0 to 3. The constructor hands these to
 * the base class and schedules a full binding. setTopCommunity stores the bean, sets dirty bit 1
 * and requests a rebind. executeBindings then reads the selection, playing state and logo from the
 * bean and applies them to the logo, playing icon and highlight.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.community.TopCommunityBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class ItemForumCommunityTopBindingImpl extends ItemForumCommunityTopBinding {
    @Nullable
    public static final IncludedLayouts mIncludes = null;
    @Nullable
    public static final SparseIntArray mViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        mViewsWithIds = new SparseIntArray();
        // Only the card has no binding expression and is looked up by id; the expression-bound
        // views take slots 0 to 3 through their tags.
        mViewsWithIds.put(R.id.card_img, 4);
    }

    public ItemForumCommunityTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, mIncludes, mViewsWithIds));
    }

    public ItemForumCommunityTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to base parameters in order: 4 card, 0 content layout (the root), 2 logo, 3
        // playing icon, 1 highlight.
        super(bindingComponent, root, 0, (CardView) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[3], (View) bindings[1]);
        this.contentLayout.setTag(null);
        this.logoImage.setTag(null);
        this.playingIcon.setTag(null);
        this.highlight.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass binds every view even without a setter call.
        invalidateAll();
    }

    // Dirty bits: 1 = topCommunity, 2 = full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean hasSelected;
        String communityLogo;
        // Snapshot and clear under the lock, so a setter running mid-pass leaves its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopCommunityBean topCommunity = this.mTopCommunity;
        boolean playingFlag = false;
        Drawable playingDrawable;

        // Mask 3 covers bit 1 (new bean) and bit 2 (full rebind), and every view update below
        // shares this guard.
        if ((dirtyFlags & 3) != 0L) {
            int inPlaying;
            if (topCommunity != null) {
                hasSelected = topCommunity.getHasSelected();
                inPlaying = topCommunity.getInPlaying();
                communityLogo = topCommunity.getCommunityLogo();
            } else {
                // A null bean binds as not selected, not playing and without a logo, rather than
                // failing.
                hasSelected = false;
                inPlaying = 0;
                communityLogo = null;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (hasSelected) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // A selected community gets ic_community_playing and others get the mini variant; the
            // drawable is set even when the icon is then given false for visibility.
            playingDrawable = AppCompatResources.getDrawable(this.playingIcon.getContext(), hasSelected ? R.drawable.ic_community_playing : R.drawable.ic_community_playing_mini);
            // Only an inPlaying of exactly 1 counts as playing; e.g. a selected bean with
            // inPlaying 2 gets the full-size drawable but passes false to the icon's visibility.
            if (inPlaying == 1) {
                playingFlag = true;
            }
        } else {
            communityLogo = null;
            playingDrawable = null;
            hasSelected = false;
        }
        if ((dirtyFlags & 3) != 0L) {
            // The logo URL is null when the bean or its logo is null, and no placeholder drawable
            // is passed.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.logoImage, communityLogo, null);
            ImageViewBindingAdapter.setImageDrawable(this.playingIcon, playingDrawable);
            BindingAdapters.bindViewVisibility(this.playingIcon, playingFlag);
            BindingAdapters.bindViewVisibility(this.highlight, hasSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment rather than an OR; bit 2 alone satisfies mask 3.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so bean changes reach the views only through
        // setTopCommunity.
        return false;
    }

    @Override
    public void setTopCommunity(@Nullable TopCommunityBean topCommunity) {
        this.mTopCommunity = topCommunity;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only id 23 is handled; setBean has no id here, so setVariable cannot set mBean.
        if (23 == variableId) {
            setTopCommunity((TopCommunityBean) value);
            return true;
        }
        return false;
    }

    @Override
    public void setBean(@Nullable com.dalsalor.yiyuan.bean.community.TopCommunityBean Bean) {
        this.mBean = Bean;
        // Both variables end up holding the same bean, and the views rebind through
        // setTopCommunity's dirty bit.
        setTopCommunity(Bean);
    }
}
