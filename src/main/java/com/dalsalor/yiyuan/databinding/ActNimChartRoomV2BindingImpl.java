/*
 * Finds every view of the chat-room layout once, keeps a bit set of what has changed, and writes
 * the view model's subtitle and pinned flag into titleText when executeBindings runs. Changes
 * enter through setViewModel, or through onFieldChange when an observed ObservableField fires;
 * both set dirty bits under the instance lock and schedule a rebind. executeBindings takes and
 * clears the bits in one step, refreshes only the views whose bits are set, then runs the three
 * child bindings. Lifecycle owner and full invalidation are passed on to those children.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class ActNimChartRoomV2BindingImpl extends ActNimChartRoomV2Binding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each setIncludes call names the slot holding the include tags: the root at slot 0 holds
    // include_nim_login, bound into slot 5, and contentContainer at slot 1 holds the input bar and
    // game recommendation layouts, bound into slots 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"include_nim_login"},
        new int[] {5},
        new int[] {R.layout.include_nim_login});
    sIncludes.setIncludes(1, 
        new String[] {"nim_chart_input_bar", "layout_game_recommend_msg"},
        new int[] {3, 4},
        new int[] {R.layout.nim_chart_input_bar,
            R.layout.layout_game_recommend_msg});
    // Views that have an id but no binding expression are found by id and stored at slots 6 to 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_chart_room_bg, 6);
    sViewsWithIds.put(R.id.space_title_bar_stub, 7);
    sViewsWithIds.put(R.id.messageListEdge, 8);
    sViewsWithIds.put(R.id.messageListView, 9);
    sViewsWithIds.put(R.id.panel_chart_emoji, 10);
    sViewsWithIds.put(R.id.container_top, 11);
    sViewsWithIds.put(R.id.container_question, 12);
    sViewsWithIds.put(R.id.nim_chart_input_bar, 13);
    sViewsWithIds.put(R.id.message_list, 14);
  }

  public ActNimChartRoomV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 15-slot array from the tables above, so
    // the next constructor can cast by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public ActNimChartRoomV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 5 matches localFieldId values 0 to 4 in onFieldChange; slots 0 to 2
    // hold tagged views, 3 to 5 child bindings and 6 to 14 id-only views.
    super(bindingComponent, root, 5
      , (com.dalsalor.yiyuan.databinding.IncludeNimLoginBinding) bindings[5]
      , (android.widget.FrameLayout) bindings[12]
      , (android.widget.FrameLayout) bindings[11]
      , (android.widget.ImageView) bindings[6]
      , (com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBinding) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.dalsalor.yiyuan.custom.ConstraintContentContainer) bindings[1]
      , (com.dalsalor.yiyuan.custom.EdgeTransparentLayout) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (android.widget.TextView) bindings[2]
      , (com.dalsalor.yiyuan.databinding.NimChartInputBarBinding) bindings[3]
      , (com.effective.android.panel.view.panel.PanelView) bindings[10]
      , (androidx.legacy.widget.Space) bindings[7]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
    // Linking each child to this binding makes a rebind requested by the child go through this
    // binding.
    setContainedBinding(this.includeNimLogin);
    setContainedBinding(this.gameRecommendMsg);
    this.containerRoot.setTag(null);
    this.contentContainer.setTag(null);
    this.titleText.setTag(null);
    setContainedBinding(this.inputBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing is enough, because 0x40 is part of every mask tested in
        // executeBindings and so refreshes every bound view.
        mDirtyFlags = 0x40L;
    }
    // Children are invalidated first so they still have pending work when executeBindingsOn
    // reaches them.
    inputBar.invalidateAll();
    gameRecommendMsg.invalidateAll();
    includeNimLogin.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (inputBar.hasPendingBindings()) {
        return true;
    }
    if (gameRecommendMsg.hasPendingBindings()) {
        return true;
    }
    if (includeNimLogin.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any other id returns false, telling the caller this layout has no such variable.
    boolean variableSet = true;
    // 215: binding id of the view model variable
    if (215 == variableId) {
      setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // Bit 0x20 is in every mask in executeBindings, so a new model rereads both observable fields
    // and is passed on to gameRecommendMsg.
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    // Listeners on this binding hear about the change now; the views themselves update later, when
    // the scheduled rebind runs.
    notifyPropertyChanged(215);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Gives the included layouts the same lifecycle as this binding for any LiveData they observe.
    super.setLifecycleOwner(lifecycleOwner);
    inputBar.setLifecycleOwner(lifecycleOwner);
    gameRecommendMsg.setLifecycleOwner(lifecycleOwner);
    includeNimLogin.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIncludeLoginChange((com.dalsalor.yiyuan.databinding.IncludeNimLoginBinding) object, fieldId);
      case 1 :
        return onGameRecommendChange((com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBinding) object, fieldId);
      case 2 :
        return onTitleFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onVisibleFieldChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onInputBarChange((com.dalsalor.yiyuan.databinding.NimChartInputBarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onIncludeLoginChange(com.dalsalor.yiyuan.databinding.IncludeNimLoginBinding IncludeLogin, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onGameRecommendChange(com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBinding GameRecommend, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Example: when the subtitle field registered at slot 2 fires, bit 0x4 is set, and in
   * executeBindings 0x4 passes the 0x6c and 0x64 checks but fails 0x68, so the title text is reset
   * while visibility is left alone.
   */
  public final boolean onTitleFieldChange(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onVisibleFieldChange(androidx.databinding.ObservableField<java.lang.Boolean> VisibleField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onInputBarChange(com.dalsalor.yiyuan.databinding.NimChartInputBarBinding inputBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under one lock means a change arriving while bindings run sets
    // fresh bits for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSubtitleGet = null;
    boolean javaLangBooleanFalseViewModelPinnedFlagBooleanGet = false;
    com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel = mViewModel;
    java.lang.Boolean viewModelPinnedFlagGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelPinnedFlag = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;

    // 0x6c gathers every bit that requires reading the model's observables: 0x4 subtitle, 0x8
    // pinned flag, 0x20 new model and 0x40 full refresh.
    if ((dirtyFlags & 0x6cL) != 0) {
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.getSubtitle();
                        }
                        // Re-registering moves the slot 2 listener to the current field and drops
                        // the one on a previous model's field; a null field just removes it.
                        updateRegistration(2, viewModelSubtitle);

                        if (viewModelSubtitle != null) {
                            // read viewModel.subtitle.get()
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pinnedFlag
                            viewModelPinnedFlag = viewModel.getPinnedFlag();
                        }
                        updateRegistration(3, viewModelPinnedFlag);

                        if (viewModelPinnedFlag != null) {
                            // read viewModel.pinnedFlag.get()
                            viewModelPinnedFlagGet = viewModelPinnedFlag.get();
                        }

                    // A null model, a null field or a null value all unbox to false here.
                    javaLangBooleanFalseViewModelPinnedFlagBooleanGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPinnedFlagGet);
                }
    }
    // Only a new model or a full invalidation sets a bit in 0x60, so the child is not handed the
    // model again on each subtitle or flag change.
    if ((dirtyFlags & 0x60L) != 0) {
        this.gameRecommendMsg.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.titleText, javaLangBooleanFalseViewModelPinnedFlagBooleanGet);
    }
    // Children run after this binding's own views, and each call does work only if that child has
    // pending bindings.
    executeBindingsOn(inputBar);
    executeBindingsOn(gameRecommendMsg);
    executeBindingsOn(includeNimLogin);
  }
  // dirty bits: 0x1 includeNimLogin, 0x2 gameRecommendMsg, 0x4 viewModel.subtitle,
  // 0x8 viewModel.pinnedFlag, 0x10 inputBar, 0x20 viewModel, 0x40 invalidate all
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
