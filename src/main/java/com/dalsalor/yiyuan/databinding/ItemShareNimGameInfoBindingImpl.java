/*
 * Binds a GameInfoResult.DataBean to a row made of a root layout, an icon, a name prefix and
 * suffix, a score and two kinds of tag view. Setting the record through setGameInfo or setVariable
 * sets a dirty bit and requests a rebind. executeBindings later takes the bits under the lock,
 * reads each field of the record once and hands the values to the binding adapters. Bit 0x1 means
 * the record changed and bit 0x2 means a full rebind, and the shared mDirtyFlags field is guarded
 * by synchronizing on this binding.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.TagBindingAdapter;

import java.util.List;

public class ItemShareNimGameInfoBindingImpl extends ItemShareNimGameInfoBinding {

    /**
     * There are no included layouts and no views found only by id, so each bound view here is
     * located through its binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemShareNimGameInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped, indexes 0 to 6, which match the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemShareNimGameInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so no observable field is tracked. The array index
        // decides which view lands in which field: slot 6 becomes the tag layout, while slots 2 to
        // 5 are the four text views.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RoundImageView) bindings[1]
            , (OrderDirectionLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // The binding tags are cleared once mapping is done, and the root tag then links the root
        // view back to this binding.
        this.gameIconView.setTag(null);
        this.namePrefixText.setTag(null);
        this.nameSuffixText.setTag(null);
        this.rootLayout.setTag(null);
        this.scoreText.setTag(null);
        this.tagLayout.setTag(null);
        this.tagsText.setTag(null);
        setRootTag(root);
        // This runs last so that the first pass binds every view, including the case where no
        // record has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: earlier bits are replaced by the full-rebind
                // bit 0x2, which the 0x3 mask in executeBindings still catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any setter or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted. Any other id leaves the binding untouched and
        // returns false.
        if (40 == variableId) {
            setGameInfo((GameInfoResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable GameInfoResult.DataBean GameInfo) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 reads the new
        // record.
        this.mGameInfo = GameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits that cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String gameNameSuffixGameInfo = null;
        String gameIconGameInfo = null;
        String gameNamePrefixGameInfo = null;
        float gameScoreGameInfo = 0f;
        boolean gameInfoNotNull = false;
        GameInfoResult.DataBean gameInfo = mGameInfo;
        List<String> gameInfoTagList = null;
        List<GameTagListBean> gameInfoGameTagList = null;

        // Example: after setGameInfo the flags are 0x1, and 0x1 & 0x3 is nonzero, so the record is
        // read. With a null record every value keeps its default: null text, score 0f and
        // visibility false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (gameInfo != null) {
                    // read GameInfo.gameNamePrefix
                    gameNamePrefixGameInfo = gameInfo.getGameNamePrefix();
                    // read GameInfo.tagList
                    gameInfoTagList = gameInfo.getTagList();
                    // read GameInfo.gameTagList
                    gameInfoGameTagList = gameInfo.getGameTagList();
                    // read GameInfo.gameIcon
                    gameIconGameInfo = gameInfo.getGameIcon();
                    // read GameInfo.gameNameSuffix
                    gameNameSuffixGameInfo = gameInfo.getGameNameSuffix();
                    // read GameInfo.gameScore
                    gameScoreGameInfo = gameInfo.getGameScore();
                }

                // read GameInfo != null
                gameInfoNotNull = (gameInfo) != (null);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The adapters get the values even when they are null, so clearing the record passes
            // nulls, 0f and false rather than skipping the update.
            BindingAdapters.bindViewVisibility(this.rootLayout, gameInfoNotNull);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIconView, gameIconGameInfo, null);
            TagBindingAdapter.setTagColorsDirect(this.tagLayout, gameInfoGameTagList, null, false);
            TextViewBindingAdapter.setText(this.namePrefixText, gameNamePrefixGameInfo);
            GameSuffixBindingAdapter.bindGameSuffix(this.nameSuffixText, gameNameSuffixGameInfo);
            BindingAdapters.bindScoreStr(this.scoreText, gameScoreGameInfo);
            BindingAdapters.bindTypeLabels(this.tagsText, gameInfoTagList);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
