/*
 * Concrete binding for the game card. It maps layout views to array slots, keeps a dirty-bit mask
 * of pending work, and copies values from the bound SingleGameVoBean into the views through static
 * binding adapters. The setters store the bean, set bit 0x1 and request a rebind, while
 * invalidateAll sets bit 0x2 for a full pass. executeBindings snapshots and clears the mask under
 * the lock, reads every bean value once and then applies them all; the marquee setting is applied
 * only on a full pass. No observable fields are tracked, so bean changes reach the views only
 * through a setter call.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.TagBindingAdapter;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

import java.util.List;

public class ItemOfficialChoiceCardBindingImpl extends ItemOfficialChoiceCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids that carry no binding expression to fixed slots in the array that mapBindings
     * fills. Slots 0 to 10 are the views whose tags the constructor clears, which mapBindings
     * finds through their layout tags. The constructor casts each slot to a fixed type, so a slot
     * number here and its use there must agree.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 11);
        sViewsWithIds.put(R.id.rl_video_group, 12);
        sViewsWithIds.put(R.id.fl_dkVideo, 13);
        sViewsWithIds.put(R.id.space_v, 14);
        sViewsWithIds.put(R.id.view_top_bg, 15);
        sViewsWithIds.put(R.id.view_bottom_bg, 16);
        sViewsWithIds.put(R.id.iv_icon, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.iv_div, 19);
        sViewsWithIds.put(R.id.space, 20);
        sViewsWithIds.put(R.id.iv_score, 21);
        sViewsWithIds.put(R.id.fl_dk_video, 22);
        sViewsWithIds.put(R.id.iv_cover, 23);
        sViewsWithIds.put(R.id.gradient_view, 25);
        sViewsWithIds.put(R.id.color_view, 26);
    }

    /**
     * The card root at slot 0, kept here because the abstract class has no field for it.
     */
    @NonNull
    public final CardView mboundView0;

    // 0x1: singleGame changed, 0x2: full rebind
    public long mDirtyFlags = -1L;

    public ItemOfficialChoiceCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 27 slots, enough to cover the
        // highest slot index used, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public ItemOfficialChoiceCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then each array slot cast to the type the abstract
        // constructor expects at that position.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[11]
            , (FrameLayout) bindings[13]
            , (ImageView) bindings[19]
            , (ImageView) bindings[17]
            , (RoundImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[21]
            , (OrderLayout) bindings[10]
            , (QualityGameLabel) bindings[5]
            , (RelativeLayout) bindings[12]
            , (Space) bindings[20]
            , (Space) bindings[14]
            , (AlwaysMarqueeTextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[18]
            , (View) bindings[16]
            , (View) bindings[8]
            , (View) bindings[15]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.gameIcon.setTag(null);
        this.videoCoverImage.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.activityTagLayout.setTag(null);
        this.qualityLabel.setTag(null);
        this.marqueeText.setTag(null);
        this.playersText.setTag(null);
        this.scoreText.setTag(null);
        this.suffixText.setTag(null);
        this.tagsText.setTag(null);
        this.footerView.setTag(null);
        // Stores this binding on the root view so the framework can find it again from that view.
        setRootTag(root);
        // Queues the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x2 alone falls inside the 0x3 mask, so the next
                // pass rereads the bean and reapplies every view, including the marquee step.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules the pass instead of running it at once, so several setter calls
        // in a row lead to a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 215 is the variable id this binding accepts, the same id the setter announces. Any other
        // id returns false so the caller knows the value was not taken.
        if (215 == variableId) {
            setSingleGame((RecommendResultBean.SingleGameVoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSingleGame(@Nullable RecommendResultBean.SingleGameVoBean SingleGame) {
        // Stored before the flag is set, so the pass that sees bit 0x1 reads this bean.
        this.mSingleGame = SingleGame;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of property 215 that the bean changed; the rebind is queued afterwards.
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (0 is passed up), so there is never a field change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock. A setter that runs after this point sets
            // a fresh bit and queues another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendResultBean.SingleGameVoBean singleGame = mSingleGame;
        // These defaults stand when the bean is null: null strings and lists, a false icon flag
        // and a score of 0. The adapters below then receive those values.
        String singleGameGetGameIcon = null;
        String singleGameGetVideoPicture = null;
        boolean singleGameHasChoicenessGameIcon = false;
        String singleGameGetGameNamePrefix = null;
        String singleGameGetPlayersNum = null;
        String singleGameGetGameNameSuffix = null;
        boolean singleGamePlayersNumNotEmpty = false;
        List<String> singleGameGetTagList = null;
        String singleGameGetChoicenessTagIcon = null;
        List<GameTagListBean> singleGameGetActivityTagList = null;
        int singleGameHasChoicenessGameIconInt1Int2 = 0;
        float singleGameGetScore = 0f;

        // 0x3 is 0x1 | 0x2, so the bean is read on a setter change and on a full rebind alike.
        if ((dirtyFlags & 0x3L) != 0) {

                if (singleGame != null) {
                    // read singleGame.gameIcon
                    singleGameGetGameIcon = singleGame.getGameIcon();
                    // read singleGame.videoPicture
                    singleGameGetVideoPicture = singleGame.getVideoPicture();
                    // read singleGame.hasChoicenessGameIcon
                    singleGameHasChoicenessGameIcon = singleGame.hasChoicenessGameIcon();
                    // read singleGame.gameNamePrefix
                    singleGameGetGameNamePrefix = singleGame.getGameNamePrefix();
                    // read singleGame.playersNum
                    singleGameGetPlayersNum = singleGame.getPlayersNum();
                    // read singleGame.tagList
                    singleGameGetTagList = singleGame.getTagList();
                    // read singleGame.score
                    singleGameGetScore = singleGame.getScore();
                    // read singleGame.gameNameSuffix
                    singleGameGetGameNameSuffix = singleGame.getGameNameSuffix();
                    // read singleGame.activityTagList
                    singleGameGetActivityTagList = singleGame.getActivityTagList();
                    // read singleGame.choicenessTagIcon
                    singleGameGetChoicenessTagIcon = singleGame.getChoicenessTagIcon();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(singleGameHasChoicenessGameIcon) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read singleGame.hasChoicenessGameIcon ? 1 : 2
                singleGameHasChoicenessGameIconInt1Int2 = ((singleGameHasChoicenessGameIcon) ? (1) : (2));
                // read !singleGame.stringIsEmpty(singleGame.playersNum)
                singleGamePlayersNumNotEmpty = !(singleGame != null ? singleGame.stringIsEmpty(singleGameGetPlayersNum) : false);
        }

        // Trace with a null bean: hasChoicenessGameIcon stays false, so the tag layout gets 2. The
        // players-not-empty flag is !false = true, because the empty test is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder argument is null, so only the URL, possibly null, is passed.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIcon, singleGameGetGameIcon, null);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.videoCoverImage, singleGameGetVideoPicture, null);
            // The third argument is 1 when the bean has a choiceness game icon and 2 otherwise;
            // the last argument is always false.
            TagBindingAdapter.setTagViewInfo(this.activityTagLayout, singleGameGetActivityTagList, singleGameHasChoicenessGameIconInt1Int2, false);
            this.qualityLabel.setUrlImage(singleGameGetChoicenessTagIcon);
            // The quality label's visibility follows hasChoicenessGameIcon, which is false for a
            // null bean.
            BindingAdapters.bindViewVisibility(this.qualityLabel, singleGameHasChoicenessGameIcon);
            TextViewBindingAdapter.setText(this.marqueeText, singleGameGetGameNamePrefix);
            BindingAdapters.bindPlayingCount(this.playersText, singleGameGetPlayersNum);
            // A bean with an empty player count gives false here, while a null bean gives true, as
            // traced above.
            BindingAdapters.bindViewVisibility(this.playersText, singleGamePlayersNumNotEmpty);
            BindingAdapters.bindScore(this.scoreText, singleGameGetScore);
            GameSuffixBindingAdapter.bindGameSuffix(this.suffixText, singleGameGetGameNameSuffix);
            BindingAdapters.bindTypeLabels(this.tagsText, singleGameGetTagList);
            // The footer uses the same flag as the players text, so the two are always toggled
            // together.
            BindingAdapters.bindViewVisibility(this.footerView, singleGamePlayersNumNotEmpty);
        }
        // Only a full pass sets 0x2, including the first one queued by the constructor. The
        // marquee is therefore enabled on those passes and not on every bean change.
        if ((dirtyFlags & 0x2L) != 0) {
            MarqueeBindingAdapter.setMarqueeEnabled(this.marqueeText, Boolean.TRUE);
        }
    }

    @Override
    public void setSingleGameVo(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean.SingleGameVoBean SingleGameVo) {
        // Keeps the bean for getSingleGameVo, then setSingleGame stores it as mSingleGame, sets
        // bit 0x1 and queues the rebind.
        this.mSingleGameVo = SingleGameVo;
        setSingleGame(SingleGameVo);
    }
}
