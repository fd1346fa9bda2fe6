/*
 * Binds the group settings layout to a group detail bean and a no-disturb flag, turning them into
 * an icon, two texts and two visibility states. Each setter, or setVariable called with a numeric
 * id, stores its value, sets one dirty bit and requests a rebind. executeBindings later snapshots
 * and clears the bits under the lock and recomputes only the views whose inputs changed. The
 * constructor fills twenty-one view slots, clears their lookup tags and calls invalidateAll, so
 * the first run applies every binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class NimActivityGroupSettingBindingImpl extends NimActivityGroupSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions take slots 6 to 20. Slots 0 to 5 hold the root
        // and the expression-bound views that the constructor stores directly.
        sViewsWithIds.put(R.id.tl, 6);
        sViewsWithIds.put(R.id.ll_group_name, 7);
        sViewsWithIds.put(R.id.cl_group_member, 8);
        sViewsWithIds.put(R.id.tv_des_group_member, 9);
        sViewsWithIds.put(R.id.tv_member, 10);
        sViewsWithIds.put(com.game.sdk.R.id.rv, 11);
        sViewsWithIds.put(R.id.cl_group_rules, 12);
        sViewsWithIds.put(R.id.tv_group_rules, 13);
        sViewsWithIds.put(R.id.ll_nim_rule, 14);
        sViewsWithIds.put(R.id.ll_no_disturb, 15);
        sViewsWithIds.put(R.id.switch_button, 16);
        sViewsWithIds.put(R.id.switch_button_question, 17);
        sViewsWithIds.put(R.id.view_div_1, 18);
        sViewsWithIds.put(R.id.view_div, 19);
        sViewsWithIds.put(R.id.tv_quit_group, 20);
    }
    // 0x1: groupDetail changed, 0x2: noDisturb changed, 0x4: rebind everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.dalsalor.common.view.RoundImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public NimActivityGroupSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 21 slots, covering indexes 0 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public NimActivityGroupSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // groupInfoLayout comes from slot 4 and groupNameText from slot 5, and both are updated by
        // executeBindings.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[16]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[17]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            );
        // The lookup tags of the expression-bound views are cleared once they are referenced, the
        // same as for the root and slots 1 to 3.
        this.groupInfoLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalsalor.common.view.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.groupNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. Because 0x4 appears in both masks 0x5 and 0x6,
                // the next run recomputes every bound view.
                mDirtyFlags = 0x4L;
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
        // Id 23 routes to the group detail setter and id 120 to the no-disturb setter. Any other
        // id returns false so the caller knows it was not handled. A value of the wrong type for a
        // matched id throws ClassCastException at the cast.
        if (23 == variableId) {
            setGroupDetail((com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean) variable);
        }
        else if (120 == variableId) {
            setNoDisturb((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupDetail(@Nullable com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean GroupDetail) {
        this.mGroupDetail = GroupDetail;
        synchronized(this) {
            // OR keeps any bits already pending. Setting both values before a rebind leaves 0x3,
            // and both groups of views refresh.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 23, the same id that setVariable uses for this value.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setNoDisturb(@Nullable java.lang.Boolean noDisturb) {
        this.mNoDisturb = noDisturb;
        synchronized(this) {
            // Adds only bit 0x2, so a run triggered by this setter alone skips the group detail
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during the rest of
            // this method sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both values once into locals, so a single run works with one consistent pair even
        // if a setter replaces them meanwhile.
        com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean groupDetail = mGroupDetail;
        java.lang.Boolean noDisturb = mNoDisturb;
        java.lang.String groupDetailRoomDescription = null;
        boolean groupDetailIsNormalGroup = false;
        java.lang.String groupDetailCircleName = null;
        java.lang.String groupDetailIcon = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNoDisturb = false;

        // Mask 0x5 combines the group detail bit with the full-rebind bit. Example: after only
        // setNoDisturb the flags are 0x2, and 0x2 & 0x5 is 0, so this block and its matching one
        // below are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves the icon, name and description null and normal-group false,
                // and those defaults are still pushed to the views below.
                if (groupDetail != null) {
                    // read groupDetail.roomDescription
                    groupDetailRoomDescription = groupDetail.getRoomDescription();
                    // read groupDetail.normalGroup
                    groupDetailIsNormalGroup = groupDetail.isNormalGroup();
                    // read groupDetail.circleName
                    groupDetailCircleName = groupDetail.getCircleName();
                    // read groupDetail.icon
                    groupDetailIcon = groupDetail.getIcon();
                }
        }
        // Mask 0x6 combines the no-disturb bit with the full-rebind bit. safeUnbox turns a null
        // flag into false.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(noDisturb)
                androidxDatabindingViewDataBindingSafeUnboxNoDisturb = androidx.databinding.ViewDataBinding.safeUnbox(noDisturb);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The visibility of the group info layout follows the unboxed no-disturb flag.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.groupInfoLayout, androidxDatabindingViewDataBindingSafeUnboxNoDisturb);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Hands the icon URL to the image adapter with a null placeholder. The two texts and
            // the name text's visibility are then updated from the same bean.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.mboundView1, groupDetailIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, groupDetailCircleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, groupDetailRoomDescription);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.groupNameText, groupDetailIsNormalGroup);
        }
    }
}
