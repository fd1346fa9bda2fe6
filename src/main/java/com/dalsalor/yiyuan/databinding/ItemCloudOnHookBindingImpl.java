/*
 * Drives the cloud on-hook card from three variables: a DeviceBean, a boxed hooking flag and a
 * hook-enabled switch. Each setter records its own dirty bit (device 0x1, hookingFlag 0x2,
 * hookEnabled 0x4), and invalidateAll sets 0x8. executeBindings takes and clears the bits under
 * the lock, then updates only the views whose inputs changed. Device changes refresh layouts,
 * texts, status color, visibilities and the container background, and the hooking flag alone
 * toggles hookingPanel. hookTip depends on both the device and hookEnabled, so a change to either
 * refreshes it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ItemCloudOnHookBindingImpl extends ItemCloudOnHookBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Views located by id take slots 18 to 37, after the 18 slots of
        // tagged views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_group, 18);
        sViewsWithIds.put(R.id.iv_group_bg, 19);
        sViewsWithIds.put(R.id.tv_card_title, 20);
        sViewsWithIds.put(R.id.tv_card_tip, 21);
        sViewsWithIds.put(R.id.tv_cloud_function_title, 22);
        sViewsWithIds.put(R.id.v_bg_function_1, 23);
        sViewsWithIds.put(R.id.iv_function_1, 24);
        sViewsWithIds.put(R.id.tv_function_1_title, 25);
        sViewsWithIds.put(R.id.tv_function_1_content, 26);
        sViewsWithIds.put(R.id.v_bg_function_2, 27);
        sViewsWithIds.put(R.id.iv_function_2, 28);
        sViewsWithIds.put(R.id.tv_function_2_title, 29);
        sViewsWithIds.put(R.id.tv_function_2_content, 30);
        sViewsWithIds.put(R.id.tv_select_game_tip, 31);
        sViewsWithIds.put(R.id.iv_edit_device_name, 32);
        sViewsWithIds.put(R.id.rv_game_list, 33);
        sViewsWithIds.put(R.id.ll_refresh_device, 34);
        sViewsWithIds.put(R.id.ll_device_renew, 35);
        sViewsWithIds.put(R.id.rv_indicator, 36);
        sViewsWithIds.put(R.id.ll_change_game, 37);
    }
    /**
     * Root ScrollView from slot 0; only its tag is reset, and no binding writes to it.
     */
    @NonNull
    public final android.widget.ScrollView mboundView0;
    /**
     * Slot 10, held only by this class; it is shown while device.hasHooking() is false or the
     * device is null, like refreshPanel.
     */
    @NonNull
    public final android.view.View mboundView10;

    /**
     * 38 slots, indices 0 to 37, match the highest index in sViewsWithIds; an id entry above 37
     * would need a larger count.
     */
    public ItemCloudOnHookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Each view is cast from its slot and passed in the parent's parameter order, so for example
     * slot 18 becomes cardRoot and slot 37 becomes llChangeGame. Afterwards every tagged view
     * (slots 0 to 17) gets its tag reset, and the id-located views are left as they are.
     */
    public ItemCloudOnHookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[37]
            );
        this.realBuyLayout.setTag(null);
        this.notRealBuyLayout.setTag(null);
        this.notHookingIcon.setTag(null);
        this.deviceContainer.setTag(null);
        this.hookingPanel.setTag(null);
        this.functionPanelTwo.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.refreshPanel.setTag(null);
        this.freeTag.setTag(null);
        this.hookTip.setTag(null);
        this.endTimeText.setTag(null);
        this.hookStatusText.setTag(null);
        this.gameNameText.setTag(null);
        this.gameTipText.setTag(null);
        this.deviceNameText.setTag(null);
        this.statusText.setTag(null);
        this.groundFloorDivider.setTag(null);
        setRootTag(root);
        // Runs after all fields are set so the first pass, forced by bit 0x8, sees complete state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask executeBindings tests (0xd, 0x9, 0xa), so a full
                // pass rewrites every bound view. Assigning drops pending per-variable bits, which
                // that pass covers anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings runs, the only place in this class that sets the flags
            // back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // IDs 30, 143 and 51 are the same IDs each setter reports to notifyPropertyChanged. For 51
        // the value is cast to Boolean and unboxed, so null throws NullPointerException. A wrong
        // type throws ClassCastException, and any other ID returns false.
        if (30 == variableId) {
            setDevice((com.dalsalor.yiyuan.bean.cloud.DeviceBean) variable);
        }
        else if (143 == variableId) {
            setHookingFlag((java.lang.Boolean) variable);
        }
        else if (51 == variableId) {
            setHookEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.dalsalor.yiyuan.bean.cloud.DeviceBean Device) {
        // Stored before bit 0x1 is set so the pass reads the new device. A null device gives the
        // default layout described at the device reads in executeBindings.
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setHookingFlag(@Nullable java.lang.Boolean HookingFlag) {
        // Bit 0x2 re-runs only the hookingPanel visibility; null is accepted and later unboxed to
        // false.
        this.mHookingFlag = HookingFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setHookEnabled(boolean HookEnabled) {
        // Bit 0x4 falls only under mask 0xd, so this updates hookTip alone, re-reading hasHooking
        // from the current device for it.
        this.mHookEnabled = HookEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered, so changes inside a DeviceBean
     * show only after setDevice or invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock lets a setter called during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.cloud.DeviceBean device = mDevice;
        java.lang.Boolean hookingFlag = mHookingFlag;
        boolean hookEnabled = mHookEnabled;
        boolean deviceHasHooking = false;
        boolean deviceHasFreeDevice = false;
        android.graphics.drawable.Drawable deviceDeviceStatus1ViewAndroidDrawableCloudGameGroundFloorBgViewAndroidDrawableBgCloudCardBottom = null;
        boolean deviceDeviceStatusInt1 = false;
        java.lang.String deviceEndTimeStr = null;
        boolean deviceHasRealBuyDevice = false;
        boolean deviceHasRealBuyDeviceBooleanTrue = false;
        java.lang.String deviceDeviceName = null;
        int deviceDeviceStatus = 0;
        java.lang.String deviceShowGameName = null;
        java.lang.String deviceStatusStr = null;
        boolean safeUnboxHookingFlag = false;
        int deviceStatusColor = 0;
        boolean deviceDeviceStateDatedShow = false;
        boolean deviceHasHookingBooleanTrue = false;
        boolean deviceHasHookingBooleanTrueHookEnabled = false;

        // Mask 0xd (device, hookEnabled or full refresh) gates all device-derived values, because
        // hookTip needs hasHooking even when only hookEnabled changed.
        if ((dirtyFlags & 0xdL) != 0L) {

            // Mask 0x9 limits the remaining device reads to passes where the device itself changed
            // or a full refresh was requested.
            if ((dirtyFlags & 0x9L) != 0L) {

                // A null device leaves the defaults: status 0, all flags false and texts null.
                // That shows notRealBuyLayout and hides realBuyLayout, freeTag,
                // groundFloorDivider, functionPanelTwo and deviceContainer, picks
                // bg_cloud_card_bottom, and sets statusText's color to 0.
                if (device != null) {
                    // read device.deviceStatus
                    deviceDeviceStatus = device.getDeviceStatus();
                    // read device.hasFreeDevice()
                    deviceHasFreeDevice = device.hasFreeDevice();
                    // read device.deviceName
                    deviceDeviceName = device.getDeviceName();
                    // read device.endTimeStr
                    deviceEndTimeStr = device.getEndTimeStr();
                    // read device.statusStr
                    deviceStatusStr = device.getStatusStr();
                    // read device.hasRealBuyDevice()
                    deviceHasRealBuyDevice = device.hasRealBuyDevice();
                    // read device.statusColor
                    deviceStatusColor = device.getStatusColor();
                    // read device.deviceStaleDatedShow()
                    deviceDeviceStateDatedShow = device.deviceStaleDatedShow();
                    // read device.showGameName
                    deviceShowGameName = device.getShowGameName();
                }


                // read device.deviceStatus == 1
                deviceDeviceStatusInt1 = (deviceDeviceStatus) == (1);
                // read !device.hasRealBuyDevice()
                deviceHasRealBuyDeviceBooleanTrue = !deviceHasRealBuyDevice;
                // Bits 0x20 (status 1) and 0x10 (any other status) go into the local copy only,
                // noting the chosen drawable branch. Example: status 1 picks
                // cloud_game_ground_floor_bg and shows functionPanelTwo, while status 2 picks
                // bg_cloud_card_bottom and hides it.
                if((dirtyFlags & 0x9L) != 0) {
                    if(deviceDeviceStatusInt1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read device.deviceStatus == 1 ? @drawable/cloud_game_ground_floor_bg : @drawable/bg_cloud_card_bottom
                deviceDeviceStatus1ViewAndroidDrawableCloudGameGroundFloorBgViewAndroidDrawableBgCloudCardBottom = ((deviceDeviceStatusInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(deviceContainer.getContext(), R.drawable.cloud_game_ground_floor_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(deviceContainer.getContext(), R.drawable.bg_cloud_card_bottom)));
            }
            // hasHooking is read outside the 0x9 block so it is current when only hookEnabled
            // changed.
            if (device != null) {
                // read device.hasHooking()
                deviceHasHooking = device.hasHooking();
            }

            // read !device.hasHooking()
            deviceHasHookingBooleanTrue = !deviceHasHooking;
            // read (hookEnabled) & (!device.hasHooking())
            deviceHasHookingBooleanTrueHookEnabled = (hookEnabled) & (deviceHasHookingBooleanTrue);
        }
        // Mask 0xa means only a hookingFlag change or a full refresh re-reads the flag, and
        // safeUnbox turns null into false.
        if((dirtyFlags & 0xaL) != 0) {
            // read safeUnbox(hookingFlag)
            safeUnboxHookingFlag = androidx.databinding.ViewDataBinding.safeUnbox(hookingFlag);
        }
        // Several views share !hasHooking. Without a hooking session, notHookingIcon,
        // mboundView10, refreshPanel, hookStatusText and gameNameText are shown and gameTipText is
        // hidden; with one, the reverse.
        if ((dirtyFlags & 0x9L) != 0) {

            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.realBuyLayout, deviceHasRealBuyDevice);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.notRealBuyLayout, deviceHasRealBuyDeviceBooleanTrue);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.notHookingIcon, deviceHasHookingBooleanTrue);
            // deviceContainer gets both the status-based background and a visibility from
            // deviceStaleDatedShow, so the background only shows when that is true.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.deviceContainer, deviceDeviceStatus1ViewAndroidDrawableCloudGameGroundFloorBgViewAndroidDrawableBgCloudCardBottom);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.deviceContainer, deviceDeviceStateDatedShow);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.functionPanelTwo, deviceDeviceStatusInt1);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView10, deviceHasHookingBooleanTrue);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.refreshPanel, deviceHasHookingBooleanTrue);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.freeTag, deviceHasFreeDevice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, deviceEndTimeStr);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.hookStatusText, deviceHasHookingBooleanTrue);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.gameNameText, deviceHasHookingBooleanTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameTipText, deviceShowGameName);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.gameTipText, deviceHasHooking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameText, deviceDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, deviceStatusStr);
            // The raw int from statusColor is used as the color value, so it must be a resolved
            // ARGB color, not a resource id.
            this.statusText.setTextColor(deviceStatusColor);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.groundFloorDivider, deviceHasFreeDevice);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs on hookingFlag or full-refresh passes only; device changes never touch
            // hookingPanel.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.hookingPanel, safeUnboxHookingFlag);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: hookEnabled true with a device that has no hooking shows hookTip. Either
            // hookEnabled false or hasHooking true hides it, and a null device counts as no
            // hooking.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.hookTip, deviceHasHookingBooleanTrueHookEnabled);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): hookingFlag
        flag 2 (0x4L): hookEnabled
        flag 3 (0x8L): null
        flag 4 (0x10L): device.deviceStatus == 1 ? @drawable/cloud_game_ground_floor_bg : @drawable/bg_cloud_card_bottom
        flag 5 (0x20L): device.deviceStatus == 1 ? @drawable/cloud_game_ground_floor_bg : @drawable/bg_cloud_card_bottom
    flag mapping end*/
}
