/*
 * Binds a CategoryGameBean and a GameClickHandler onto a game row: cover image, score icon and
 * text, type labels, quality label, player count, name prefix and suffix. The handler and bean
 * setters flag their bits in mDirtyFlags and request a rebind. executeBindings copies and clears
 * those bits under the lock and refreshes every bean-driven view in one block. contentLayout
 * carries a single IndexedClickListener, whose callback passes the bean's game id to the handler.
 * The card, player view, spacer and tag LinearLayout are located by id and handed to the base
 * class, but nothing here binds them.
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
import androidx.cardview.widget.CardView;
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
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

import java.util.List;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;
import app.listener.IndexedClickListener;
import handler.GameClickHandler;

public class ItemClassSelectedLayoutBindingImpl extends ItemClassSelectedLayoutBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views found by id fill slots 12 to 15 of the 16-slot bindings array.
        sViewsWithIds.put(R.id.mid, 12);
        sViewsWithIds.put(R.id.card_video, 13);
        sViewsWithIds.put(R.id.dkVideo, 14);
        sViewsWithIds.put(R.id.view_space, 15);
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

    public ItemClassSelectedLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds 16 slots: slots 0 to 11 come from tagged views and slots 12 to 14
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemClassSelectedLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root (slot 0) and two text views (slots 7 and 8) are kept as fields of this class,
        // because the base class does not declare them.
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[11]
            , (CardView) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (YiYuanPlayerView) bindings[14]
            , (RoundImageView) bindings[2]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[12]
            , (QualityGameLabel) bindings[5]
            , (View) bindings[9]
            , (AlwaysMarqueeTextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (View) bindings[15]
            );
        // Tags are cleared only on the views that were found by binding tag.
        this.orderLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.coverImage.setTag(null);
        this.scoreIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.qualityLabel.setTag(null);
        this.playersDivider.setTag(null);
        this.nameView.setTag(null);
        this.suffixView.setTag(null);
        this.playersView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // The listener exists before this call, so the first pass can attach it to contentLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 sits inside both 0xc and 0x8, the two masks used in executeBindings, so
                // this rebinds every view.
                mDirtyFlags = 0x8L;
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
        // Id 93 routes to setVisibleFlag in this layout. Any id not handled here returns false.
        if (93 == variableId) {
            setVisibleFlag((Boolean) variable);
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

    public void setVisibleFlag(@Nullable Boolean VisibleFlag) {
        // Only stores the value. It sets no dirty bit, sends no notifyPropertyChanged and requests
        // no rebind, and executeBindings never reads mVisibleFlag.
        this.mVisibleFlag = VisibleFlag;
    }
    public void setClickHandler(@Nullable GameClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 lies in no mask of executeBindings. The handler is read only when the row is
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setGameBean(@Nullable CategoryGameBean GameBean) {
        this.mGameBean = GameBean;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask, so it rebinds all bean views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are tracked, so there is nothing to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and resets the bits under the lock, so a setter that races with binding sets
            // a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CategoryGameBean GameBean = mGameBean;
        // 0xc covers the bean bit plus the full-rebind bit. A handler-only change (0x2) fails it
        // and leaves every view untouched.
        long beanDirty = dirtyFlags & 0xcL;
        List<GameTagListBean> gameTagList;
        String scoreDesc;
        String playersNum;
        String choicenessTagIcon;
        boolean hasScore;
        boolean hasGameTag;
        List<String> tagList;
        String gameNameSuffix;
        int orderType;
        boolean numDivByMixServer;
        String iconUrl;
        boolean hasChoicenessGameIcon;
        boolean numByMixServer;
        String gameNamePrefix;
        if (beanDirty != 0L) {
            float score;
            String gameTag;
            // A null bean yields nulls, false flags and a zero score, so every visibility binding
            // below receives false.
            if (GameBean != null) {
                gameTagList = GameBean.getGameTagList();
                scoreDesc = GameBean.getScoreDesc();
                playersNum = GameBean.getPlayersNum();
                choicenessTagIcon = GameBean.getChoicenessTagIcon();
                tagList = GameBean.getTagList();
                gameNameSuffix = GameBean.getGameNameSuffix();
                score = GameBean.getScore();
                numDivByMixServer = GameBean.showPlayersNumDivByMixServer();
                iconUrl = GameBean.getIconUrl();
                hasChoicenessGameIcon = GameBean.hasChoicenessGameIcon();
                numByMixServer = GameBean.showPlayersNumByMixServer();
                gameNamePrefix = GameBean.getGameNamePrefix();
                gameTag = GameBean.getGameTag();
            } else {
                gameTag = null;
                gameTagList = null;
                scoreDesc = null;
                playersNum = null;
                choicenessTagIcon = null;
                tagList = null;
                gameNameSuffix = null;
                score = 0.0F;
                numDivByMixServer = false;
                iconUrl = null;
                hasChoicenessGameIcon = false;
                numByMixServer = false;
                gameNamePrefix = null;
            }
            if (beanDirty != 0L) {
                dirtyFlags |= hasChoicenessGameIcon ? 32L : 16L;
            }
            // For example, a score of 3.5 passes true to the score icon and score text visibility.
            // Exactly 0.0 passes false.
            if (score != 0.0F) {
                hasScore = true;
            } else {
                hasScore = false;
            }
            // Order type is 1 with a choiceness icon and 2 without. It is 0 only when the bean is
            // not dirty.
            orderType = hasChoicenessGameIcon ? 1 : 2;
            hasGameTag = !TextUtils.isEmpty(gameTag);
        } else {
            hasGameTag = false;
            hasScore = false;
            gameTagList = null;
            orderType = 0;
            tagList = null;
            scoreDesc = null;
            playersNum = null;
            choicenessTagIcon = null;
            gameNameSuffix = null;
            numDivByMixServer = false;
            iconUrl = null;
            hasChoicenessGameIcon = false;
            numByMixServer = false;
            gameNamePrefix = null;
        }
        if ((0xcL & dirtyFlags) != 0L) {
            // The dark-theme argument is fixed to false, since this layout has no theme variable.
            TagBindingAdapter.setTagViewInfo(this.orderLayout, gameTagList, orderType, false);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.coverImage, iconUrl, null);
            BindingAdapters.bindViewVisibility(this.scoreIcon, hasScore);
            TextViewBindingAdapter.setText(this.mboundView7, scoreDesc);
            BindingAdapters.bindViewVisibility(this.mboundView7, hasScore);
            // The labels come from tagList, while their visibility depends on gameTag being
            // non-empty.
            BindingAdapters.bindTypeLabels(this.mboundView8, tagList);
            BindingAdapters.bindViewVisibility(this.mboundView8, hasGameTag);
            this.qualityLabel.setUrlImage(choicenessTagIcon);
            BindingAdapters.bindViewVisibility(this.qualityLabel, hasChoicenessGameIcon);
            BindingAdapters.bindViewVisibility(this.playersDivider, numDivByMixServer);
            TextViewBindingAdapter.setText(this.nameView, gameNamePrefix);
            GameSuffixBindingAdapter.bindGameSuffix(this.suffixView, gameNameSuffix);
            BindingAdapters.bindPlayingCount(this.playersView, playersNum);
            BindingAdapters.bindViewVisibility(this.playersView, numByMixServer);
        }
        // The click listener and the marquee depend on no variable, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.contentLayout.setOnClickListener(mCallback1);
            MarqueeBindingAdapter.setMarqueeEnabled(this.nameView, Boolean.TRUE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The handler and bean are read at click time. A null in either drops the click, and
        // sourceId is ignored because 1 is the only callback id.
        GameClickHandler clickHandler = mClickHandler;
        CategoryGameBean GameBean = mGameBean;
        if (clickHandler != null && GameBean != null) {
            clickHandler.handleClick(GameBean.getGameId());
        }
    }
    // dirty flag bits: 0x2 click handler, 0x4 game bean, 0x8 full rebind
    public long mDirtyFlags = -1L;
}
