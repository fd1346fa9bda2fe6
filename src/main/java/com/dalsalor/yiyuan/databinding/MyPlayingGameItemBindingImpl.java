/*
 * Binds one PlayingGameData to a playing-game card: it derives texts and visibility flags from the
 * data and its first role entry, fills the item's own views, and forwards the data and the play
 * time into two included bindings. State lives in dirtyFlags: bit 0x1 marks a change reported by
 * the top-section binding, 0x2 marks new gameData, and 0x4 marks a full invalidation. Setters and
 * invalidateAll only set bits and request a rebind. executeBindings consumes the bits, updates
 * this item's views only when 0x2 or 0x4 is set, and then runs both includes. The lifecycle owner,
 * invalidation and pending checks are forwarded to both children.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.game.GameRoleListData;
import com.dalsalor.yiyuan.bean.game.PlayingGameData;
import com.norteria.kapaiougdt00.R;

/**
 * Databinding implementation for {@code my_playing_game_item.xml}
 */
public class MyPlayingGameItemBindingImpl extends MyPlayingGameItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final android.util.SparseIntArray viewIdMap;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ScrollView scrollRoot;
    @NonNull
    public final ConstraintLayout mainLayout;
    /**
     * Binding of the play-time include; executeBindings passes it gameData's play time string.
     */
    @Nullable
    public final MyPlayingGameTimeMergeBinding timeMergeBinding;
    @NonNull
    public final View roleListPlaceholder;
    @NonNull
    public final View roleListMoreDivider;

    public MyPlayingGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 slots, 0 to 43, each filled by exactly one view or included binding in the other
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, includedLayouts, viewIdMap));
    }
    static {
        // The includes sit inside the views at slot 1 (mainLayout) and slot 2 (bottomLayout), and
        // their bindings are stored in slots 21 and 22.
        includedLayouts = new ViewDataBinding.IncludedLayouts(36);
        includedLayouts.setIncludes(1
            , new String[] {"my_game_top_merge"}
            , new int[] {21}
            , new int[] {com.norteria.kapaiougdt00.R.layout.my_game_top_merge});
        includedLayouts.setIncludes(2
            , new String[] {"my_playing_game_time_merge"}
            , new int[] {22}
            , new int[] {com.norteria.kapaiougdt00.R.layout.my_playing_game_time_merge});
        // Slots 23 to 43 are views found by id rather than by binding tag.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.norteria.kapaiougdt00.R.id.role_server_info_bg, 23);
        viewIdMap.put(com.norteria.kapaiougdt00.R.id.tv_play_time_desc, 24);
        viewIdMap.put(com.norteria.kapaiougdt00.R.id.middle_line_divide, 25);
        viewIdMap.put(com.norteria.kapaiougdt00.R.id.ll_role_in_game_name, 26);
        viewIdMap.put(com.norteria.kapaiougdt00.R.id.new_server_open_bg, 27);
        viewIdMap.put(com.norteria.kapaiougdt00.R.id.open_time_indicator, 28);
        viewIdMap.put(com.norteria.kapaiougdt00.R.id.new_open_server_desc, 29);
        viewIdMap.put(com.norteria.kapaiougdt00.R.id.jump_to_server_pager, 30);
        viewIdMap.put(com.norteria.kapaiougdt00.R.id.divide_line, 31);
        viewIdMap.put(com.norteria.kapaiougdt00.R.id.ll_service_root, 32);
        viewIdMap.put(com.norteria.kapaiougdt00.R.id.rv_game_tools_layout, 33);
        viewIdMap.put(com.norteria.kapaiougdt00.R.id.ll_service_list_root, 34);
        viewIdMap.put(com.norteria.kapaiougdt00.R.id.rv_service_list, 35);
        viewIdMap.put(R.id.role_recycler, 36);
        viewIdMap.put(R.id.tool_recycler, 37);
        viewIdMap.put(R.id.toggle_view, 38);
        viewIdMap.put(R.id.detail_view, 39);
        viewIdMap.put(R.id.open_server_button, 40);
        viewIdMap.put(R.id.launch_button, 41);
        viewIdMap.put(R.id.game_click_view, 42);
        viewIdMap.put(R.id.bottom_gradient, 43);
    }
    public MyPlayingGameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed field 0, which onFieldChange treats as
        // topMergeBinding. Each cast takes the slot for the matching parameter, so moving a slot
        // silently hands a view to the wrong field whenever the types agree.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[31]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[25]
            , (com.dalsalor.yiyuan.databinding.MyGameTopMergeBinding) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            );
        // Slots 0 to 20 were found by binding tag, and each of them has that tag cleared in this
        // constructor, including the views stored in this class's own fields below.
        this.contentLayout.setTag(null);
        this.roleListMoreIcon.setTag(null);
        this.communityListLayout.setTag(null);
        this.playTimeLayout.setTag(null);
        this.serviceRootLayout.setTag(null);
        this.serviceListLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.timeMergeBinding = (com.dalsalor.yiyuan.databinding.MyPlayingGameTimeMergeBinding) bindings[22];
        // Registers the include as a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.timeMergeBinding);
        this.roleListPlaceholder = (android.view.View) bindings[3];
        this.roleListPlaceholder.setTag(null);
        this.roleListMoreDivider = (android.view.View) bindings[6];
        this.roleListMoreDivider.setTag(null);
        setContainedBinding(this.topMergeBinding);
        this.serverNameBlock.setTag(null);
        this.serverNameText.setTag(null);
        this.communityRecycler.setTag(null);
        this.serviceRecycler.setTag(null);
        this.roleLevelText.setTag(null);
        this.h5GameTag.setTag(null);
        this.nonH5GameTag.setTag(null);
        this.gameServerNameText.setTag(null);
        this.roleNameText.setTag(null);
        this.openServerTimeText.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first executeBindings fills every view even while gameData is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 or 0x2 bit, since 0x4 already rebinds
                // everything; the children are invalidated too because they keep their own flags.
                dirtyFlags = 0x4L;
        }
        topMergeBinding.invalidateAll();
        timeMergeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, because executeBindings runs the includes as part
        // of this binding.
        if (topMergeBinding.hasPendingBindings()) {
            return true;
        }
        if (timeMergeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 is gameData's variable id, the same id the top-section binding uses; any other id is
        // left unhandled.
        if (43 == variableId) {
            setGameData((com.dalsalor.yiyuan.bean.game.PlayingGameData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameData(@Nullable com.dalsalor.yiyuan.bean.game.PlayingGameData gameData) {
        this.gameData = gameData;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask of executeBindings, so this call alone triggers a
            // full view update.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both includes see the same lifecycle owner as this item.
        topMergeBinding.setLifecycleOwner(lifecycleOwner);
        timeMergeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the top-section binding, as reserved by the local field count of 1 in
                // the constructor.
                return onTopMergeBindingChanged((com.dalsalor.yiyuan.databinding.MyGameTopMergeBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTopMergeBindingChanged(com.dalsalor.yiyuan.databinding.MyGameTopMergeBinding TopMergeBinding, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change as handled. Bit 0x1 lies outside the
        // 0x6 mask, so a pass with only 0x1 set updates none of this item's views and only runs
        // the includes.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means setters called during the bind
            // set new bits for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        PlayingGameData gameData = this.gameData;
        // 0x2 (new gameData) or 0x4 (invalidateAll) rebinds every view; 0x1 alone gives 0 here.
        long gameDataDirty = dirtyFlags & 0x6L;
        boolean canShowMoreRoleListIcon;
        boolean openServerTimeVisible;
        String firstServerNameServerName;
        String firstServerNameLevel;
        String firstServerNameRoleName;
        boolean notH5Game;
        boolean hasGameRoleList;
        String gameDataOpenServerTimeStr;
        boolean hasServiceList;
        boolean serverNameVisible;
        boolean showGameTools;
        boolean levelVisible;
        boolean gameRoleListIsEmpty;
        boolean hasCommunityList;
        String gameDataPlayTime;
        boolean hideMoreRoleListIcon;
        String gameDataServername;
        boolean isH5Game;
        if (gameDataDirty != 0) {
            boolean serviceListIsEmpty;
            int h5Game;
            boolean communityListIsEmpty;
            GameRoleListData firstServerName;
            // With null gameData every emptiness check reads false and h5Game reads 0. As a result
            // the has-list flags, hideMoreRoleListIcon and notH5Game all come out true, while the
            // placeholder and the h5 tag get false.
            if (gameData != null) {
                gameDataOpenServerTimeStr = gameData.getOpenServerTimeStr();
                showGameTools = gameData.showGameTools();
                gameRoleListIsEmpty = gameData.gameRoleListIsEmpty();
                serviceListIsEmpty = gameData.serviceListIsEmpty();
                h5Game = gameData.getH5Game();
                communityListIsEmpty = gameData.communityListIsEmpty();
                gameDataServername = gameData.getServername();
                gameDataPlayTime = gameData.playTime();
                firstServerName = gameData.getFirstServerName();
                canShowMoreRoleListIcon = gameData.canShowMoreRoleListIcon();
            } else {
                gameDataOpenServerTimeStr = null;
                showGameTools = false;
                gameRoleListIsEmpty = false;
                serviceListIsEmpty = false;
                h5Game = 0;
                communityListIsEmpty = false;
                gameDataServername = null;
                gameDataPlayTime = null;
                firstServerName = null;
                canShowMoreRoleListIcon = false;
            }
            // The open-server time string is checked through the data's own canVisibility, and the
            // result drives contentLayout's visibility below.
            openServerTimeVisible = gameData != null ? gameData.canVisibility(gameDataOpenServerTimeStr) : false;
            hasGameRoleList = !gameRoleListIsEmpty;
            hasServiceList = !serviceListIsEmpty;
            // Exactly one of the two tags gets true: h5Game 1 selects the h5 tag, and any other
            // value, such as 0 or 2, selects the other tag.
            isH5Game = h5Game == 1;
            notH5Game = h5Game != 1;
            hasCommunityList = !communityListIsEmpty;
            hideMoreRoleListIcon = !canShowMoreRoleListIcon;
            // Level, role name and server name all come from the first role entry; a null entry
            // leaves all three null.
            if (firstServerName != null) {
                firstServerNameLevel = firstServerName.getLevel();
                firstServerNameRoleName = firstServerName.getRoleName();
                firstServerNameServerName = firstServerName.getServerName();
            } else {
                firstServerNameServerName = null;
                firstServerNameLevel = null;
                firstServerNameRoleName = null;
            }
            if (gameData != null) {
                // The level check drives both serverNameBlock and roleLevelText; the server name
                // check drives serverNameText.
                levelVisible = gameData.canVisibility(firstServerNameLevel);
                serverNameVisible = gameData.canVisibility(firstServerNameServerName);
            } else {
                serverNameVisible = false;
                levelVisible = false;
            }
        } else {
            // These values exist only to satisfy Java's definite-assignment rule; the block that
            // would use them is guarded by the same condition.
            serverNameVisible = false;
            levelVisible = false;
            hasCommunityList = false;
            showGameTools = false;
            gameDataPlayTime = null;
            firstServerNameServerName = null;
            hasServiceList = false;
            gameRoleListIsEmpty = false;
            isH5Game = false;
            hideMoreRoleListIcon = false;
            firstServerNameLevel = null;
            canShowMoreRoleListIcon = false;
            openServerTimeVisible = false;
            gameDataOpenServerTimeStr = null;
            firstServerNameRoleName = null;
            gameDataServername = null;
            notH5Game = false;
            hasGameRoleList = false;
        }
        if (gameDataDirty != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.contentLayout, openServerTimeVisible);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.roleListMoreIcon, canShowMoreRoleListIcon);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.communityListLayout, hasCommunityList);
            // The play-time layout and the service-root layout both follow showGameTools.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.playTimeLayout, showGameTools);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.serviceRootLayout, showGameTools);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.serviceListLayout, hasServiceList);
            // Pushing values into the includes marks them dirty; they render when
            // executeBindingsOn runs at the end.
            this.timeMergeBinding.setPlayTime(gameDataPlayTime);
            // The placeholder and the role name get opposite flags, so an empty role list gives
            // the placeholder true and the name false; the more icon and its divider swap on
            // canShowMoreRoleListIcon in the same way.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.roleListPlaceholder, gameRoleListIsEmpty);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.roleListMoreDivider, hideMoreRoleListIcon);
            this.topMergeBinding.setGameData(gameData);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.serverNameBlock, levelVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverNameText, firstServerNameServerName);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.serverNameText, serverNameVisible);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.communityRecycler, hasCommunityList);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.serviceRecycler, hasServiceList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleLevelText, firstServerNameLevel);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.roleLevelText, levelVisible);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.h5GameTag, isH5Game);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.nonH5GameTag, notH5Game);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameServerNameText, gameDataServername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleNameText, firstServerNameRoleName);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.roleNameText, hasGameRoleList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openServerTimeText, gameDataOpenServerTimeStr);
        }
        // Runs the includes after this item's views in the same pass, so the gameData and play
        // time pushed above appear together with them; this happens even when gameDataDirty is 0.
        executeBindingsOn(topMergeBinding);
        executeBindingsOn(timeMergeBinding);
    }

    @Override
    public void setData(@Nullable java.lang.Object Data) {
        // mData is replaced first, and then the cast hands the value to setGameData; non-null data
        // that is not a PlayingGameData throws ClassCastException after mData has already changed.
        this.mData = Data;
        setGameData((com.dalsalor.yiyuan.bean.game.PlayingGameData) Data);
    }
}
