/*
 * Implements the game list item binding: it finds the layout's views once from the inflated root,
 * keeps a bit mask of which variables changed, and on each rebind copies values from the game
 * entry and the top-three flag into the views. Setters write a field, set a dirty bit under the
 * instance lock and request a rebind. executeBindings later snapshots and clears the mask,
 * computes only the values whose bits are set, then applies them through binding adapters.
 * Construction ends with invalidateAll, so the first rebind refreshes every view, including the
 * one-off marquee setup.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.TagBindingAdapter;
import com.norteria.kapaiougdt00.R;

import java.util.List;

/**
 * Dirty bits: 0x1 isTopThree, 0x4 categoryGame, 0x8 full invalidation; 0x10 and 0x20 only record which
 * icon branch was taken during a rebind.
 */
public class SortItemCommonLayoutBindingImpl extends SortItemCommonLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the IDs of views that carry no binding expression to slots 11 to 20 of the bindings
        // array; mapBindings fills slots 0 to 10 from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_game_item_root, 11);
        sViewsWithIds.put(R.id.view_bg, 12);
        sViewsWithIds.put(R.id.mid, 13);
        sViewsWithIds.put(R.id.tv_tag1, 14);
        sViewsWithIds.put(R.id.tag_division2, 15);
        sViewsWithIds.put(R.id.tv_tag2, 16);
        sViewsWithIds.put(R.id.tag_division3, 17);
        sViewsWithIds.put(R.id.ll_sort_desc_root, 18);
        sViewsWithIds.put(R.id.iv_sort_desc, 19);
        sViewsWithIds.put(R.id.tv_sort_desc, 20);
    }
    // views
    @NonNull
    public final CardView mboundView0;
    @NonNull
    public final TextView mboundView6;

    public SortItemCommonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, one slot for each index from 0 to 20 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public SortItemCommonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parameter order of the parent constructor, since each
        // cast pairs an array index with a field; a slot holding the wrong view type fails with a
        // ClassCastException. The zero means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.dalsalor.common.view.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[12]
            );
        // Clears the tags that were used to locate the bound views during mapping.
        this.orderLayout.setTag(null);
        this.gameIcon.setTag(null);
        this.ivRankNumIcon.setTag(null);
        this.scoreIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.num.setTag(null);
        this.qualityLabel.setTag(null);
        this.division1.setTag(null);
        this.marqueeName.setTag(null);
        this.playersText.setTag(null);
        // Links the binding to its root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x8 falls inside every mask executeBindings tests
                // (0x9, 0xc and 0x8), so this one bit makes the next rebind refresh every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings to ask, so any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 94, 31 and 23 are BR ids for isTopThree, discountLabel and categoryGame; any other id
        // returns false so the caller can try elsewhere.
        if (94 == variableId) {
            setIsTopThree((Boolean) variable);
        }
        else if (31 == variableId) {
            setDiscountLabel((DiscountLabelBean) variable);
        }
        else if (23 == variableId) {
            setCategoryGame((CategoryGameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTopThree(@Nullable Boolean IsTopThree) {
        // The field is written before the bit is set, so the rebind that the bit triggers reads
        // the new value.
        this.mIsTopThree = IsTopThree;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        // Bits from repeated setter calls accumulate in the mask until executeBindings clears it,
        // so one pass applies them all.
        super.requestRebind();
    }
    @Override
    public void setCategoryGame(@Nullable CategoryGameBean CategoryGame) {
        this.mCategoryGame = CategoryGame;
        synchronized(this) {
            // Bit 0x4 selects the game-entry blocks in executeBindings through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setDiscountLabel(@Nullable DiscountLabelBean DiscountLabel) {
        this.mDiscountLabel = DiscountLabel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change can
        // require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared inside the lock so that a setter running during the
        // rebind sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null game entry the locals below keep their defaults, so the views get null
        // texts, hidden visibility and tag type 2.
        Boolean isTopThree = mIsTopThree;
        boolean isTopThreeBoolean = false;
        CategoryGameBean categoryGame = mCategoryGame;
        List<GameTagListBean> categoryGameGetGameTagList = null;
        String categoryGameGetScoreDesc = null;
        boolean categoryGameCanShowScore = false;
        String gameIconNullableUri = null;
        boolean isTopThreeBooleanNot = false;
        int categoryGameTagType = 0;
        boolean categoryGameCanShowDivision1 = false;
        String categoryGameGetPlayersNum = null;
        String categoryGameGetChoicenessTagIcon = null;
        boolean categoryGameShowPlayersNumByMixServer = false;
        String categoryGameGetName = null;
        boolean categoryGameHasChoicenessTagIcon = false;

        // 0x9 means isTopThree changed or everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {
            isTopThreeBoolean = ViewDataBinding.safeUnbox(isTopThree);
            // Inverse of isTopThree, so exactly one of ivRankNumIcon and num is visible.
            isTopThreeBooleanNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!isTopThreeBoolean));
        }
        // 0xc means the game entry changed or everything was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
                boolean categoryGameHasChoicenessGameIcon = false;

                // Each getter is called at most once per rebind, and only when the entry is
                // non-null.
                if (categoryGame != null) {
                    categoryGameGetGameTagList = categoryGame.getGameTagList();
                    categoryGameGetScoreDesc = categoryGame.getScoreDesc();
                    categoryGameCanShowDivision1 = categoryGame.canShowDivision1();
                    categoryGameGetPlayersNum = categoryGame.getPlayersNum();
                    categoryGameGetChoicenessTagIcon = categoryGame.getChoicenessTagIcon();
                    gameIconNullableUri = categoryGame.getIconUrl();
                    categoryGameShowPlayersNumByMixServer = categoryGame.showPlayersNumByMixServer();
                    categoryGameHasChoicenessGameIcon = categoryGame.hasChoicenessGameIcon();
                    categoryGameGetName = categoryGame.getGameNamePrefix();
                    categoryGameHasChoicenessTagIcon = categoryGame.hasChoicenessTagIcon();
                    categoryGameCanShowScore = categoryGame.canShowScore();
                }
            if(categoryGameHasChoicenessGameIcon) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

                // tag layout type: 1 with a choiceness game icon, 2 without
                categoryGameTagType = categoryGameHasChoicenessGameIcon ? 1:2;
        }

        // Uses the same mask as the computing block, so views are written only when their values
        // were just computed.
        if ((dirtyFlags & 0xcL) != 0) {
            TagBindingAdapter.setTagViewInfo(this.orderLayout, categoryGameGetGameTagList, categoryGameTagType, false);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIcon, gameIconNullableUri, null);
            // The score icon and the score text in mboundView6 both follow canShowScore, so they
            // appear and hide together.
            BindingAdapters.bindViewVisibility(this.scoreIcon, categoryGameCanShowScore);
            TextViewBindingAdapter.setText(this.mboundView6, categoryGameGetScoreDesc);
            BindingAdapters.bindViewVisibility(this.mboundView6, categoryGameCanShowScore);
            this.qualityLabel.setUrlImage(categoryGameGetChoicenessTagIcon);
            BindingAdapters.bindViewVisibility(this.qualityLabel, categoryGameHasChoicenessTagIcon);
            BindingAdapters.bindViewVisibility(this.division1, categoryGameCanShowDivision1);
            TextViewBindingAdapter.setText(this.marqueeName, categoryGameGetName);
            // The player count text is written even when showPlayersNumByMixServer hides the view
            // on the next line.
            BindingAdapters.bindPlayingCount(this.playersText, categoryGameGetPlayersNum);
            BindingAdapters.bindViewVisibility(this.playersText, categoryGameShowPlayersNumByMixServer);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: isTopThree null unboxes to false, so ivRankNumIcon is hidden and num is
            // shown; Boolean.TRUE shows the icon and hides num.
            BindingAdapters.bindViewVisibility(this.ivRankNumIcon, isTopThreeBoolean);
            BindingAdapters.bindViewVisibility(this.num, isTopThreeBooleanNot);
        }
        // Runs only on full invalidation, such as the first rebind after construction, and not on
        // later variable changes.
        if ((dirtyFlags & 0x8L) != 0) {
            MarqueeBindingAdapter.setMarqueeEnabled(this.mboundView6, Boolean.TRUE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
