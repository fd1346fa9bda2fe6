/*
 * Concrete binding for the category sort game item: it maps the layout's fifteen views into slots,
 * then copies fields of a CategoryGameBean onto them. Setting a bean sets bit 0x1 of mDirtyFlags
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the monitor and reads every bean field once. It then drives tags, images, texts and
 * visibility through shared binding adapters. setCategoryGame is a second entry point that leads
 * into setGameBean.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ItemSortNormalClassLayoutBindingImpl extends ItemSortNormalClassLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 14 hold views that have ids but no expressions; slots 0 to 8 hold the views
        // that carry bound values.
        sViewsWithIds.put(R.id.cl_game_item_root, 9);
        sViewsWithIds.put(R.id.mid, 10);
        sViewsWithIds.put(R.id.tv_tag1, 11);
        sViewsWithIds.put(R.id.tag_division2, 12);
        sViewsWithIds.put(R.id.tv_tag2, 13);
        sViewsWithIds.put(R.id.tag_division3, 14);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView scoreText3;

    public ItemSortNormalClassLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the nine bound views and the six found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemSortNormalClassLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Resets each bound view's tag to null once mapBindings has placed the view in its slot.
        this.orderLayout.setTag(null);
        this.coverImage.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // scoreText3 is not declared in the base class, so this subclass keeps it as its own
        // field.
        this.scoreText3 = (android.widget.TextView) bindings[4];
        this.scoreText3.setTag(null);
        this.qualityGameLabel.setTag(null);
        this.divisionView1.setTag(null);
        this.gameNameText.setTag(null);
        this.playersNumText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 asks for a full refresh, including the marquee setting that a bean change
                // alone does not reapply.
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
        // Only variable id 23 is accepted, the same id setGameBean reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (23 == variableId) {
            setGameBean((com.dalsalor.yiyuan.bean.category.CategoryGameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameBean(@Nullable com.dalsalor.yiyuan.bean.category.CategoryGameBean gameBean) {
        this.gameBean = gameBean;
        synchronized(this) {
            // 0x1 limits the next pass to the views driven by the bean.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified before the rebind is scheduled.
        notifyPropertyChanged(23);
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
            // Copying and clearing inside the lock means a setter running during execution sets a
            // fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.category.CategoryGameBean gameBean = this.gameBean;
        boolean canShowScore = false;
        java.lang.String scoreDesc = null;
        boolean canShowDivision1 = false;
        boolean showPlayersNumByMixServer = false;
        boolean hasChoicenessTagIcon = false;
        boolean hasChoicenessGameIcon = false;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> gameTagList = null;
        int gameListTagTypeHotSale = 0;
        java.lang.String choicenessTagIcon = null;
        java.lang.String gameNamePrefix = null;
        java.lang.String playersNum = null;
        java.lang.String iconUrl = null;

        // Mask 0x3 is true for a bean change, a full refresh, or both.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every value keeps its default: null for texts and image urls,
                // false for each visibility, and tag type 2.
                if (gameBean != null) {
                    // read gameBean.gameTagList
                    gameTagList = gameBean.getGameTagList();
                    // read gameBean.scoreDesc
                    scoreDesc = gameBean.getScoreDesc();
                    // read gameBean.canShowDivision1()
                    canShowDivision1 = gameBean.canShowDivision1();
                    // read gameBean.playersNum
                    playersNum = gameBean.getPlayersNum();
                    // read gameBean.choicenessTagIcon
                    choicenessTagIcon = gameBean.getChoicenessTagIcon();
                    // read gameBean.iconUrl
                    iconUrl = gameBean.getIconUrl();
                    // read gameBean.showPlayersNumByMixServer()
                    showPlayersNumByMixServer = gameBean.showPlayersNumByMixServer();
                    // read gameBean.hasChoicenessGameIcon()
                    hasChoicenessGameIcon = gameBean.hasChoicenessGameIcon();
                    // read gameBean.gameNamePrefix
                    gameNamePrefix = gameBean.getGameNamePrefix();
                    // read gameBean.hasChoicenessTagIcon()
                    hasChoicenessTagIcon = gameBean.hasChoicenessTagIcon();
                    // read gameBean.canShowScore()
                    canShowScore = gameBean.canShowScore();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasChoicenessGameIcon) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read hasChoicenessGameIcon ? 1 : 2
                gameListTagTypeHotSale = ((hasChoicenessGameIcon) ? (1) : (2));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The tag type is 1 when the bean has a choiceness game icon and 2 otherwise. For
            // example, a bean whose hasChoicenessGameIcon() returns false draws its tags with type
            // 2.
            com.dalsalor.yiyuan.binding.TagBindingAdapter.setTagViewInfo(this.orderLayout, gameTagList, gameListTagTypeHotSale, false);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.coverImage, iconUrl, null);
            // The icon and the score text both use canShowScore, so they appear and hide together.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.iconImage, canShowScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText3, scoreDesc);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.scoreText3, canShowScore);
            // The label gets its image url first, then its visibility from hasChoicenessTagIcon.
            this.qualityGameLabel.setUrlImage(choicenessTagIcon);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.qualityGameLabel, hasChoicenessTagIcon);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.divisionView1, canShowDivision1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, gameNamePrefix);
            // The raw player count is formatted by bindPlayingCount, and its visibility comes from
            // showPlayersNumByMixServer.
            com.dalsalor.yiyuan.base.BindingAdapters.bindPlayingCount(this.playersNumText, playersNum);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.playersNumText, showPlayersNumByMixServer);
        }
        // Only a full refresh reaches here. After setGameBean the flags are 0x1, and 0x1 & 0x2 is
        // 0, so the marquee is set on first bind and after invalidateAll but not on each new bean.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dalsalor.yiyuan.binding.MarqueeBindingAdapter.setMarqueeEnabled(this.scoreText3, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setCategoryGame(@Nullable com.dalsalor.yiyuan.bean.category.CategoryGameBean CategoryGame) {
        this.mCategoryGame = CategoryGame;
        // Stores the bean for getCategoryGame, then reuses setGameBean for the dirty bit, the
        // notification and the rebind.
        setGameBean(CategoryGame);
    }
}
