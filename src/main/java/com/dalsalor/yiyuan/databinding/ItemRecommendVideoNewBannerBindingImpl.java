/*
 * Binds a RecomTopResult.BannerListBean onto the new-style video banner card: title row, game
 * icon, tags, player text, name suffix and quality label. Construction maps views from an 11-slot
 * array, clears their tags and requests a first pass through invalidateAll, while setBannerData
 * raises dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the
 * instance lock, derives a title flag and a type-based visibility flag from the bean, then writes
 * values through the shared binding adapters.
 */
package com.dalsalor.yiyuan.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

import java.util.List;

public class ItemRecommendVideoNewBannerBindingImpl extends ItemRecommendVideoNewBannerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Three ids fill slots 8–10 of the 11-slot array; slots 0–7 are read by the constructor, and
     * every view it reads from them has its tag cleared.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_banner_father, 8);
        sViewsWithIds.put(R.id.video_view, 9);
        sViewsWithIds.put(R.id.game_group, 10);
    }
    /**
     * The title row and its text are held on this class, taken from slots 1 and 2; executeBindings
     * sets the row's visibility and the text's content.
     */
    @NonNull
    public final android.widget.LinearLayout titleLayout;
    @NonNull
    public final android.widget.TextView titleText;

    public ItemRecommendVideoNewBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array size of 11 covers the highest slot the next constructor reads, index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemRecommendVideoNewBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Casts are passed in the superclass constructor's positional order, not slot order; the 0
        // means no local fields are observed.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.dalsalor.common.view.RoundImageView) bindings[3]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView) bindings[9]
            );
        this.cardBanner.setTag(null);
        this.tvGameNameSuffix.setTag(null);
        this.tvTags.setTag(null);
        this.titleLayout = (android.widget.LinearLayout) bindings[1];
        this.titleLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.ivGameIcon.setTag(null);
        this.gameLabel.setTag(null);
        this.tvPlayersNum.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, since the pass it requests reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 alone forces a full refresh on the next pass, with or without a
                // bean.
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
        // Returns false for any other id so generic callers know it was not consumed; a wrong
        // object type under id 215 fails the cast.
        boolean variableSet = true;
        // 215 is the binding variable id of the banner data
        if (215 == variableId) {
            setBannerData((com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerData(@Nullable com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean BannerData) {
        // Storing the bean before raising bit 0x1 lets the next pass read it; the OR keeps any
        // pending 0x2.
        this.mBannerData = BannerData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock lets a setter call made during the pass
        // schedule another pass rather than be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecomTopResult.BannerListBean bannerData = mBannerData;
        // game info views are shown for every banner type except 1
        boolean showGameInfo = false;
        String title = null;
        String gameNameSuffix = null;
        boolean hasChoicenessTagIcon = false;
        String gameicon = null;
        String gameNamePrefix = null;
        String choicenessTagIcon = null;
        List<String> tagList = null;
        boolean hasTitle = false;

        if ((dirtyFlags & 0x3L) != 0) {
            int type = 0;
            if (bannerData != null) {
                title = bannerData.getTitle();
                gameNameSuffix = bannerData.getGameNameSuffix();
                hasChoicenessTagIcon = bannerData.hasChoicenessTagIcon();
                gameicon = bannerData.getGameicon();
                type = bannerData.getType();
                gameNamePrefix = bannerData.getGameNamePrefix();
                choicenessTagIcon = bannerData.getChoicenessTagIcon();
                tagList = bannerData.getTagList();
            }
            // Only a non-null bean's stringIsEmpty can mark the title empty; otherwise hasTitle
            // ends up true.
            boolean titleEmpty = bannerData != null ? bannerData.stringIsEmpty(title) : false;
            // With no bean, type stays 0, which is not 1, so showGameInfo is true; type 1 hides
            // tvTags, ivGameIcon and tvPlayersNum, and type 2 shows them.
            if (type != 1) {
                showGameInfo = true;
            }
            hasTitle = !titleEmpty;
        }
        // Values are written regardless of visibility, so with type 1 the hidden icon still gets
        // gameicon loaded and the hidden tag view still gets the tag list.
        if ((dirtyFlags & 0x3L) != 0) {
            GameSuffixBindingAdapter.bindGameSuffix(this.tvGameNameSuffix, gameNameSuffix);
            BindingAdapters.setVisible(this.tvTags, showGameInfo);
            BindingAdapters.bindTypeLabels(this.tvTags, tagList);
            BindingAdapters.setVisible(this.titleLayout, hasTitle);
            TextViewBindingAdapter.setText(this.titleText, title);
            BindingAdapters.setVisible(this.ivGameIcon, showGameInfo);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.ivGameIcon, gameicon, null);
            this.gameLabel.setUrlImage(choicenessTagIcon);
            // The quality label follows hasChoicenessTagIcon rather than showGameInfo, so it can
            // appear on a type 1 banner.
            BindingAdapters.setVisible(this.gameLabel, hasChoicenessTagIcon);
            BindingAdapters.setVisible(this.tvPlayersNum, showGameInfo);
            TextViewBindingAdapter.setText(this.tvPlayersNum, gameNamePrefix);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerData
        flag 1 (0x2L): null
    flag mapping end*/
}
