/*
 * Fills in the message-detail binding. A four-slot mapping puts the root at 0, the two tagged text
 * views at 1 and 2, and the list, found by id, at 3. setData, or setVariable with id 215, stores
 * the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, then, if either bit is set, reads the
 * title and creation time from the bean and writes them into the two text views.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.message.MessageDetailBean;
import com.game.sdk.R;

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Only the list is found by id, taken from the com.game.sdk R class; the other views are
        // located by tag.
        sViewIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, the two tagged text views, and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    public ActivityMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both text views were located by tag, so their tags are cleared once they are held in
        // fields.
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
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
        // 215 is the id that setData also passes to notifyPropertyChanged; any other id returns
        // false and is ignored.
        if (215 == variableId) {
            setData((MessageDetailBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable MessageDetailBean.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps bit 0x2 if a full invalidate has not run yet.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that property 215 changed.
        notifyPropertyChanged(215);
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
            // The flags are copied and zeroed inside the lock, so a setData during the pass leaves
            // a nonzero value and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataTitle = null;
        // These defaults remain when data is null, so the views below receive null text and time
        // 0.
        long dataCreateTime = 0;
        MessageDetailBean.Data data = mData;

        // Mask 0x3 covers both bits, e.g. after setData alone the flags are 0x1, and 0x1 & 0x3 =
        // 1, so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.createTime
                    dataCreateTime = data.getCreateTime();
                }
        }
        // Both views are rewritten whenever either bit is set, even if only one field changed.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindDate(this.titleText, dataCreateTime);
            TextViewBindingAdapter.setText(this.timeText, dataTitle);
        }
    }
    // dirty flags: 0x1L data changed, 0x2L invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
