/*
 * Concrete binding for layout_discover_head_game that copies a DiscoverGameBean onto the icon,
 * name, player-count and tag views. It takes the variables bean and typeBean through setVariable,
 * and dataBean through setDataBean, which forwards to setBean so that route lands on the same
 * dirty bit. The dirty bits are 0x1 for bean, 0x2 for typeBean and 0x4 for a full refresh, and
 * executeBindings acts only when 0x1 or 0x4 is set. The five views with ids are found through
 * sViewsWithIds and handed to the superclass constructor.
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

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.BR;
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean;
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean;
import com.norteria.kapaiougdt00.R;

public class LayoutDiscoverHeadGameBindingImpl extends LayoutDiscoverHeadGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings[] indexes cast in the private constructor;
        // tv_game_open_time takes slot 5.
        sViewsWithIds.put(R.id.game_icon_round_view, 1);
        sViewsWithIds.put(R.id.name_view, 2);
        sViewsWithIds.put(R.id.play_num_view, 3);
        sViewsWithIds.put(R.id.tag_view, 4);
        sViewsWithIds.put(R.id.tv_game_open_time, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public LayoutDiscoverHeadGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are the root LinearLayout and the five views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutDiscoverHeadGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on, so the root's tag can be reused.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with mBean null, so every bound view starts cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the refresh bit because 0x1 and 0x2 already belong to the two variables.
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
        // Only the bean and typeBean ids are routed. Any other id returns false, and a value of
        // the wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((DiscoverGameBean) variable);
        }
        else if (BR.typeBean == variableId) {
            setTypeBean((DiscoverTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable DiscoverGameBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 is the one the executeBindings mask tests for bean changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setTypeBean(@Nullable DiscoverTypeBean TypeBean) {
        this.mTypeBean = TypeBean;
        synchronized(this) {
            // typeBean gets its own bit, 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.typeBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps a setter that runs during binding from
            // being lost; it sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mBean once into a local means all four views use the same object even if setBean
        // runs meanwhile on another thread.
        DiscoverGameBean bean = mBean;
        // The mask is 0x5 = 0x1 | 0x4, so the block runs after setBean or invalidateAll. For
        // example, flags of 0x2 from setTypeBean alone give 0x2 & 0x5 = 0, and nothing is
        // rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null bean clears the icon and the texts.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIconRoundView, bean != null ? bean.getGameIcon() : null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, bean != null ? bean.getGameNamePrefix() : null);
            // The player total goes through BindingAdapters.bindPlayingCount instead of a plain
            // setText, and null is passed when there is no bean.
            com.dalsalor.yiyuan.base.BindingAdapters.bindPlayingCount(this.playNumView, bean != null ? bean.getPlayerTotal() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, bean != null ? bean.getGameTag() : null);
        }
    }

    /**
     * Starts as all ones; invalidateAll in the constructor replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Keeps the value in mDataBean and then calls setBean, so the same object also ends up in
     * mBean, sets bit 0x1 and schedules a rebind.
     */
    @Override
    public void setDataBean(@Nullable com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean DataBean) {
        this.mDataBean = DataBean;
        setBean(DataBean);
    }
}
