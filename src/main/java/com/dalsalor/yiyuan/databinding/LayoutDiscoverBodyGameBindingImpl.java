/*
 * Binds a NewGameDetailBean to a game entry whose LinearLayout root holds eleven id'd views. Two
 * dirty bits are used: 0x1 is set by setGameDetail (and by setGameData through it), and 0x2 by
 * invalidateAll. executeBindings runs its body when either bit is set. It reads one bean and
 * pushes its icon URL, name prefix, score, short description and tag list into five views. The
 * other six views are only handed to the superclass and are not written here.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean;
import com.norteria.kapaiougdt00.R;

public class LayoutDiscoverBodyGameBindingImpl extends LayoutDiscoverBodyGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 11 in the order the superclass constructor expects; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_icon, 1);
        sViewsWithIds.put(R.id.game_icon_round, 2);
        sViewsWithIds.put(R.id.game_badge, 3);
        sViewsWithIds.put(R.id.tag_container, 4);
        sViewsWithIds.put(R.id.game_name, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.game_size, 7);
        sViewsWithIds.put(R.id.game_category, 8);
        sViewsWithIds.put(R.id.game_score, 9);
        sViewsWithIds.put(R.id.game_description, 10);
        sViewsWithIds.put(R.id.game_tags, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public LayoutDiscoverBodyGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = the root plus eleven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutDiscoverBodyGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RoundImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 stands for a full rebind. Assigning it clears a pending 0x1, but nothing is lost
            // because executeBindings tests both bits together.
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
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setGameDetail(@Nullable NewGameDetailBean GameDetail) {
        // The field is written before the lock; only the flag update is synchronized.
        this.mGameDetail = GameDetail;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the field, so all five views are filled from the same bean. A bean set
        // afterwards raises 0x1 again and triggers another pass.
        NewGameDetailBean gameDetail = mGameDetail;
        // Right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views bind even
        // before any bean is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null detail clears the icon and the texts.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIconRound, gameDetail != null ? gameDetail.getGameIcon() : null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, gameDetail != null ? gameDetail.getGameNamePrefix() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameScore, gameDetail != null ? gameDetail.getGameScore() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameDescription, gameDetail != null ? gameDetail.getShortdesc() : null);
            com.dalsalor.yiyuan.base.BindingAdapters.bindTypeLabels(this.gameTags, gameDetail != null ? gameDetail.getTagList() : null);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setGameData(@Nullable com.dalsalor.yiyuan.bean.game.NewGameDetailBean GameData) {
        // Keeps its own reference in mGameData and then goes through setGameDetail, so both fields
        // point to the same bean and share dirty bit 0x1.
        this.mGameData = GameData;
        setGameDetail(GameData);
    }
}
