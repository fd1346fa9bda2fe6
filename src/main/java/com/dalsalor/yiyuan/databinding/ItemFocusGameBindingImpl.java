/*
 * Concrete binding for item_focus_game. A static table maps view ids to slots of a 31-entry array,
 * which mapBindings fills from the inflated tree. The constructor passes those slots to the base
 * class, clears the tags on the expression-bound views and schedules a first full binding. Each
 * setter stores its variable, sets a bit in dirtyFlags and requests a rebind. executeBindings
 * later takes and clears the bits under the object lock and updates only the views tied to the
 * bits it found.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.norteria.kapaiougdt00.R;

public class ItemFocusGameBindingImpl extends ItemFocusGameBinding {
    @Nullable
    public static final IncludedLayouts mIncludes = null;
    @Nullable
    public static final SparseIntArray mViewsWithIds;

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView focusBackgroundImage;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 4 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;

    static {
        // Only views without binding expressions are listed, at slots 6 to 30. Slots 0 to 5 (root,
        // focusBackgroundImage, llTopGroup, tagOne, tagContainer, gameNameTwo) are found by
        // mapBindings through their tags instead.
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.iv_some_bg, 6);
        mViewsWithIds.put(R.id.rl_group, 7);
        mViewsWithIds.put(R.id.ll_top_title, 8);
        mViewsWithIds.put(R.id.top_title, 9);
        mViewsWithIds.put(R.id.iv_arrow, 10);
        mViewsWithIds.put(R.id.v_card, 11);
        mViewsWithIds.put(com.game.sdk.R.id.icon, 12);
        mViewsWithIds.put(R.id.iv_server, 13);
        mViewsWithIds.put(R.id.space_top, 14);
        mViewsWithIds.put(R.id.iv_game_official_select, 15);
        mViewsWithIds.put(R.id.cl_game_name, 16);
        mViewsWithIds.put(androidx.media.R.id.title, 17);
        mViewsWithIds.put(R.id.focus_game_name_suffix, 18);
        mViewsWithIds.put(R.id.ll_discount, 19);
        mViewsWithIds.put(R.id.qg_label, 20);
        mViewsWithIds.put(R.id.ll2, 21);
        mViewsWithIds.put(R.id.iv_focus_score, 22);
        mViewsWithIds.put(R.id.tag_div, 23);
        mViewsWithIds.put(R.id.ll_game_type_root, 24);
        mViewsWithIds.put(R.id.tv_tag1, 25);
        mViewsWithIds.put(R.id.tag_division, 26);
        mViewsWithIds.put(R.id.tv_tag2, 27);
        mViewsWithIds.put(R.id.bottom_tag, 28);
        mViewsWithIds.put(R.id.arrow, 29);
        mViewsWithIds.put(R.id.background, 30);
    }

    public ItemFocusGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length: one slot for each index 0 through 30 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, mIncludes, mViewsWithIds));
    }

    public ItemFocusGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the static table; e.g. bindings[28] is the view with R.id.bottom_tag
        // and becomes bottomTag, while bindings[29] and [30] go to arrow and background.
        super(bindingComponent, root, 0, 
                (OrderLayout) bindings[28],
                (ConstraintLayout) bindings[16],
                (TextView) bindings[18], 
                (ImageView) bindings[12], 
                (ImageView) bindings[10], 
                (ImageView) bindings[22], 
                (ImageView) bindings[15], 
                (ImageView) bindings[13], 
                (ImageView) bindings[6],
                (LinearLayout) bindings[21], 
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[24], 
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[8],
                (QualityGameLabel) bindings[20],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[7],
                (LinearLayout) bindings[4],
                (Space) bindings[14],
                (View) bindings[23],
                (View) bindings[26],
                (AlwaysMarqueeTextView) bindings[17],
                (TextView) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[25],
                (TextView) bindings[27],
                (CardView) bindings[11]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            );
        // Clearing these tags removes the markers mapBindings used to find the expression-bound
        // views.
        this.llTopGroup.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.focusBackgroundImage = (ImageView) bindings[1];
        this.focusBackgroundImage.setTag(null);
        this.tagOne.setTag(null);
        this.tagContainer.setTag(null);
        this.gameNameTwo.setTag(null);
        // Attaches this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // Sets bit 4 and requests a rebind, so every bound view is filled once even if no setter
        // is ever called.
        invalidateAll();
    }

    // Dirty bits: 1 = gameName, 2 = selected, 4 = full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String gameName = this.mPromotional;
        Boolean selected = this.mIsLinkClick;
        boolean selectedValue = false;
        boolean isValid;
        Drawable backgroundDrawable;
        // Mask 5 is bit 1 or bit 4, so this runs after setPromotional or a full rebind. E.g. flags
        // equal to 1 run this block and the one that applies its results, while the mask-6 blocks
        // skip and llTopGroup keeps its state.
        if ((5 & dirtyFlags) != 0) {
            isValid = StringUtils.isValid(gameName);
            if ((dirtyFlags & 5) != 0) {
                if (isValid) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // A valid name selects bg_focus_game and any other selects bg_focus_game_1, resolved
            // against the image view's context.
            backgroundDrawable = AppCompatResources.getDrawable(this.focusBackgroundImage.getContext(), isValid ? R.drawable.bg_focus_game : R.drawable.bg_focus_game_1);
        } else {
            // These defaults never reach a view, because the block that applies them has the same
            // mask-5 guard.
            backgroundDrawable = null;
            isValid = false;
        }
        if ((6 & dirtyFlags) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag behaves as false.
            selectedValue = ViewDataBinding.safeUnbox(selected);
        }
        if ((6 & dirtyFlags) != 0) {
            // Mask 6 is bit 2 or bit 4, so this runs after setIsLinkClick or a full rebind.
            BindingAdapters.bindViewVisibility(this.llTopGroup, selectedValue);
        }
        if ((5 & dirtyFlags) != 0) {
            // One isValid result drives both the background and tagContainer's visibility;
            // gameNameTwo receives the raw string as given.
            ImageBindingAdapter.setImageSrc(this.focusBackgroundImage, backgroundDrawable);
            BindingAdapters.bindViewVisibility(this.tagContainer, isValid);
            TextViewBindingAdapter.setText(this.gameNameTwo, gameName);
        }
        // Runs only on a full rebind, so the marquee on tagOne is turned on once rather than on
        // every name change.
        if ((dirtyFlags & 4) != 0) {
            MarqueeBindingAdapter.setMarqueeEnabled(this.tagOne, Boolean.TRUE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports work as pending while any dirty bit remains, that is, between a setter or
            // invalidateAll and the next executeBindings.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment rather than an OR: bit 4 alone is enough because masks 5
            // and 6 both include it, so a full rebind reruns every block.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base receives a count of 0), so no field change
        // ever triggers a rebind here.
        return false;
    }

    @Override
    public void setPromotional(@Nullable String promotional) {
        this.mPromotional = promotional;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Property id 1 matches the id setVariable accepts for this string; listeners hear the
        // change now, while the views wait for the requested rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setIsLinkClick(@Nullable Boolean isLinkClick) {
        this.mIsLinkClick = isLinkClick;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Property id 53 likewise matches setVariable's id for the flag.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The value is cast to the variable's type, so a wrong type throws ClassCastException; an
        // unknown id returns false and changes nothing.
        if (1 == variableId) {
            setPromotional((String) value);
        } else if (53 == variableId) {
            setIsLinkClick((Boolean) value);
        } else {
            return false;
        }
        return true;
    }
}
