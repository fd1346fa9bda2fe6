/*
 * Binds the chat room layout to a ChartRoomViewModel and to three included bindings. The
 * constructor maps the inflated views into slots and registers the includes as children.
 * setViewModel and the observable fields' change handlers set dirty bits. executeBindings reads
 * the view model's subtitle and pinnedFlag, re-registers listeners on those fields, writes
 * textView, and passes the model to the game recommendation include. Every pass ends by executing
 * the three children.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActNimChartRoomBindingImpl extends ActNimChartRoomBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Slot 1, the ConstraintLayout, holds the input bar and game recommendation includes in
        // slots 4 and 5; slot 3, the bottom LinearLayout, holds nim_chart_bottom in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"nim_chart_input_bar", "layout_game_recommend_msg"},
            new int[] {4, 5},
            new int[] {com.norteria.kapaiougdt00.R.layout.nim_chart_input_bar, com.norteria.kapaiougdt00.R.layout.layout_game_recommend_msg});
        sIncludes.setIncludes(3, 
            new String[] {"nim_chart_bottom"},
            new int[] {6},
            new int[] {com.norteria.kapaiougdt00.R.layout.nim_chart_bottom});
        // These ids fill slots 7 to 13, which the array constructor casts into the remaining view
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_chart_room_bg, 7);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.space_title_bar_stub, 8);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.ll_content, 9);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.messageListEdge, 10);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.messageListView, 11);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.container_top, 12);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.container_question, 13);
    }

    public ActNimChartRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-entry array, one entry per slot from 0 to 13, before the array
        // constructor casts it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActNimChartRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are watched: 0 game recommendation, 1 subtitle, 2 bottom binding, 3
        // pinnedFlag and 4 input bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dalsalor.yiyuan.custom.EdgeTransparentLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.dalsalor.yiyuan.databinding.NimChartBottomBinding) bindings[6]
            , (com.dalsalor.yiyuan.databinding.NimChartInputBarBinding) bindings[4]
            , (android.widget.Space) bindings[8]
            );
        // Registers the includes as children and clears the tags that mapBindings used to find the
        // bound views; invalidateAll then schedules the first full pass.
        setContainedBinding(this.gameRecommendMsg);
        this.bottomContainer.setTag(null);
        this.frameContainer.setTag(null);
        this.constraintContainer.setTag(null);
        this.textView.setTag(null);
        setContainedBinding(this.bottomBinding);
        setContainedBinding(this.inputBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit present in every mask of executeBindings, so
                // assigning it forces a full rewrite.
                mDirtyFlags = 0x40L;
        }
        inputBarBinding.invalidateAll();
        gameRecommendMsg.invalidateAll();
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputBarBinding.hasPendingBindings()) {
            return true;
        }
        if (gameRecommendMsg.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 215 is the only id accepted; anything else returns false. A value of any other type
        // fails the cast.
        if (215 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 marks the model itself, so the next pass rereads both observable fields
            // from the new model and re-registers their listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that the three included bindings share this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        inputBarBinding.setLifecycleOwner(lifecycleOwner);
        gameRecommendMsg.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change arriving on a watched field sets its bit. Only 0x2 (subtitle) and 0x8
        // (pinnedFlag) are tested in executeBindings; the include bits 0x1, 0x4 and 0x10 only keep
        // the binding pending until the next pass clears them.
        switch (localFieldId) {
            case 0 :
                return onChangeGameRecommendMsg((com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMflagView3((com.dalsalor.yiyuan.databinding.NimChartBottomBinding) object, fieldId);
            case 3 :
                return onChangeViewModelPinnedFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMboundView4((com.dalsalor.yiyuan.databinding.NimChartInputBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGameRecommendMsg(com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBinding GameRecommendMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMboundView4(com.dalsalor.yiyuan.databinding.NimChartInputBarBinding MboundView4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPinnedFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPinnedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMflagView3(com.dalsalor.yiyuan.databinding.NimChartBottomBinding MflagView3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a change during the pass set a
            // fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleGet = null;
        com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPinnedFlag = null;
        java.lang.Boolean viewModelPinnedFlagGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        boolean viewModelPinnedFlagGetJavaLangBooleanUnboxed = false;

        // 0x6a is the union of the subtitle mask 0x62 and the pinnedFlag mask 0x68. When only the
        // view model is set (0x20), both fields are reread.
        if ((dirtyFlags & 0x6aL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    // Points local field 1 at the model's current subtitle field, or at nothing
                    // when the model is null, so later set calls arrive as onFieldChange case 1.
                    updateRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            // Worked case: pinnedFlag.set(true) sets 0x8, which matches 0x6a and 0x68 but not 0x62
            // or 0x60. Only this block and textView's visibility run, and gameRecommendMsg keeps
            // its model.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pinnedFlag
                        viewModelPinnedFlag = viewModel.getPinnedFlag();
                    }
                    // Re-registers field 3 on the current pinnedFlag field. safeUnbox below turns
                    // a null model, field or value into false.
                    updateRegistration(3, viewModelPinnedFlag);


                    if (viewModelPinnedFlag != null) {
                        // read viewModel.pinnedFlag.get()
                        viewModelPinnedFlagGet = viewModelPinnedFlag.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pinnedFlag.get())
                    viewModelPinnedFlagGetJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPinnedFlagGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // Runs only for a new model or invalidateAll, not when a field inside the model
            // changes.
            this.gameRecommendMsg.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // textView takes the subtitle as its text and pinnedFlag as its visibility flag, so
            // the two fields each update one property of the same view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.textView, viewModelPinnedFlagGetJavaLangBooleanUnboxed);
        }
        // The children are executed last, after gameRecommendMsg has received the model above, so
        // it binds with the new model in this same pass.
        executeBindingsOn(inputBarBinding);
        executeBindingsOn(gameRecommendMsg);
        executeBindingsOn(bottomBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameRecommendMsg
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): bottomBinding
        flag 3 (0x8L): viewModel.pinnedFlag
        flag 4 (0x10L): inputBarBinding
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
