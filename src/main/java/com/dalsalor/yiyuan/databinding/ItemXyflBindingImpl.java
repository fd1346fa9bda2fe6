/*
 * Implements ItemXyflBinding with a long bitmask of dirty flags, guarded by synchronizing on the
 * binding: setCardGame sets bit 0, invalidateAll sets bit 1, and both request a rebind. The
 * constructor maps the inflated tree into a slot array, keeps the views and queues a first bind.
 * executeBindings later takes and clears the mask, then pushes the card game's icon URL, name
 * prefix and name suffix into three views through binding adapters.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class ItemXyflBindingImpl extends ItemXyflBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps ids of views with no expression to their slots in the bindings array. Slots 0 to 3
        // hold the bound views, which mapBindings finds by tvTags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.item_djq_root_1, 5);
        sViewsWithIds.put(R.id.item_root1, 6);
        sViewsWithIds.put(R.id.fuhao1, 7);
        sViewsWithIds.put(R.id.jiazhi1, 8);
        sViewsWithIds.put(R.id.manjiantiaojian1, 9);
        sViewsWithIds.put(R.id.shengyu1, 10);
        sViewsWithIds.put(R.id.linqu1, 11);
        sViewsWithIds.put(R.id.item_djq_root_2, 12);
        sViewsWithIds.put(R.id.item_root2, 13);
        sViewsWithIds.put(R.id.fuhao2, 14);
        sViewsWithIds.put(R.id.jiazhi2, 15);
        sViewsWithIds.put(R.id.manjiantiaojian2, 16);
        sViewsWithIds.put(R.id.shengyu2, 17);
        sViewsWithIds.put(R.id.linqu2, 18);
        sViewsWithIds.put(R.id.lookall, 19);
        sViewsWithIds.put(R.id.up_time, 20);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to bit 1.
     */
    public long mDirtyFlags = -1L;

    public ItemXyflBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 21 covers indexes 0 to 20, the highest index used in sViewsWithIds and
        // in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ItemXyflBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[14], (com.dalsalor.common.view.RoundImageView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[12], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[13], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[15], (android.view.View) bindings[11], (android.view.View) bindings[18], (android.widget.LinearLayout) bindings[19], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[2], (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[20]);
        // Clears the tags on the four expression-bound views in slots 0 to 3, and setRootTag then
        // links this binding to the root view so it can be found from that view.
        this.gamePrefixIcon.setTag(null);
        this.gamePrefixName.setTag(null);
        this.recGameGoldSuffix.setTag(null);
        this.gameLayout.setTag(null);
        setRootTag(root);
        // Marks bit 1 and requests a rebind, so a new item gets one bind pass with null card data
        // even if setCardGame is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 215 is accepted and is routed to setCardGame, which passes the same id to
        // notifyPropertyChanged; any other id returns false and changes nothing, and a value of
        // the wrong type fails the cast with ClassCastException.
        if (215 == variableId) {
            setCardGame((com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardGame(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean CardGame) {
        this.mCardGame = CardGame;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so there
        // is no field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under one lock, so a setCardGame that arrives after the
        // snapshot sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameIconGetGameIcon = null;
        java.lang.String gameNamePrefix = null;
        java.lang.String gameNameSuffix = null;
        com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean cardGame = mCardGame;

        // Example: after setCardGame(game) only bit 0 is set, 0x1 & 0x3 is nonzero, and the three
        // getters are read; when the bean is null the locals stay null and null reaches each
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cardGame != null) {
                    // read CardGame.gameIcon
                    gameIconGetGameIcon = cardGame.getGameIcon();
                    // read CardGame.gameNamePrefix
                    gameNamePrefix = cardGame.getGameNamePrefix();
                    // read CardGame.gameNameSuffix
                    gameNameSuffix = cardGame.getGameNameSuffix();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.gamePrefixIcon, gameIconGetGameIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gamePrefixName, gameNamePrefix);
            com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.recGameGoldSuffix, gameNameSuffix);
        }
    }

    /* flag mapping
        flag 0 (0x1L): cardGame
        flag 1 (0x2L): null
    flag mapping end*/
}
