/*
 * Binds one open-server game row from an OpenServiceGameData. The icon URL, name prefix and
 * suffix, open time, tag list and mixed-server text are written to their views, and two flags from
 * the data decide visibilities. The setter stores the data and marks dirtyFlags under the lock.
 * executeBindings snapshots and clears the flags and rewrites all seven bound views whenever bit 1
 * or 2 is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.game.OpenServiceGameData;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

import java.util.ArrayList;

/**
 * ClassName:ItemOpenServiceGameBindingImpl
 * Package:com.dalsalor.yiyuan.databinding
 * Description: 开服游戏
 */
public class ItemOpenServiceGameBindingImpl extends ItemOpenServiceGameBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 8 holds the view with id ll1, passed up as contentLayout.
        sViewsWithIds.put(R.id.ll1, 8);
    }

    /**
     * rootLayout is slot 0, the root of the row, and exists only in this class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flag
    public  long dirtyFlags = -1L;


    public ItemOpenServiceGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 7 are read by the constructor below, and slot 8 is filled through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemOpenServiceGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slots: openTimeView is
        // slot 5, serverTagsView slot 4, mixServerView slot 7 and dividerView slot 6.
        super(bindingComponent, root, 0, (LinearLayout) bindings[8],
                (RoundImageView) bindings[1], (AlwaysMarqueeTextView) bindings[2], (TextView) bindings[3],
                (AlwaysMarqueeTextView) bindings[5], (TextView) bindings[4], (TextView) bindings[7], (View) bindings[6]);

        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        gameIconView.setTag(null);
        gameNameView.setTag(null);
        gameTagView.setTag(null);
        openTimeView.setTag(null);
        serverTagsView.setTag(null);
        mixServerView.setTag(null);
        dividerView.setTag(null);

        setRootTag(root);
        // Bit 2 makes the first executeBindings update every view even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The field starts at -1; this assignment replaces it with 2 during construction.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the setter or invalidate until executeBindings resets the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 23 is handled; other ids return false. A non-OpenServiceGameData value for 23
        // throws ClassCastException.
        if (23 == variableId) {
            setOpenServiceGameData((OpenServiceGameData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOpenServiceGameData(@Nullable OpenServiceGameData OpenServiceGameData) {
        // The value is stored before its bit is set, so the requested rebind reads it.
        mOpenServiceGameData = OpenServiceGameData;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock, so a setter call during binding leaves a new bit for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        OpenServiceGameData OpenServiceGameData = mOpenServiceGameData;
        boolean openServiceGameDataStringIsNoEmptyOpenServiceGameDataGameMixServer = false;
        boolean openServiceGameDataListIsEmpty = false;
        String openServiceGameDataGameMixServer = null;
        ArrayList<String> openServiceGameDataTagList = null;
        String openServiceGameDataGameIcon = null;
        String openServiceGameDataGameNamePrefix = null;
        String openServiceGameDataOpenServerTimeStr = null;
        String openServiceGameDataGameNameSuffix = null;

        if ((dirtyFlags & 3L) != 0){
            // With null data, every string and the tag list stay null and both flags stay false.
            if (OpenServiceGameData != null) {
                // read OpenServiceGameData.gameMixServer
                openServiceGameDataGameMixServer = OpenServiceGameData.getGameMixServer();
                // read OpenServiceGameData.tagList
                openServiceGameDataTagList = OpenServiceGameData.getTagList();
                // read OpenServiceGameData.gameIcon
                openServiceGameDataGameIcon = OpenServiceGameData.getGameIcon();
                // read OpenServiceGameData.gameNamePrefix
                openServiceGameDataGameNamePrefix = OpenServiceGameData.getGameNamePrefix();
                // read OpenServiceGameData.openServerTimeStr
                openServiceGameDataOpenServerTimeStr = OpenServiceGameData.getOpenServerTimeStr();
                // read OpenServiceGameData.gameNameSuffix
                openServiceGameDataGameNameSuffix = OpenServiceGameData.getGameNameSuffix();
                // read OpenServiceGameData.stringIsNoEmpty(OpenServiceGameData.gameMixServer)
                openServiceGameDataStringIsNoEmptyOpenServiceGameDataGameMixServer = OpenServiceGameData.stringIsNoEmpty(openServiceGameDataGameMixServer);
                // read OpenServiceGameData.listIsEmpty(OpenServiceGameData.getTagList())
                openServiceGameDataListIsEmpty = OpenServiceGameData.listIsEmpty(openServiceGameDataTagList);
            }
        }
        if ((dirtyFlags & 3L) != 0) {
                // The icon is loaded from the gameIcon URL with a null placeholder.
                ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIconView, openServiceGameDataGameIcon, null);
                TextViewBindingAdapter.setText(this.gameNameView, openServiceGameDataGameNamePrefix);
                com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.gameTagView, openServiceGameDataGameNameSuffix);
                TextViewBindingAdapter.setText(this.openTimeView, openServiceGameDataOpenServerTimeStr);
                // bindTypeLabels fills serverTagsView from tagList before its visibility is set
                // from listIsEmpty on the same list.
                BindingAdapters.bindTypeLabels(this.serverTagsView, openServiceGameDataTagList);
                BindingAdapters.bindViewVisibility(this.serverTagsView, openServiceGameDataListIsEmpty);
                TextViewBindingAdapter.setText(this.mixServerView, openServiceGameDataGameMixServer);
                // stringIsNoEmpty(gameMixServer) drives both mixServerView and dividerView, so the
                // divider's flag always equals the mixed-server text's flag; with no data, both
                // get false.
                BindingAdapters.bindViewVisibility(this.mixServerView, openServiceGameDataStringIsNoEmptyOpenServiceGameDataGameMixServer);
                BindingAdapters.bindViewVisibility(this.dividerView, openServiceGameDataStringIsNoEmptyOpenServiceGameDataGameMixServer);
        }
    }
}
