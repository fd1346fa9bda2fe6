/*
 * Binds one game row. Each setter stores a value, ORs a bit into mDirtyFlags and requests a
 * rebind; executeBindings later snapshots and clears those bits and updates only the views whose
 * inputs changed. The bits are 0x2 for the game entry, 0x4 for selected, 0x8 for the click
 * handler, 0x10 for the dark theme and 0x20 for a full rebind set by invalidateAll, and each group
 * of view updates is guarded by a mask of the bits it depends on. A click on the root goes through
 * IndexedClickListener back into _internalCallbackOnClick, which reads the current handler and
 * game entry at click time. Access to mDirtyFlags is synchronized on the instance.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.TagBindingAdapter;
import com.norteria.kapaiougdt00.R;

import java.util.List;

import app.listener.IndexedClickListener;
import handler.GameClickHandler;
import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

public class ItemClassLayoutBindingImpl extends ItemClassLayoutBinding implements IndexedClickListener.ClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expression, and mapBindings places them at the given
     * slots (14 and 15) of the bindings array so the constructor can pick them up.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_bg, 14);
        sViewsWithIds.put(R.id.mid, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * This is the score description text at slot 9; the base class does not expose it, so it is
     * held here.
     */
    @NonNull
    public final TextView mboundView9;
    /**
     * The listener is created once in the constructor and attached to the root only on a full
     * rebind (bit 0x20).
     */
    @Nullable
    public final View.OnClickListener mCallback116;

    public ItemClassLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 16 entries, which covers slots 0 to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemClassLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order, and slots
        // 0 (the root) and 9 are kept locally instead. The local field count is 0 because no
        // observable fields are tracked, which is also why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[7]
            , (android.view.View) bindings[11]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[14]
            );
        // Each mapped view's tag is cleared after mapping, and setRootTag then tags the root with
        // this binding.
        this.orderLayout.setTag(null);
        this.iconImage.setTag(null);
        this.roundIcon.setTag(null);
        this.badgeImage.setTag(null);
        this.scoreIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tipText.setTag(null);
        this.qualityLabel.setTag(null);
        this.backgroundView.setTag(null);
        this.titleText.setTag(null);
        this.discountText.setTag(null);
        this.tagText.setTag(null);
        this.playersText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback116 = new IndexedClickListener(this, 1);
        // Schedules the first pass with bit 0x20 so that every guarded block in executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 alone already matches every mask
                // tested in executeBindings (0x32, 0x30, 0x22, 0x24 and 0x20).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched exactly. An unknown id changes nothing and returns false, so the caller
        // can tell that the variable does not belong to this layout.
        if (31 == variableId) {
            setDiscountLabel((com.dalsalor.yiyuan.bean.details.DiscountLabelBean) variable);
        }
        else if (23 == variableId) {
            setGameBean((com.dalsalor.yiyuan.bean.category.CategoryGameBean) variable);
        }
        else if (26 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (98 == variableId) {
            setClickHandler((GameClickHandler) variable);
        }
        else if (94 == variableId) {
            setDarkTheme((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiscountLabel(@Nullable DiscountLabelBean DiscountLabel) {
        this.mDiscountLabel = DiscountLabel;
    }

    /**
     * For example, a new game entry sets 0x2, so the next executeBindings runs the 0x32 and 0x22
     * blocks (tags, icon, score, name and players). It skips the theme block (0x30) and the
     * selection styling (0x24).
     */
    public void setGameBean(@Nullable CategoryGameBean GameBean) {
        this.mGameBean = GameBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property listeners on this binding are notified before the rebind is queued.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * The handler is read on each click, so a new value applies from the next click; no view block
     * is guarded by bit 0x8.
     */
    public void setClickHandler(@Nullable GameClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    /**
     * Bit 0x4 matches only the suffix styling block (mask 0x24).
     */
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Null is accepted and is treated as false when bound. Bit 0x10 triggers the colour and
     * drawable block, and it also re-runs the tag strip, which depends on both the theme and the
     * game entry.
     */
    public void setDarkTheme(@Nullable Boolean DarkTheme) {
        this.mDarkTheme = DarkTheme;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound values are read once into locals, so the whole pass uses one consistent set
        // even if a setter changes a field meanwhile.
        CategoryGameBean gameBean = mGameBean;
        boolean selected = mSelected;
        Boolean darkTheme = mDarkTheme;
        List<GameTagListBean> gameBeanGameTagList = null;
        boolean gameBeanHasChoicenessGameIcon = false;
        int gameBeanHasChoicenessGameIconInt1Int2 = 0;
        boolean darkThemeValue = false;
        boolean notDarkTheme = false;
        int mboundView9TextColor = 0;
        int titleTextTextColor = 0;
        int tagTextTextColor = 0;
        int playersTextTextColor = 0;
        Drawable backgroundViewBackground = null;
        Drawable scoreIconDrawable = null;
        String gameBeanPlayersNum = null;
        String gameBeanChoicenessTagIcon = null;
        String gameBeanIconUrl = null;
        boolean gameBeanShowPlayersNumByMixServer = false;
        boolean gameBeanIsFirst1 = false;
        String gameBeanScoreDesc = null;
        List<String> gameBeanTagList = null;
        String gameBeanGameNameSuffix = null;
        boolean gameBeanScoreNotZero = false;
        boolean gameBeanShowPlayersNumDivByMixServer = false;
        String gameBeanGameNamePrefix = null;
        int discountTextTextColor = 0;
        Drawable discountTextBackground = null;

        // Mask 0x32 covers the game entry, the theme and a full rebind, and the values shared by
        // the theme and game blocks are computed inside it.
        long dirtyFlags_32 = dirtyFlags & 0x32L;
        if (dirtyFlags_32 != 0) {
            // With a null entry the tag list stays null and the choiceness flag stays false, so
            // the quality label is hidden and the tag strip gets mode 2.
            if (gameBean != null) {
                // read gameBean.getGameTagList()
                gameBeanGameTagList = gameBean.getGameTagList();
                // read gameBean.hasChoicenessGameIcon()
                gameBeanHasChoicenessGameIcon = gameBean.hasChoicenessGameIcon();
            }
            if (dirtyFlags_32 != 0) {
                dirtyFlags |= gameBeanHasChoicenessGameIcon ? 0x800L : 0x400L;
            }
            // read darkTheme
            darkThemeValue = safeUnbox(darkTheme);
            if ((dirtyFlags & 0x30L) != 0) {
                if (darkThemeValue) {
                    dirtyFlags |= 0x80L | 0x200L | 0x20000L | 0x80000L | 0x200000L | 0x800000L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L | 0x10000L | 0x40000L | 0x100000L | 0x400000L;
                }
            }
            // read gameBean.hasChoicenessGameIcon() ? 1 : 2
            gameBeanHasChoicenessGameIconInt1Int2 = gameBeanHasChoicenessGameIcon ? 1 : 2;
            // Colours and drawables are resolved only when the theme or a full rebind is pending.
            // On a game-only change they keep their 0 or null defaults, but they are not applied
            // either, because the apply block at the end uses the same 0x30 mask.
            if ((dirtyFlags & 0x30L) != 0) {
                // read darkTheme ? white : color_8A8A8F
                tagTextTextColor = getColorFromResource(this.tagText, darkThemeValue ? R.color.white : R.color.color_8A8A8F);
                // read darkTheme ? white : color_141C20
                titleTextTextColor = getColorFromResource(this.titleText, darkThemeValue ? R.color.white : R.color.color_141C20);
                // read darkTheme ? white : appColor
                mboundView9TextColor = getColorFromResource(this.mboundView9, darkThemeValue ? R.color.white : com.norteria.webgame.R.color.appColor);
                playersTextTextColor = getColorFromResource(this.playersText, darkThemeValue ? R.color.white : R.color.color_8A8A8F);
                // read darkTheme ? @drawable/shape_radius_2_white : @drawable/shape_radius_2_8a8a8f
                backgroundViewBackground = AppCompatResources.getDrawable(this.backgroundView.getContext(), darkThemeValue ? R.drawable.shape_radius_2_white : R.drawable.shape_radius_2_8a8a8f);
                // read darkTheme ? @drawable/score_white_icon : @drawable/new_ic_score
                scoreIconDrawable = AppCompatResources.getDrawable(this.scoreIcon.getContext(), darkThemeValue ? R.drawable.score_white_icon : R.drawable.new_ic_score);
                // read !darkTheme
                notDarkTheme = safeUnbox(Boolean.valueOf(!darkThemeValue));
            }
            // The game fields are read only when the entry changed or on a full rebind, so a
            // theme-only change skips them.
            if ((dirtyFlags & 0x22L) != 0) {
                float gameBeanScore = 0.0F;
                // With a null entry the score stays 0 and isFirst stays 0, so the score icon, the
                // score text and iconImage are all hidden.
                int gameBeanIsFirst = 0;
                if (gameBean != null) {
                    gameBeanPlayersNum = gameBean.getPlayersNum();
                    gameBeanChoicenessTagIcon = gameBean.getChoicenessTagIcon();
                    gameBeanIconUrl = gameBean.getIconUrl();
                    gameBeanShowPlayersNumByMixServer = gameBean.showPlayersNumByMixServer();
                    gameBeanIsFirst = gameBean.isFirst();
                    gameBeanScoreDesc = gameBean.getScoreDesc();
                    gameBeanTagList = gameBean.getTagList();
                    gameBeanGameNameSuffix = gameBean.getGameNameSuffix();
                    gameBeanScore = gameBean.getScore();
                    gameBeanShowPlayersNumDivByMixServer = gameBean.showPlayersNumDivByMixServer();
                    gameBeanGameNamePrefix = gameBean.getGameNamePrefix();
                }
                // read gameBean.isFirst() == 1
                gameBeanIsFirst1 = gameBeanIsFirst == 1;
                // read gameBean.getScore() != 0f
                gameBeanScoreNotZero = gameBeanScore != 0.0F;
            }
        }
        // Mask 0x24 means selected or a full rebind, and the selection flag picks between the two
        // text colour and background pairs below for the suffix text.
        long dirtyFlags_3 = dirtyFlags & 0x24L;
        if (dirtyFlags_3 != 0) {
            // read selected
            if (dirtyFlags_3 != 0) {
                if (selected) {
                    dirtyFlags |= 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x4000L;
                }
            }
            // read selected ? @color/color_8A8A8F : @color/white
            discountTextTextColor = getColorFromResource(this.discountText, selected ? R.color.color_8A8A8F : R.color.white);
            // read selected ? @drawable/shape_radius_2_f3f4f8 : @drawable/shape_radius_2_white_transparent_30
            discountTextBackground = AppCompatResources.getDrawable(this.discountText.getContext(), selected ? R.drawable.shape_radius_2_f3f4f8 : R.drawable.shape_radius_2_white_transparent_30);
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // The tag strip runs on theme or entry changes, and with a null entry it receives a
            // null list.
            TagBindingAdapter.setTagViewInfo(this.orderLayout, gameBeanGameTagList, gameBeanHasChoicenessGameIconInt1Int2, darkThemeValue);
        }
        // These updates set visibility and content for the entry's views. scoreIcon gets its
        // visibility here, but its drawable is set in the theme block.
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.bindViewVisibility(this.iconImage, gameBeanIsFirst1);
            // The placeholder argument is null.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.roundIcon, gameBeanIconUrl, null);
            BindingAdapters.bindViewVisibility(this.scoreIcon, gameBeanScoreNotZero);
            TextViewBindingAdapter.setText(this.mboundView9, gameBeanScoreDesc);
            BindingAdapters.bindViewVisibility(this.mboundView9, gameBeanScoreNotZero);
            this.qualityLabel.setUrlImage(gameBeanChoicenessTagIcon);
            BindingAdapters.bindViewVisibility(this.qualityLabel, gameBeanHasChoicenessGameIcon);
            BindingAdapters.bindViewVisibility(this.backgroundView, gameBeanShowPlayersNumDivByMixServer);
            TextViewBindingAdapter.setText(this.titleText, gameBeanGameNamePrefix);
            GameSuffixBindingAdapter.bindGameSuffix(this.discountText, gameBeanGameNameSuffix);
            BindingAdapters.bindTypeLabels(this.tagText, gameBeanTagList);
            BindingAdapters.bindPlayingCount(this.playersText, gameBeanPlayersNum);
            BindingAdapters.bindViewVisibility(this.playersText, gameBeanShowPlayersNumByMixServer);
        }
        // This block applies the values resolved in the 0x30 branch above, and the identical mask
        // ensures they were computed in this pass.
        if ((dirtyFlags & 0x30L) != 0) {
            // badgeImage is shown only in the dark theme, and tipText only in the light one.
            BindingAdapters.bindViewVisibility(this.badgeImage, darkThemeValue);
            ImageViewBindingAdapter.setImageDrawable(this.scoreIcon, scoreIconDrawable);
            this.mboundView9.setTextColor(mboundView9TextColor);
            BindingAdapters.bindViewVisibility(this.tipText, notDarkTheme);
            ViewBindingAdapter.setBackground(this.backgroundView, backgroundViewBackground);
            this.titleText.setTextColor(titleTextTextColor);
            this.tagText.setTextColor(tagTextTextColor);
            this.playersText.setTextColor(playersTextTextColor);
        }
        // Attaching the click listener and enabling the marquee run only on a full rebind, not on
        // every value change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback116);
            MarqueeBindingAdapter.setMarqueeEnabled(this.titleText, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdapter.setBackground(this.discountText, discountTextBackground);
            this.discountText.setTextColor(discountTextTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fields are read at click time, and if either the handler or the entry is null the
        // click is ignored.
        GameClickHandler clickHandler = mClickHandler;
        CategoryGameBean gameBean = mGameBean;
        // read clickHandler != null && gameBean != null
        if (clickHandler != null && gameBean != null) {
            clickHandler.onGameClick(gameBean.getGameId());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
