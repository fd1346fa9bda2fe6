/*
 * Implements the floating-menu binding. mapBindings puts the float layout and its menu views into
 * a thirteen-slot array, and slot 0 is the root FloatLinearLayout. Each menu item gets a click
 * wrapper that reports its type back through _internalCallbackOnClick to the current OnFloatClick.
 * Every setter stores its value, ORs in its own dirty bit and requests a rebind. executeBindings
 * then reads and clears the bits under the object's lock, and redraws the gift, voucher and rebate
 * rows only when the entrance bit is set. It redraws the sub-account row only when the showSub bit
 * is set.
 */
package com.game.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.game.sdk.generated.callback.OnClickListener;

public class NimGameLayoutFloatViewBindingImpl extends NimGameLayoutFloatViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each id to its slot in the bindings array; slot 0 is the root layout and has no
        // entry.
        sViewsWithIds.put(R.id.mini_game_float_icon, 2);
        sViewsWithIds.put(R.id.mini_game_left_float_icon, 3);
        sViewsWithIds.put(R.id.mini_game_float_group, 4);
        sViewsWithIds.put(R.id.float_sub_account, 5);
        sViewsWithIds.put(R.id.float_gift, 6);
        sViewsWithIds.put(R.id.float_voucher, 7);
        sViewsWithIds.put(R.id.float_rebate, 8);
        sViewsWithIds.put(R.id.float_close, 9);
        sViewsWithIds.put(R.id.float_exit, 10);
        sViewsWithIds.put(R.id.float_short_cut, 11);
        sViewsWithIds.put(R.id.float_kefu, 12);
    }

    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    public NimGameLayoutFloatViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 13 slots, enough for indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private NimGameLayoutFloatViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatLinearLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]);
        // Clears the tag on the root once it has been mapped, before setRootTag attaches this
        // binding to it.
        this.floatLayout.setTag(null);
        // Only the sub-account, gift, voucher and rebate items are kept as fields, because
        // executeBindings changes their visibility.
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView8 = (TextView) bindings[8];
        // The menu items 5 to 12 call onClick with the type their code numbers: 1 sub-account to 8
        // customer service.
        for (int i = 5; i <= 12; i++) {
            ((View) bindings[i]).setOnClickListener(new OnClickListener(this, i - 4));
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 lies above the six setter bits, 0x1 to 0x20. Both tests in executeBindings
            // include it, so a full invalidation redraws all four rows.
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
        // Dispatches on the BR id and returns false for unknown ids. A value of the wrong type
        // throws ClassCastException, and null for showSub or showShortGiftTip throws when it is
        // unboxed.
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
            // The OR keeps bits set by earlier calls, so several setters before one rebind are all
            // handled in that single pass.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs property listeners; requestRebind schedules
        // executeBindings.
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
            // Bit 0x8 is the one the gift, voucher and rebate block tests.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.entrance);
        super.requestRebind();
    }

    @Override
    public void setShowSub(@Nullable boolean ShowSub) {
        this.mShowSub = ShowSub;
        synchronized(this) {
            // Bit 0x10 is the one the sub-account block tests.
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
            // Copying and then clearing under the lock means a setter that runs during binding
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameWelfareEntranceBean entrance = mEntrance;
        // 0x48 is the entrance bit 0x8 plus the full-refresh bit 0x40. For example, after
        // setEntrance(null) the flags are 0x8, so all three rows become GONE.
        if ((dirtyFlags & 0x48L) != 0) {
            mboundView6.setVisibility(entrance != null && entrance.showGift() ? View.VISIBLE : View.GONE);
            mboundView7.setVisibility(entrance != null && entrance.showVoucher() ? View.VISIBLE : View.GONE);
            mboundView8.setVisibility(entrance != null && entrance.showRebate() ? View.VISIBLE : View.GONE);
        }
        // 0x50 is the showSub bit 0x10 plus 0x40, so mShowSub false hides the sub-account row.
        if ((dirtyFlags & 0x50L) != 0) {
            mboundView5.setVisibility(mShowSub ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mOnClick is read at click time, so a handler set later takes effect without a rebind;
        // with none set, the click is dropped.
        FloatManager.OnFloatClick onClick = mOnClick;
        if (onClick != null) {
            onClick.onClick(sourceId);
        }
    }

    /**
     * Starts with every bit set, so a binding counts as pending even before invalidateAll sets
     * 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
