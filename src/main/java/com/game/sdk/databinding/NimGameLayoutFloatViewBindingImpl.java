package com.game.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.sdk.BR;
import com.game.sdk.R;
import com.game.sdk.bean.GameWelfareEntranceBean;
import com.game.sdk.bean.RedPointBean;
import com.game.sdk.obvinex.customFloat.FloatLinearLayout;
import com.game.sdk.obvinex.customFloat.FloatManager;

public class NimGameLayoutFloatViewBindingImpl extends NimGameLayoutFloatViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.float_layout, 1);
        sViewsWithIds.put(R.id.mini_game_float_icon, 2);
        sViewsWithIds.put(R.id.mini_game_left_float_icon, 3);
        sViewsWithIds.put(R.id.mini_game_float_group, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public NimGameLayoutFloatViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NimGameLayoutFloatViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatLinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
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
        if (BR.redPoint == variableId) {
            setRedPoint((RedPointBean) variable);
        }
        else if (BR.showShortGiftLeft == variableId) {
            setShowShortGiftLeft((Boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((FloatManager.OnFloatClick) variable);
        }
        else if (BR.entrance == variableId) {
            setEntrance((GameWelfareEntranceBean) variable);
        }
        else if (BR.showSub == variableId) {
            setShowSub((Boolean) variable);
        }
        else if (BR.showShortGiftTip == variableId) {
            setShowShortGiftTip((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRedPoint(@Nullable RedPointBean RedPoint) {
        this.mRedPoint = RedPoint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.redPoint);
        super.requestRebind();
    }

    @Override
    public void setShowShortGiftLeft(@Nullable Boolean ShowShortGiftLeft) {
        this.mShowShortGiftLeft = ShowShortGiftLeft;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showShortGiftLeft);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable FloatManager.OnFloatClick OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setEntrance(@Nullable GameWelfareEntranceBean Entrance) {
        this.mEntrance = Entrance;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.entrance);
        super.requestRebind();
    }

    @Override
    public void setShowSub(@Nullable boolean ShowSub) {
        this.mShowSub = ShowSub;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showSub);
        super.requestRebind();
    }

    @Override
    public void setShowShortGiftTip(@Nullable boolean ShowShortGiftTip) {
        this.mShowShortGiftTip = ShowShortGiftTip;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showShortGiftTip);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
