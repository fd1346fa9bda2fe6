/*
 * Concrete binding for the image game card. It maps layout views to slots and tracks pending work
 * in a dirty mask. In executeBindings it copies name, title, score, player count, tags and the
 * quality icon from GameImageCardListBean into views through static adapters. setItem stores the
 * bean, sets bit 0x1 and queues a rebind, and invalidateAll sets 0x2. Each pass reads the bean
 * once, derives visibility flags from the bean's empty-string test, then applies every view update
 * together. No observable fields are tracked, so bean changes reach the views only through another
 * setItem call.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.GameImageCardListBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

import java.util.List;

public class ItemOneGameAllImageBindingImpl extends ItemOneGameAllImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slots 10 to 13 come from view ids. Slots 0 to 9 are the views whose tags the constructor
     * clears, which mapBindings finds through their layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_img, 10);
        sViewsWithIds.put(R.id.game_group, 11);
        sViewsWithIds.put(R.id.ll_game_score_root, 12);
        sViewsWithIds.put(R.id.ll_game_type_root, 13);
    }

    // 0x1: item changed, 0x2: full rebind
    public long mDirtyFlags = -1L;

    /**
     * The divider at slot 6, kept here because the abstract class has no field for it. Its
     * visibility follows the player count.
     */
    @NonNull
    public final View divider;

    public ItemOneGameAllImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 15 slots, enough for the highest index used, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ItemOneGameAllImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then casts each slot to the type the abstract constructor
        // expects at that position.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (FrameLayout) bindings[8]
            , (ConstraintLayout) bindings[11]
            , (AlwaysMarqueeTextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (CardView) bindings[0]
            , (QualityGameLabel) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.badgeFrame.setTag(null);
        this.titleView.setTag(null);
        this.gameScoreText.setTag(null);
        this.scoreIcon.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.rootCard.setTag(null);
        this.qualityLabel.setTag(null);
        this.subtitleText.setTag(null);
        this.tagsText.setTag(null);
        this.playersText.setTag(null);
        setRootTag(root);
        // Queues the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone falls inside the 0x3 mask, so the next pass rereads the bean and
                // reapplies every view.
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
        // 215 is the id this binding accepts for its bean; other ids return false.
        if (215 == variableId) {
            setItem((GameImageCardListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GameImageCardListBean Item) {
        // Assigned before the flag so the pass that sees bit 0x1 reads this item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields registered, there is no field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setItem call during the pass sets a new bit
            // and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameImageCardListBean item = mItem;
        String itemGetTitle = null;
        String itemGetGameScore = null;
        boolean itemHasChoicenessGameIcon = false;
        String itemGetPlayersNum = null;
        List<String> itemGetTagList = null;
        String itemGetGameName = null;
        String itemGetChoicenessTagIcon = null;
        boolean itemTitleEmpty = false;
        boolean itemGameScoreEmpty = false;
        boolean itemPlayersNumEmpty = false;
        boolean itemGameScoreNotEmpty = false;
        boolean itemPlayersNumNotEmpty = false;

        // 0x3 covers both 0x1 and 0x2, so either a setter call or a full rebind triggers the
        // reads.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    itemGetTitle = item.getTitle();
                    // read item.gameScore
                    itemGetGameScore = item.getGameScore();
                    // read item.hasChoicenessGameIcon
                    itemHasChoicenessGameIcon = item.hasChoicenessGameIcon();
                    // read item.playersNum
                    itemGetPlayersNum = item.getPlayersNum();
                    // read item.tagList
                    itemGetTagList = item.getTagList();
                    // read item.gameName
                    itemGetGameName = item.getGameName();
                    // read item.choicenessTagIcon
                    itemGetChoicenessTagIcon = item.getChoicenessTagIcon();
                }
                // The empty tests run only when there is a bean. With none, all three stay false,
                // so both not-empty flags become true; for example, a null item gives
                // itemGameScoreNotEmpty = !false = true.
                if (item != null) {
                    itemTitleEmpty = item.stringIsEmpty(itemGetTitle);
                    itemGameScoreEmpty = item.stringIsEmpty(itemGetGameScore);
                    itemPlayersNumEmpty = item.stringIsEmpty(itemGetPlayersNum);
                }
                // read !item.stringIsEmpty(item.playersNum)
                itemPlayersNumNotEmpty = !itemPlayersNumEmpty;
                // read !item.stringIsEmpty(item.gameScore)
                itemGameScoreNotEmpty = !itemGameScoreEmpty;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindViewVisibility(this.badgeFrame, itemHasChoicenessGameIcon);
            // The title view shows the game name, while the subtitle view gets the title field.
            TextViewBindingAdapter.setText(this.titleView, itemGetGameName);
            TextViewBindingAdapter.setText(this.gameScoreText, itemGetGameScore);
            // The score text and score icon share one flag, so they are always toggled together.
            BindingAdapters.bindViewVisibility(this.gameScoreText, itemGameScoreNotEmpty);
            BindingAdapters.bindViewVisibility(this.scoreIcon, itemGameScoreNotEmpty);
            // The divider's visibility follows whether the player count is non-empty. The players
            // text itself gets no visibility call in this pass.
            BindingAdapters.bindViewVisibility(this.divider, itemPlayersNumNotEmpty);
            this.qualityLabel.setUrlImage(itemGetChoicenessTagIcon);
            TextViewBindingAdapter.setText(this.subtitleText, itemGetTitle);
            BindingAdapters.bindViewVisibility(this.subtitleText, itemTitleEmpty);
            BindingAdapters.bindTypeLabels(this.tagsText, itemGetTagList);
            BindingAdapters.bindPlayingCount(this.playersText, itemGetPlayersNum);
        }
    }

}
