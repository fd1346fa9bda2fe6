/*
 * Concrete binding for act_my_group that keeps four dirty bits: the view model's observable field,
 * the view model, the image URL and a full refresh. executeBindings reads the
 * ObservableField<Boolean> from getEmptyState and registers it as local field 0, so later changes
 * come back through onFieldChange. Its value drives the visibility of three views. The image URL
 * goes to the avatar view, and the click layout gets one listener that calls openGroupTopic on the
 * current view model.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

import app.listener.IndexedClickListener;

public class ActMyGroupBindingImpl extends ActMyGroupBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 4 come from binding tags rather than this table, and slots 5 to 7 are found
        // by id, so the array needs 8 entries.
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.card_iv, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clickLayout;
    /**
     * Created once in the constructor and attached only on a pass where flag 3 is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public ActMyGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActMyGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields this binding may register, matching the single slot
        // 0 used in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.avatarView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.clickLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.loadingView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone means a full refresh, because each mask in executeBindings (0xb,
                // 0xc and 0x8) includes it.
                mDirtyFlags = 0x8L;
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
        // 215 selects the view model and 34 the image URL. Any other id returns false, and a value
        // of the wrong type fails its cast.
        if (215 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel) variable);
        }
        else if (34 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableField registered in executeBindings, and the cast
                // relies on that registration.
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // ObservableField reports a change of its value with fieldId 0. Returning true makes the
        // base class schedule a rebind with flag 0 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel viewModel = mViewModel;
        java.lang.String imageUrl = mImageUrl;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGet = null;
        boolean viewModelLoadingMainEmptyStateGet = false;
        boolean viewModelLoadingMain = false;

        // 0xb covers flags 0, 1 and 3. The field is therefore re-read and re-registered when it,
        // the view model or everything changes, but not when only the image URL changes.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getEmptyState();
                }
                // Registering null when the view model or its field is null drops any earlier
                // registration, so an old model's field stops triggering rebinds.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }


                // safeUnbox maps null to false, so a missing view model, field or value counts as
                // false. For example, if get() returns true, clickLayout and loadingView receive
                // true and recyclerView receives false.
                viewModelLoadingMain = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);


                viewModelLoadingMainEmptyStateGet = !viewModelLoadingMain;
        }
        // 0xc covers flags 2 and 3.
        if ((dirtyFlags & 0xcL) != 0) {

            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.avatarView, imageUrl, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.clickLayout, viewModelLoadingMain);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.recyclerView, viewModelLoadingMainEmptyStateGet);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.loadingView, viewModelLoadingMain);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is set only on the full-refresh pass.
            this.clickLayout.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the view model at click time, so a click after setViewModel uses the new model.
        // sourceId is ignored, and a null view model makes the click do nothing.
        com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openGroupTopic(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): imageUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
