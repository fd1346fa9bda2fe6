/*
 * Binds a VIP level row: the level and condition texts come from a VipListBean, and a bold flag
 * switches both texts between two dimension resources. Each setter stores its input, sets one
 * dirty bit (0x1 for bold, 0x2 for the item) and requests a rebind. invalidateAll sets 0x4, which
 * both masks in executeBindings include. executeBindings takes and clears the bits under the lock,
 * then recomputes only the values whose bit is set.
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

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.norteria.kapaiougdt00.R;

public class ItemVipPriceBindingImpl extends ItemVipPriceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // No view is found by id alone, so mapBindings locates all three views by their tags.
        viewsWithIds = null;
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemVipPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, levelView at 1 and conditionView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    public ItemVipPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.conditionView.setTag(null);
        this.levelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 marks everything pending, so the first executeBindings sets both
                // texts and both sizes.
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
        // Unknown ids return false, and a null passed for the bold id fails when it is unboxed to
        // boolean.
        if (93 == variableId) {
            setBold((boolean) variable);
        }
        else if (23 == variableId) {
            setVipItem((GameInfoResult.DataBean.VipListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipItem(@Nullable GameInfoResult.DataBean.VipListBean VipItem) {
        this.mVipItem = VipItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setBold(boolean Bold) {
        this.mBold = Bold;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock means a setter called during the pass sets fresh bits
        // for a later pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float conditionViewAndroidResourcesGetDimensionBoldComDalsalorYiyuanRDimenSp15ConditionViewAndroidResourcesGetDimensionComChadLibraryRDimenSp14 = 0f;
        float levelViewAndroidResourcesGetDimensionBoldComDalsalorYiyuanRDimenSp15LevelViewAndroidResourcesGetDimensionComChadLibraryRDimenSp14 = 0f;
        boolean bold = mBold;
        String vipItemLevel = null;
        GameInfoResult.DataBean.VipListBean vipItem = mVipItem;
        String vipItemCondition = null;

        // Mask 0x5 means a bold change or a full pass. Example: setBold(true) on its own leaves
        // dirtyFlags at 0x1, so only the sizes are recomputed, both read from sp_15, while false
        // reads sp_14. getDimension returns pixels for the current display.
        if ((dirtyFlags & 0x5L) != 0) {
                if((dirtyFlags & 0x5L) != 0) {
                    if(bold) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // read bold ? @dimen/sp_15 : @dimen/sp_14
                conditionViewAndroidResourcesGetDimensionBoldComDalsalorYiyuanRDimenSp15ConditionViewAndroidResourcesGetDimensionComChadLibraryRDimenSp14 = bold ? conditionView.getResources().getDimension(R.dimen.sp_15) : conditionView.getResources().getDimension(R.dimen.sp_14);
                // read bold ? @dimen/sp_15 : @dimen/sp_14
                levelViewAndroidResourcesGetDimensionBoldComDalsalorYiyuanRDimenSp15LevelViewAndroidResourcesGetDimensionComChadLibraryRDimenSp14 = bold ? levelView.getResources().getDimension(R.dimen.sp_15) : levelView.getResources().getDimension(R.dimen.sp_14);
        }
        // Mask 0x6 means a new item or a full pass. The level is turned into text with
        // String.valueOf, and a null item leaves both texts null, which empties the views.
        if ((dirtyFlags & 0x6L) != 0) {
                if (vipItem != null) {
                    // read vipItem.level
                    vipItemLevel = String.valueOf(vipItem.getLevel());
                    // read vipItem.condition
                    vipItemCondition = vipItem.getCondition();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.conditionView, vipItemCondition);
            TextViewBindingAdapter.setText(this.levelView, vipItemLevel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setTextSize applies the size in pixels, which matches the
            // pixel value getDimension returned.
            TextViewBindingAdapter.setTextSize(this.conditionView, conditionViewAndroidResourcesGetDimensionBoldComDalsalorYiyuanRDimenSp15ConditionViewAndroidResourcesGetDimensionComChadLibraryRDimenSp14);
            TextViewBindingAdapter.setTextSize(this.levelView, levelViewAndroidResourcesGetDimensionBoldComDalsalorYiyuanRDimenSp15LevelViewAndroidResourcesGetDimensionComChadLibraryRDimenSp14);
        }
    }
}
