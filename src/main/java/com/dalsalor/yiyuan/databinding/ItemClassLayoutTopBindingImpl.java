/*
 * Binds a CategoryGameBean, a dark-theme flag and a GameClickHandler onto one list row: round
 * icon, score text and badge, type labels, quality label, player count, name prefix and suffix.
 * Each setter stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings
 * later copies and clears those bits under the object lock, then refreshes only the view groups
 * whose mask overlaps them. The whole row carries a single IndexedClickListener, whose callback
 * sends the bean's game id to the handler at click time.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.TagBindingAdapter;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

import java.util.List;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;
import app.listener.IndexedClickListener;
import handler.GameClickHandler;

/**
 * Implements ClickCallback so the IndexedClickListener built in the constructor can send clicks
 * back into _internalCallbackOnClick.
 */
public class ItemClassLayoutTopBindingImpl extends ItemClassLayoutTopBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag and fill slots 12 to 14 of the
        // bindings array. They reach the base constructor but are never touched in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num, 12);
        sViewsWithIds.put(R.id.num_iv, 13);
        sViewsWithIds.put(R.id.mid, 14);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemClassLayoutTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array: slots 0 to 11 come from tagged views and slots 12 to
        // 14 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemClassLayoutTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[11]
            , (ImageView) bindings[2]
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[12]
            , (ImageView) bindings[13]
            , (QualityGameLabel) bindings[5]
            , (View) bindings[9]
            , (AlwaysMarqueeTextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            );
        // Clears the tag each bound view carried so the mapping could find it. The three views
        // located by id are left as they are.
        this.orderLayout.setTag(null);
        this.iconImage.setTag(null);
        this.roundIcon.setTag(null);
        this.badgeImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.qualityLabel.setTag(null);
        this.backgroundView.setTag(null);
        this.titleText.setTag(null);
        this.discountText.setTag(null);
        this.tagText.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // The listener already exists at this point, so the first executeBindings pass can attach
        // it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone is enough: the masks 0xd, 0xc and
                // 0x8 in executeBindings all include it, so every view is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bit from a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id outside the three handled here returns false, so the caller can tell the variable
        // does not belong to this layout.
        if (93 == variableId) {
            setDarkTheme((Boolean) variable);
        }
        else if (98 == variableId) {
            setClickHandler((GameClickHandler) variable);
        }
        else if (23 == variableId) {
            setGameBean((CategoryGameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDarkTheme(@Nullable Boolean DarkTheme) {
        this.mDarkTheme = DarkTheme;
        synchronized(this) {
            // Bit 0x1 falls only inside the 0xd mask, so a theme change rebinds the tag layout
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable GameClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 lies outside every mask in executeBindings. No view is updated, because the
            // handler is read when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setGameBean(@Nullable CategoryGameBean GameBean) {
        this.mGameBean = GameBean;
        synchronized(this) {
            // Bit 0x4 falls inside both 0xd and 0xc, so it rebinds every bean-driven view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can ever arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and resets the bits under the lock. A setter that runs during binding then
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean darkTheme = mDarkTheme;
        CategoryGameBean GameBean = mGameBean;
        // 0xd combines the dark-theme, game-bean and full-rebind bits. For example, calling only
        // setDarkTheme gives 0x1, which passes this mask but fails the 0xc test below, so only the
        // tag layout is rebound, using the bean's current tag list.
        long themeOrBeanDirty = dirtyFlags & 0xdL;
        boolean darkThemeValue;
        List<GameTagListBean> gameTagList;
        boolean showGameTag;
        boolean hasChoicenessGameIcon;
        boolean isFirst;
        int orderType;
        boolean hasScore;
        String scoreDesc;
        String playersNum;
        String choicenessTagIcon;
        List<String> tagList;
        String gameNameSuffix;
        boolean numDivByMixServer;
        String iconUrl;
        boolean numByMixServer;
        String gameNamePrefix;
        if (themeOrBeanDirty != 0L) {
            // safeUnbox turns a null Boolean into false.
            darkThemeValue = ViewDataBinding.safeUnbox(darkTheme);
            if (GameBean != null) {
                gameTagList = GameBean.getGameTagList();
                hasChoicenessGameIcon = GameBean.hasChoicenessGameIcon();
            } else {
                gameTagList = null;
                hasChoicenessGameIcon = false;
            }
            if (themeOrBeanDirty != 0L) {
                dirtyFlags |= hasChoicenessGameIcon ? 32L : 16L;
            }
            // A bean with a choiceness icon gets order type 1 and any other bean gets 2. A null
            // bean also gets 2, and 0 appears only when nothing in 0xd is dirty.
            if (hasChoicenessGameIcon) {
                orderType = 1;
            } else {
                orderType = 2;
            }
            // The remaining bean fields are read only when the bean or a full rebind is dirty. On
            // a theme-only pass they keep these defaults, which are never applied because the view
            // block below uses the same 0xc mask.
            if ((dirtyFlags & 0xcL) != 0L) {
                float score;
                String gameTag;
                int first;
                if (GameBean != null) {
                    first = GameBean.isFirst();
                    scoreDesc = GameBean.getScoreDesc();
                    playersNum = GameBean.getPlayersNum();
                    choicenessTagIcon = GameBean.getChoicenessTagIcon();
                    tagList = GameBean.getTagList();
                    gameNameSuffix = GameBean.getGameNameSuffix();
                    score = GameBean.getScore();
                    numDivByMixServer = GameBean.showPlayersNumDivByMixServer();
                    iconUrl = GameBean.getIconUrl();
                    numByMixServer = GameBean.showPlayersNumByMixServer();
                    gameNamePrefix = GameBean.getGameNamePrefix();
                    gameTag = GameBean.getGameTag();
                } else {
                    gameTag = null;
                    scoreDesc = null;
                    playersNum = null;
                    choicenessTagIcon = null;
                    tagList = null;
                    gameNameSuffix = null;
                    iconUrl = null;
                    gameNamePrefix = null;
                    first = 0;
                    score = 0.0F;
                    numDivByMixServer = false;
                    numByMixServer = false;
                }
                // isFirst is true only when isFirst() returns exactly 1. A score of 4.5 gives
                // hasScore true, while exactly 0.0, or a null bean, gives false. A null or empty
                // game tag makes showGameTag false.
                isFirst = first == 1;
                hasScore = score != 0.0F;
                showGameTag = !TextUtils.isEmpty(gameTag);
            } else {
                scoreDesc = null;
                playersNum = null;
                choicenessTagIcon = null;
                tagList = null;
                gameNameSuffix = null;
                iconUrl = null;
                gameNamePrefix = null;
                isFirst = false;
                hasScore = false;
                showGameTag = false;
                numDivByMixServer = false;
                numByMixServer = false;
            }
        } else {
            // Nothing view-related is dirty, for example when only the click handler changed
            // (0x2), so every value keeps its default and no view block below runs.
            gameTagList = null;
            scoreDesc = null;
            playersNum = null;
            choicenessTagIcon = null;
            tagList = null;
            gameNameSuffix = null;
            iconUrl = null;
            gameNamePrefix = null;
            darkThemeValue = false;
            isFirst = false;
            hasScore = false;
            orderType = 0;
            showGameTag = false;
            hasChoicenessGameIcon = false;
            numDivByMixServer = false;
            numByMixServer = false;
        }
        // The tag layout depends on both the theme and the bean, hence the wider mask.
        if ((0xdL & dirtyFlags) != 0L) {
            TagBindingAdapter.setTagViewInfo(this.orderLayout, gameTagList, orderType, darkThemeValue);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // The icon image is shown only for first entries. The round icon loads iconUrl with a
            // null placeholder argument.
            BindingAdapters.bindViewVisibility(this.iconImage, isFirst);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.roundIcon, iconUrl, null);
            BindingAdapters.bindViewVisibility(this.badgeImage, hasScore);
            TextViewBindingAdapter.setText(this.mboundView7, scoreDesc);
            BindingAdapters.bindViewVisibility(this.mboundView7, hasScore);
            // The label text is built from tagList, but its visibility depends on gameTag being
            // non-empty.
            BindingAdapters.bindTypeLabels(this.mboundView8, tagList);
            BindingAdapters.bindViewVisibility(this.mboundView8, showGameTag);
            this.qualityLabel.setUrlImage(choicenessTagIcon);
            BindingAdapters.bindViewVisibility(this.qualityLabel, hasChoicenessGameIcon);
            // The divider and the player count take their visibility from two separate bean flags.
            BindingAdapters.bindViewVisibility(this.backgroundView, numDivByMixServer);
            TextViewBindingAdapter.setText(this.titleText, gameNamePrefix);
            GameSuffixBindingAdapter.bindGameSuffix(this.discountText, gameNameSuffix);
            BindingAdapters.bindPlayingCount(this.tagText, playersNum);
            BindingAdapters.bindViewVisibility(this.tagText, numByMixServer);
        }
        // The click listener and the marquee depend on no variable, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback1);
            MarqueeBindingAdapter.setMarqueeEnabled(this.titleText, Boolean.TRUE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the handler and bean as they are at click time, so values set after the last bind
        // still apply. If either is null the click is dropped, and sourceId is ignored because 1
        // is the only callback id.
        GameClickHandler clickHandler = mClickHandler;
        CategoryGameBean GameBean = mGameBean;
        if (clickHandler != null && GameBean != null) {
            clickHandler.handleClick(GameBean.getGameId());
        }
    }
    // dirty flag bits: 0x1 dark theme, 0x2 click handler, 0x4 game bean, 0x8 full rebind
    public long mDirtyFlags = -1L;
}
