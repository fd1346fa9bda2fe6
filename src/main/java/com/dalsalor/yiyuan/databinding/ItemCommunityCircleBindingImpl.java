/*
 * Concrete circle item binding that copies the fields of a CommunityCircleInfo into the item's
 * views. setCircleInfo stores the info, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it reads every field once and pushes the values through the binding adapters.
 * The activity icon's presence drives the visibility flag for both the icon view and the spacer
 * beside it.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class ItemCommunityCircleBindingImpl extends ItemCommunityCircleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression: mapBindings places iv_hot, ll_act_group and
        // tv_new in slots 7, 8 and 9 of its ten-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_hot, 7);
        sViewsWithIds.put(R.id.ll_act_group, 8);
        sViewsWithIds.put(R.id.tv_new, 9);
    }
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final Space mboundView4;

    public ItemCommunityCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 7 to 9 hold the id-only views above, and 0 to 6 hold the other views the
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemCommunityCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the parent constructor expects, not in slot order; for
        // example, slot 7 becomes hotIconView and slot 1 becomes circleLogoView.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[7]
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            );
        this.rootLayout.setTag(null);
        this.circleLogoView.setTag(null);
        this.actIconView.setTag(null);
        // Slots 3 and 4 have no field in the parent, so they are kept here: a TextView for the hot
        // count and a Space whose visibility flag follows the activity icon.
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Space) bindings[4];
        this.mboundView4.setTag(null);
        this.actNameView.setTag(null);
        this.circleNameView.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views reflect the current circle info, even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the circle info variable id is handled. The cast means a value that is not a
        // CommunityCircleInfo throws ClassCastException.
        if (23 == variableId) {
            setCircleInfo((CommunityCircleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCircleInfo(@Nullable CommunityCircleInfo CircleInfo) {
        this.mCircleInfo = CircleInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String circleInfoActNameDes = null;
        String circleInfoCircleLogo = null;
        String circleInfoHotNum = null;
        Drawable circleInfoActIcon = null;
        String circleInfoCircleName = null;
        boolean circleInfoActIconJavaLangObjectNull = false;
        CommunityCircleInfo circleInfo = mCircleInfo;

        // Either dirty bit re-reads every field. Nothing is tracked per field, so one change
        // rebinds all views.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no circle set, every value stays null and the icon flag stays false. The
                // texts are then set to null, the logo gets a null url, and both the activity icon
                // and the spacer receive false.
                if (circleInfo != null) {
                    // read circleInfo.actNameDes
                    circleInfoActNameDes = circleInfo.getActNameDes();
                    // read circleInfo.circleLogo
                    circleInfoCircleLogo = circleInfo.getCircleLogo();
                    // read circleInfo.hotNum
                    circleInfoHotNum = circleInfo.getHotNum();
                    // read circleInfo.circleName
                    circleInfoCircleName = circleInfo.getCircleName();
                    // read circleInfo.actIcon
                    circleInfoActIcon = circleInfo.getActIcon();
                }

                // read circleInfo.actIcon != null
                circleInfoActIconJavaLangObjectNull = (circleInfoActIcon) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the logo url with a null placeholder argument.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.circleLogoView, circleInfoCircleLogo, null);
            ImageViewBindingAdapter.setImageDrawable(this.actIconView, circleInfoActIcon);
            BindingAdapters.bindViewVisibility(this.actIconView, circleInfoActIconJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.mboundView3, circleInfoHotNum);
            // The spacer gets the same flag as the activity icon, so the two views change
            // together.
            BindingAdapters.bindViewVisibility(this.mboundView4, circleInfoActIconJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.actNameView, circleInfoActNameDes);
            TextViewBindingAdapter.setText(this.circleNameView, circleInfoCircleName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
