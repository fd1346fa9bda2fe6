/*
 * Keeps one game row of a category list in step with four inputs: a game bean, a selected state, a
 * click handler and a nullable flag. Each setter stores its value, marks its bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * works out colours, drawables and visibilities, and writes only the view groups whose mask
 * matches. The flag switches the row between white assets and grey or appColor ones, selected
 * restyles priceText, and the bean supplies texts, the icon URL and tags. A click reads the
 * current handler and bean when it happens.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.TagBindingAdapter;
import com.norteria.kapaiougdt00.R;

import java.util.List;

import handler.GameClickHandler;
import app.listener.IndexedClickListener;
import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

/**
 * Binds one category game row. Each of the four variables owns a dirty bit, so executeBindings
 * recomputes only the views whose inputs changed. Clicks on rootLayout reach
 * _internalCallbackOnClick through IndexedClickListener.
 */
public class ItemNewSelectClassLayoutBindingImpl extends ItemNewSelectClassLayoutBinding implements IndexedClickListener.ClickCallback {

    /**
     * No included layouts carry their own binding, so this stays null.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots after slots 0 to 17, so
        // mapBindings can place them; the 21 slots passed in the constructor cover indexes 0 to
        // 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_recommend_top_margin, 18);
        sViewsWithIds.put(R.id.view_bg, 19);
        sViewsWithIds.put(R.id.mid, 20);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.LinearLayout mboundView15;
    @NonNull
    public final android.widget.ImageView mboundView16;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Walks the inflated tree once through mapBindings to fill a 21-slot array, then hands that
     * array to the constructor below.
     */
    public ItemNewSelectClassLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ItemNewSelectClassLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects at that position, so
        // reordering either list puts the wrong view in a field; the leading 0 is the count of
        // observed local fields, which fits onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (com.dalsalor.common.view.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[8]
            , (android.view.View) bindings[12]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[19]
            );
        // Expression-bound views with no field in the superclass are kept here by slot number.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings used to find the view, so
        // the view's tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Superclass views get their markers cleared the same way.
        this.tagLayout.setTag(null);
        this.countText.setTag(null);
        this.roundIcon.setTag(null);
        this.iconImage.setTag(null);
        this.labelView.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.tagLayout.setTag(null);
        this.tagText.setTag(null);
        this.tagText.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Must run last, because the first full bind it schedules reads every field assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10 alone; every mask tested in executeBindings
                // includes 0x10, so the next pass recomputes all views and also attaches the click
                // listener and marquee.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a generated variable id to its setter and returns false for any other id. Id 26 is
        // unboxed into setSelected's boolean, so passing null for it throws NullPointerException;
        // id 94 accepts null because setFlag keeps a Boolean.
        boolean variableSet = true;
        if (23 == variableId) {
            setGameBean((com.dalsalor.yiyuan.bean.category.CategoryGameBean) variable);
        }
        else if (26 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (98 == variableId) {
            setCardSettings((GameClickHandler) variable);
        }
        else if (94 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGameBean(@Nullable com.dalsalor.yiyuan.bean.category.CategoryGameBean GameBean) {
        // Bit 0x1 drives the bean block and, through mask 0x19, the tag layout. A null bean is
        // allowed: texts stay null, score stays 0, and every bean-driven visibility adapter gets
        // false.
        this.mGameBean = GameBean;
        // Only the dirty bit is guarded by the lock; the field itself is written before it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        // Bit 0x2 is tested only by mask 0x12, so a change here restyles priceText and nothing
        // else.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setCardSettings(@Nullable GameClickHandler CardSettings) {
        // Bit 0x4 is in no mask tested by executeBindings: the handler is read at click time, so
        // changing it needs no view update.
        this.mSettings = CardSettings;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setFlag(@Nullable java.lang.Boolean Flag) {
        // Bit 0x8 feeds masks 0x18 and 0x19, so a flag change restyles colours and backgrounds and
        // rebuilds the tag layout; null is treated as false.
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step, so a setter that runs during this pass
        // marks the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals so every view in this pass sees the same values.
        CategoryGameBean gameBean = mGameBean;
        boolean selected = mSelected;
        java.lang.Boolean flag = mFlag;
        List<GameTagListBean> gameBeanGameTagList = null;
        boolean gameBeanHasChoicenessGameIcon = false;
        boolean flagSafeUnbox = false;
        int tagStyle = 0;
        int tagTextColor = 0;
        Drawable descBackground = null;
        int nameTextColor = 0;
        int scoreDescColor = 0;
        int recommendReasonColor = 0;
        Drawable scoreIconDrawable = null;
        Drawable recommendIconBackground = null;
        int countTextColor = 0;
        Drawable leftTopIconBackground = null;
        boolean notFlag = false;
        String gameBeanPlayersNum = null;
        String gameBeanChoicenessTagIcon = null;
        String gameBeanIconUrl = null;
        boolean gameBeanShowPlayersNumByMixServer = false;
        String gameBeanScoreDesc = null;
        String gameBeanRecommendReason = null;
        List<String> gameBeanTagList = null;
        String gameBeanGameNameSuffix = null;
        boolean gameBeanShowPlayersNumDivByMixServer = false;
        String gameBeanGameNamePrefix = null;
        boolean isFirst = false;
        boolean hasScore = false;
        boolean hasRecommendReason = false;
        Drawable priceTextBackground = null;
        int priceTextColor = 0;

        // Runs when the bean, the flag or a full rebind is pending, because the tag layout needs
        // both the bean's tag list and the unboxed flag.
        if ((dirtyFlags & 0x19L) != 0) {
            // A null bean leaves the tag list null and the choiceness icon check false.
            if (gameBean != null) {
                gameBeanGameTagList = gameBean.getGameTagList();
                gameBeanHasChoicenessGameIcon = gameBean.hasChoicenessGameIcon();
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(gameBeanHasChoicenessGameIcon) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // safeUnbox turns a null flag into false, so a missing flag styles the row the same as
            // false.
            flagSafeUnbox = ViewDataBinding.safeUnbox(flag);
            // This styling is recomputed only when the flag or a full rebind is pending, so a
            // change to the bean alone skips these resource lookups.
            if((dirtyFlags & 0x18L) != 0) {
                if(flagSafeUnbox) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            // tag layout style: 1 when a choiceness icon is shown, otherwise 2
            tagStyle = gameBeanHasChoicenessGameIcon ? 1 : 2;
            if ((dirtyFlags & 0x18L) != 0) {
                // Example: flag true gives white tag text and the bg_top3_recommend_game_desc
                // background; flag false or null gives color_8A8A8F and
                // bg_not_top3_recommend_game_desc.
                tagTextColor = flagSafeUnbox
                        ? ViewDataBinding.getColorFromResource(tagText, R.color.white)
                        : ViewDataBinding.getColorFromResource(tagText, R.color.color_8A8A8F);
                descBackground = flagSafeUnbox
                        ? AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.bg_top3_recommend_game_desc)
                        : AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.bg_not_top3_recommend_game_desc);
                nameTextColor = flagSafeUnbox
                        ? ViewDataBinding.getColorFromResource(nameText, R.color.white)
                        : ViewDataBinding.getColorFromResource(nameText, R.color.color_141C20);
                boolean flagInverted = !flagSafeUnbox;
                // Score description and recommend reason follow one rule: white when the flag is
                // true, otherwise appColor from com.norteria.webgame.R.
                scoreDescColor = flagSafeUnbox
                        ? ViewDataBinding.getColorFromResource(mboundView10, R.color.white)
                        : ViewDataBinding.getColorFromResource(mboundView10, com.norteria.webgame.R.color.appColor);
                recommendReasonColor = flagSafeUnbox
                        ? ViewDataBinding.getColorFromResource(mboundView17, R.color.white)
                        : ViewDataBinding.getColorFromResource(mboundView17, com.norteria.webgame.R.color.appColor);
                // Both icon drawables switch to their white assets when the flag is true.
                scoreIconDrawable = flagSafeUnbox
                        ? AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.score_white_icon)
                        : AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.new_ic_score);
                recommendIconBackground = flagSafeUnbox
                        ? AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.recommend_white_icon)
                        : AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.recommend_appcolor_icon);
                countTextColor = flagSafeUnbox
                        ? ViewDataBinding.getColorFromResource(countText, R.color.white)
                        : ViewDataBinding.getColorFromResource(countText, R.color.color_8A8A8F);
                if(flagSafeUnbox) {
                    leftTopIconBackground = AppCompatResources.getDrawable(subtitleText.getContext(), R.drawable.shape_radius_2_white);
                } else {
                    leftTopIconBackground = AppCompatResources.getDrawable(subtitleText.getContext(), R.drawable.shape_radius_2_8a8a8f);
                }
                notFlag = ViewDataBinding.safeUnbox(Boolean.valueOf(flagInverted));
            }
            // Bean fields are read only when the bean or a full rebind is pending. A flag-only
            // pass leaves these locals at their defaults, and that causes no harm because the
            // block that writes them to views tests the same mask.
            if ((dirtyFlags & 0x11L) != 0) {
                float gameBeanScore = 0.0F;
                int gameBeanIsFirst = 0;
                // With a null bean every string stays null, the score stays 0.0 and the first
                // marker stays 0.
                if (gameBean != null) {
                    gameBeanPlayersNum = gameBean.getPlayersNum();
                    gameBeanChoicenessTagIcon = gameBean.getChoicenessTagIcon();
                    gameBeanIconUrl = gameBean.getIconUrl();
                    gameBeanShowPlayersNumByMixServer = gameBean.showPlayersNumByMixServer();
                    gameBeanIsFirst = gameBean.isFirst();
                    gameBeanScoreDesc = gameBean.getScoreDesc();
                    gameBeanRecommendReason = gameBean.getRecommendReason();
                    gameBeanTagList = gameBean.getTagList();
                    gameBeanGameNameSuffix = gameBean.getGameNameSuffix();
                    gameBeanScore = gameBean.getScore();
                    gameBeanShowPlayersNumDivByMixServer = gameBean.showPlayersNumDivByMixServer();
                    gameBeanGameNamePrefix = gameBean.getGameNamePrefix();
                }
                // Only the exact value 1 counts as first; 0 or 2 both give false to roundIcon's
                // visibility.
                isFirst = gameBeanIsFirst == 1;
                // TextUtils.isEmpty is true for both null and an empty string, so either makes
                // hasRecommendReason false.
                boolean recommendReasonEmpty = TextUtils.isEmpty(gameBeanRecommendReason);
                // Compared exactly with 0.0: a score of 4.5 gives true, while 0.0 or a null bean
                // gives false to both the score text and the score icon visibility.
                hasScore = gameBeanScore != 0.0F;
                hasRecommendReason = !recommendReasonEmpty;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                // Example: selected true gives color_8A8A8F text on shape_radius_2_f3f4f8; false
                // gives white text on shape_radius_2_white_transparent_30.
                if(selected) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
            }
            priceTextColor = selected
                    ? ViewDataBinding.getColorFromResource(priceText, R.color.color_8A8A8F)
                    : ViewDataBinding.getColorFromResource(priceText, R.color.white);
            priceTextBackground = AppCompatResources.getDrawable(priceText.getContext(),
                    selected ? R.drawable.shape_radius_2_f3f4f8 : R.drawable.shape_radius_2_white_transparent_30);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses tagStyle and flagSafeUnbox from the 0x19 block above, which always runs when
            // this mask matches; a bean with a choiceness icon and flag true passes style 1 and
            // true.
            TagBindingAdapter.setTagViewInfo(this.tagLayout, gameBeanGameTagList, tagStyle, flagSafeUnbox);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // gameBeanHasChoicenessGameIcon is current here because mask 0x11 lies inside mask
            // 0x19, so that block also ran.
            BindingAdapters.setVisible(this.roundIcon, isFirst);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.iconImage, gameBeanIconUrl, null);
            TextViewBindingAdapter.setText(this.mboundView10, gameBeanScoreDesc);
            BindingAdapters.setVisible(this.mboundView10, hasScore);
            BindingAdapters.setVisible(this.mboundView15, hasRecommendReason);
            TextViewBindingAdapter.setText(this.mboundView17, gameBeanRecommendReason);
            BindingAdapters.setVisible(this.mboundView9, hasScore);
            this.labelView.setUrlImage(gameBeanChoicenessTagIcon);
            BindingAdapters.setVisible(this.labelView, gameBeanHasChoicenessGameIcon);
            // subtitleText and countText are shown by two separate bean checks: the Div check for
            // subtitleText, the other for countText.
            BindingAdapters.setVisible(this.subtitleText, gameBeanShowPlayersNumDivByMixServer);
            // The name prefix goes to nameText, while the suffix reaches priceText through the
            // suffix adapter.
            TextViewBindingAdapter.setText(this.nameText, gameBeanGameNamePrefix);
            GameSuffixBindingAdapter.bindGameSuffix(this.priceText, gameBeanGameNameSuffix);
            BindingAdapters.bindTypeLabels(this.tagText, gameBeanTagList);
            BindingAdapters.bindPlayingCount(this.countText, gameBeanPlayersNum);
            BindingAdapters.setVisible(this.countText, gameBeanShowPlayersNumByMixServer);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Applies the flag-driven values from the 0x18 branch above; tagText is shown only
            // when the flag is true.
            BindingAdapters.setVisible(this.tagText, flagSafeUnbox);
            this.mboundView10.setTextColor(scoreDescColor);
            ViewBindingAdapter.setBackground(this.mboundView15, descBackground);
            ViewBindingAdapter.setBackground(this.mboundView16, recommendIconBackground);
            this.mboundView17.setTextColor(recommendReasonColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, scoreIconDrawable);
            ViewBindingAdapter.setBackground(this.subtitleText, leftTopIconBackground);
            this.nameText.setTextColor(nameTextColor);
            this.tagText.setTextColor(tagTextColor);
            this.countText.setTextColor(countTextColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only invalidateAll sets 0x10, so the click listener and marquee are set once per
            // full rebind and not on every change.
            this.rootLayout.setOnClickListener(mCallback1);
            MarqueeBindingAdapter.setMarqueeEnabled(this.nameText, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs after the bean block, which has already given priceText its text through the
            // suffix adapter.
            ViewBindingAdapter.setBackground(this.priceText, priceTextBackground);
            this.priceText.setTextColor(priceTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the handler and bean at click time, so a setter call made after binding takes
        // effect without a rebind; nothing happens unless both are non-null.
        GameClickHandler cardSettings = mSettings;
        com.dalsalor.yiyuan.bean.category.CategoryGameBean gameBean = mGameBean;
        boolean gameBeanJavaLangObjectNull = false;



        gameBeanJavaLangObjectNull = (gameBean) != (null);
        if ((cardSettings != null)) {
            if (gameBeanJavaLangObjectNull) {
                // Only the bean's game id is passed on.
                cardSettings.onGameClick(gameBean.getGameId());
            }
        }
    }
    // dirty flag
    // 0x1 gameBean, 0x2 selected, 0x4 cardSettings, 0x8 flag, 0x10 full rebind;
    // higher bits record which branch of a conditional value was taken
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
