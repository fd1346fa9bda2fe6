/*
 * Implements the gamers-circle binding over a FrameLayout root and forwards its variables into the
 * included title layout binding. Setters for the title view model and red-point bean set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears the bits and pushes
 * only the values whose bits are set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

/**
       * 游戏圈
       */
public class ActivityGamersCircleBindingImpl extends ActivityGamersCircleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four mapped slots: 0 is the root FrameLayout, 1 the included title layout's binding, 2
        // the ViewPager2 and 3 the loading view. The include entry places the title layout inside
        // slot 0 and stores it in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"gamers_circle_title_layout"},
            new int[] {1},
            new int[] {R.layout.gamers_circle_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp, 2);
        sViewsWithIds.put(com.luck.picture.lib.R.id.loading, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityGamersCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityGamersCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dalsalor.yiyuan.databinding.GamersCircleTitleLayoutBinding) bindings[1]
            , (com.dalsalor.yiyuan.custom.LoadinIMG) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes both variables into titleLayout even
        // while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already matches both masks in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated separately, because executeBindings here only sets
        // its variables and leaves its views to it.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id goes to one setter. Any other id returns false, so the caller learns
        // this layout has no such variable.
        if (199 == variableId) {
            setTitleViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode) variable);
        }
        else if (215 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleViewModel) variable);
        }
        else if (126 == variableId) {
            setRedPointBean((com.dalsalor.yiyuan.bean.main.MessageRedPointBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode TitleViewModel) {
        this.mTitleViewModel = TitleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setRedPointBean(@Nullable com.dalsalor.yiyuan.bean.main.MessageRedPointBean RedPointBean) {
        this.mRedPointBean = RedPointBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.dalsalor.yiyuan.databinding.GamersCircleTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleLayout(com.dalsalor.yiyuan.databinding.GamersCircleTitleLayoutBinding TitleLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids return false and leave the flags alone. That bit
        // is in neither mask of executeBindings, so it only keeps hasPendingBindings true until
        // the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs after this point sets its bit
        // again and gets a later pass, so its change is not wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode titleViewModel = mTitleViewModel;
        com.dalsalor.yiyuan.bean.main.MessageRedPointBean redPointBean = mRedPointBean;
        // 0x18 covers redPointBean (0x8) and all (0x10). After only setRedPointBean the flags are
        // 0x8: 0x8 & 0x18 = 0x8 pushes the bean, while 0x8 & 0x12 = 0 leaves the view model
        // untouched.
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleLayout.setMessageRedPoint(redPointBean);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleLayout.setViewModel(titleViewModel);
        }
        // Runs regardless of the flags, so the included binding applies whatever its own setters
        // marked.
        executeBindingsOn(titleLayout);
    }
    // dirty flags: 0x1 titleLayout, 0x2 titleViewModel, 0x8 redPointBean, 0x10 all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
