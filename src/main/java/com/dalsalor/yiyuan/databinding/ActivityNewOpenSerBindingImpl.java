/*
 * Implements the open server binding with a two-bit dirty mask: 0x1 marks a new server info value
 * and 0x2 a full refresh, and every update here runs when either bit is set. executeBindings takes
 * a snapshot of the mask and the variable, derives three visibility flags and the remark text, and
 * applies them through the app's binding adapters. A null server info leaves each derived value at
 * its default.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.OpenServerBean;
import com.norteria.kapaiougdt00.R;

public class ActivityNewOpenSerBindingImpl extends ActivityNewOpenSerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Assigns fixed slots 5 to 7 of the bindings array to these layout ids; slots 0 to 4 hold
        // the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.empty, 6);
        sViewsWithIds.put(R.id.list, 7);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ActivityNewOpenSerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityNewOpenSerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are passed, matching onFieldChange, which always returns
        // false; slots 6 and 7 become openDataLayout and serverList.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.headerText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.remarkLayout.setTag(null);
        this.noOpenRemarkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-refresh bit, which on its own satisfies the 0x3
                // checks in executeBindings.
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
        // Only variable id 23 is accepted; any other id returns false and leaves the state
        // unchanged.
        if (23 == variableId) {
            setServerInfo((com.dalsalor.yiyuan.bean.details.OpenServerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServerInfo(@Nullable OpenServerBean ServerInfo) {
        this.mServerInfo = ServerInfo;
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
        com.dalsalor.yiyuan.bean.details.OpenServerBean ServerInfo = this.mServerInfo;
        java.lang.String ServerInfoNoOpenRemark = null;
        boolean ServerInfoOpenDataIsEmpty = false;
        java.util.List<com.dalsalor.yiyuan.bean.details.OpenData> ServerInfoDataList = null;
        int ServerInfoDataListSize = 0;
        boolean OpenDataIsNotEmpty = false;
        boolean NoOpenRemarkNotEmpty = false;
        boolean DataListNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // When server info is null, openDataIsEmpty stays false, so OpenDataIsNotEmpty
                // becomes true and slot 3 is shown, while the remark and list flags stay false and
                // null text goes to the remark view.
                if (ServerInfo != null) {
                    // read ServerInfo.openDataIsEmpty()
                    ServerInfoOpenDataIsEmpty = ServerInfo.openDataIsEmpty();
                    // read ServerInfo.noOpenRemark
                    ServerInfoNoOpenRemark = ServerInfo.getNoOpenRemark();
                    // read ServerInfo.dataList
                    ServerInfoDataList = ServerInfo.getDataList();
                }


                // read !ServerInfo.openDataIsEmpty()
                OpenDataIsNotEmpty = !ServerInfoOpenDataIsEmpty;
                // read !android.text.TextUtils.isEmpty(ServerInfoNoOpenRemark)
                NoOpenRemarkNotEmpty = !android.text.TextUtils.isEmpty(ServerInfoNoOpenRemark);

                // A null list counts as size 0. A list of three entries gives 3 > 0, so headerText
                // gets true; an empty list gives false.
                if (ServerInfoDataList != null) {
                    // read ServerInfo.dataList.size()
                    ServerInfoDataListSize = ServerInfoDataList.size();
                }
                // read (ServerInfo.dataList.size()) > (0)
                DataListNotEmpty = (ServerInfoDataListSize) > (0);
        }

        // Uses the same 0x3 mask as the block above, so values are pushed to the views only when
        // they were just derived.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindViewVisibility(this.headerText, DataListNotEmpty);
            BindingAdapters.bindViewVisibility(this.mboundView3, OpenDataIsNotEmpty);
            BindingAdapters.bindViewVisibility(this.remarkLayout, NoOpenRemarkNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noOpenRemarkText, ServerInfoNoOpenRemark);
        }
    }
}
