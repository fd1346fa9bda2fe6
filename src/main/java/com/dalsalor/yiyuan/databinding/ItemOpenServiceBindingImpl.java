/*
 * Fills the open-server detail row from an OpenData. The server name and time become text,
 * reserveStatus picks the status drawable, and isFist sets firstIcon's visibility flag.
 * setOpenData, and setData through it, store the value and mark dirtyFlags under the lock.
 * executeBindings snapshots and clears the flags, then redraws all four bound views when bit 1 or
 * 2 is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.OpenData;
import com.norteria.kapaiougdt00.R;

/**
 * ClassName:ItemOpenServiceBindingImpl
 * Package:com.dalsalor.yiyuan.databinding
 * Description: 开服详情
 */
public class ItemOpenServiceBindingImpl extends ItemOpenServiceBinding{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 5 holds the view with id day, which is passed up as headerText.
        sViewsWithIds.put(R.id.day, 5);
    }

    /**
     * firstIcon comes from slot 1 and exists only in this class.
     */
    @NonNull
    public final ImageView firstIcon;

    // dirty flag
    public  long dirtyFlags = -1L;

    public ItemOpenServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 are read by the constructor below, and slot 5 is filled through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemOpenServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Casts must match the view types at those slots. The argument order follows the
        // superclass parameters, so timeText is slot 2 and serverNameText is slot 3.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[4],
                (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);

        this.statusIcon.setTag(null);
        this.firstIcon = (ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.serverNameText.setTag(null);
        this.timeText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The -1 from the field initializer is replaced by 2 when the constructor calls this
            // method.
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidate until executeBindings resets the flags to
            // 0.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 23 is handled; other ids return false and leave the binding unchanged.
        if (23 == variableId) {
            setOpenData((OpenData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOpenData(@Nullable OpenData OpenData) {
        // The value is stored before its bit is set, so the requested rebind reads the new data.
        mOpenData = OpenData;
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
            // Snapshot and reset under the lock, so a setter racing with the binding leaves a
            // fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        OpenData OpenData = mOpenData;
        int openDataIsFist = 0;
        int openDataReserveStatus = 0;
        boolean bindVisibilityOpenDataReserveStatusEmpty = false;
        String openDataServer = null;
        Drawable OpenDataTimeGetBackgroundDynamicDrawable = null;
        String openDataTime = null;

        if ((dirtyFlags & 3L) != 0){
            // With null data, isFist and reserveStatus stay 0 and both texts stay null, so
            // firstIcon's flag is false and the unselected drawable is chosen.
            if (OpenData != null) {
                // read OpenData.isFist
                openDataIsFist = OpenData.isFist();
                // read OpenData.server
                openDataServer = OpenData.getServer();
                // read OpenData.time
                openDataTime = OpenData.getTime();
                // read OpenData.reserveStatus
                openDataReserveStatus = OpenData.getReserveStatus();
            }
            // reserved servers show the selected icon
            OpenDataTimeGetBackgroundDynamicDrawable = AppCompatResources.getDrawable(this.statusIcon.getContext(), openDataReserveStatus == 1 ? R.drawable.ic_selected_open_server : R.drawable.ic_unselect_open_server);
            // Only the exact value 1 counts. For example, reserveStatus 2 gets the unselected
            // drawable, the same as 0.
            bindVisibilityOpenDataReserveStatusEmpty = openDataReserveStatus == 1;
            if((dirtyFlags & 3L) != 0) {
                if(bindVisibilityOpenDataReserveStatusEmpty) {
                        dirtyFlags |= 8L;
                }
                else {
                        dirtyFlags |= 4L;
                }
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // The drawable is looked up again from statusIcon's context on every pass with bit 1
            // or 2 set.
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, OpenDataTimeGetBackgroundDynamicDrawable);
            // isFist must equal 1 for firstIcon's flag to be true; any other value gives false.
            BindingAdapters.bindViewVisibility(this.firstIcon, openDataIsFist == 1);
            TextViewBindingAdapter.setText(this.serverNameText, openDataServer);
            TextViewBindingAdapter.setText(this.timeText, openDataTime);
        }
    }

    @Override
    public void setData(@Nullable java.lang.Object Data) {
        // mData is set first, then the value is forwarded. It must be null or an OpenData, or the
        // cast throws ClassCastException after mData has already changed.
        this.mData = Data;
        setOpenData((OpenData) Data);
    }
}
