/*
 * Binds a single game bean onto the launch-dialog views. The constructor gathers the layout's
 * views into a 20-slot array, hands most of them to the base class and keeps three more itself.
 * Two dirty bits drive rebinding: setGameBean sets 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears those bits, reads the bean's fields once, derives texts and visibility flags,
 * and pushes them to the views through binding adapters. Marquee scrolling is switched on only
 * during a full rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class DialogActLaunchGameBindingImpl extends DialogActLaunchGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 10 to 19 of the bindings array; the views that executeBindings
     * updates sit in slots 0 to 9 instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 10);
        sViewsWithIds.put(R.id.cl_content, 11);
        sViewsWithIds.put(R.id.cl_game, 12);
        sViewsWithIds.put(R.id.mid, 13);
        sViewsWithIds.put(R.id.bottom_tag, 14);
        sViewsWithIds.put(R.id.download, 15);
        sViewsWithIds.put(R.id.direct_play_game, 16);
        sViewsWithIds.put(R.id.webView, 17);
        // This id is read from a different module's R class; the other ids come from the imported
        // R.
        sViewsWithIds.put(com.luck.picture.lib.R.id.loading, 18);
        sViewsWithIds.put(R.id.iv_tip, 19);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView tagsText;

    public DialogActLaunchGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover indices 0 through 19, the highest slot used in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public DialogActLaunchGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view each base field receives; for example container gets slot
        // 14, which is registered for bottom_tag, and tagLayout gets slot 13, which is registered
        // for mid.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderDirectionLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[16]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[15]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (com.dalsalor.yiyuan.custom.LoadinIMG) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[9]
            , (android.view.View) bindings[7]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (wendu.dsbridge.DWebView) bindings[17]
            );
        // Clears the tags that the slot lookup relied on from each view executeBindings updates,
        // leaving those tags free.
        this.gameIconImage.setTag(null);
        this.scoreImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[5];
        this.scoreText.setTag(null);
        this.tagsText = (android.widget.TextView) bindings[6];
        this.tagsText.setTag(null);
        this.qualityLabel.setTag(null);
        this.midDivider.setTag(null);
        this.nameText.setTag(null);
        this.nameSuffixText.setTag(null);
        this.playersNumText.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 bit, and the bean is still
                // rebound because 0x2 also passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending bind, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the id this binding uses for gameBean, the same id that setGameBean passes to
        // notifyPropertyChanged; any other id returns false, so the caller can try a different
        // binding.
        if (47 == variableId) {
            setGameBean((com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameBean(@Nullable com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean GameBean) {
        // The field is written before the dirty bit, so a bind started by requestRebind reads the
        // new bean.
        this.mGameBean = GameBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the rebind is scheduled; the views themselves change
        // only when executeBindings runs later.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setGameBean call arriving
            // mid-bind sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameBeanGameIcon = null;
        boolean gameBeanShowPlayersNum = false;
        java.lang.String gameBeanPlayersNumString = null;
        java.lang.String gameBeanGameNameSuffix = null;
        java.lang.String gameBeanGameNamePrefix = null;
        // The local is typed as GameInfoResult.DataBean, so SingleSpreadGameBean must be
        // assignable to that type for this line to compile.
        com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean gameBean = mGameBean;
        float gameBeanGameScore = 0f;
        boolean gameBeanGameScoreNotEquals0 = false;
        java.lang.String gameBeanGameScoreString = null;
        int gameBeanPlayersNum = 0;
        java.lang.String gameBeanChoicenessTagIcon = null;
        java.util.List<java.lang.String> gameBeanTagList = null;
        boolean gameBeanHasTags = false;
        boolean gameBeanHasChoicenessTagIcon = false;

        // Mask 0x3 matches either a bean change or a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every value keeps its default: no icon URL, score 0f, 0
                // players, and every show flag false.
                if (gameBean != null) {
                    // read gameBean.gameIcon
                    gameBeanGameIcon = gameBean.getGameIcon();
                    // read gameBean.gameNamePrefix
                    gameBeanGameNamePrefix = gameBean.getGameNamePrefix();
                    // read gameBean.playersNum
                    gameBeanPlayersNum = gameBean.getPlayersNum();
                    // read gameBean.hasTags()
                    gameBeanHasTags = gameBean.hasTags();
                    // read gameBean.choicenessTagIcon
                    gameBeanChoicenessTagIcon = gameBean.getChoicenessTagIcon();
                    // read gameBean.showPlayersNum()
                    gameBeanShowPlayersNum = gameBean.showPlayersNum();
                    // read gameBean.tagList
                    gameBeanTagList = gameBean.getTagList();
                    // read gameBean.hasChoicenessTagIcon()
                    gameBeanHasChoicenessTagIcon = gameBean.hasChoicenessTagIcon();
                    // read gameBean.gameScore
                    gameBeanGameScore = gameBean.getGameScore();
                    // read gameBean.gameNameSuffix
                    gameBeanGameNameSuffix = gameBean.getGameNameSuffix();
                }


                // read String.valueOf(gameBean.playersNum)
                gameBeanPlayersNumString = java.lang.String.valueOf(gameBeanPlayersNum);
                // read gameBean.gameScore != 0f

                gameBeanGameScoreNotEquals0 = (gameBeanGameScore) != (0f);


                // read String.valueOf(gameBean.gameScore)
                gameBeanGameScoreString = java.lang.String.valueOf(gameBeanGameScore);
        }

        // Example: a score of 4.5f binds the text "4.5" and passes true to the visibility of both
        // score views; a score of 0f, which includes the null-bean case, binds "0.0" and passes
        // false. A player count of 12 reaches bindPlayingCount as "12", while its visibility and
        // the divider's follow showPlayersNum, not the count.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIconImage, gameBeanGameIcon, null);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.scoreImage, gameBeanGameScoreNotEquals0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, gameBeanGameScoreString);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.scoreText, gameBeanGameScoreNotEquals0);
            com.dalsalor.yiyuan.base.BindingAdapters.bindTypeLabels(this.tagsText, gameBeanTagList);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tagsText, gameBeanHasTags);
            // The quality label gets its icon URL through its own method rather than an adapter;
            // its visibility comes separately from hasChoicenessTagIcon.
            this.qualityLabel.setUrlImage(gameBeanChoicenessTagIcon);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.qualityLabel, gameBeanHasChoicenessTagIcon);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.midDivider, gameBeanShowPlayersNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameBeanGameNamePrefix);
            com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.nameSuffixText, gameBeanGameNameSuffix);
            com.dalsalor.yiyuan.base.BindingAdapters.bindPlayingCount(this.playersNumText, gameBeanPlayersNumString);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.playersNumText, gameBeanShowPlayersNum);
        }
        // The marquee value is a constant, so it is applied only on a full invalidate such as the
        // first bind and skipped on later bean changes.
        if ((dirtyFlags & 0x2L) != 0) {

                com.dalsalor.yiyuan.binding.MarqueeBindingAdapter.setMarqueeEnabled(this.nameText, true);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before the
     * first bind runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
