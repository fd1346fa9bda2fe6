/*
 * Wires the game info card for data binding. A static table names the view slots and two included
 * layouts, and the constructor pulls views from those slots and registers the two nested bindings
 * as observed children. Each setter stores a variable, sets its dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, pushes only the changed values
 * into the nested bindings, then runs their bindings. Invalidation, pending checks and the
 * lifecycle owner are all passed on to both nested bindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.yiyuan.bean.game.MyGameResult;
import com.norteria.kapaiougdt00.R;

public class ItemMyGameInfoBindingImpl extends ItemMyGameInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Slot 1 (innerLayout) contains the top merge include at slot 3, and slot 2 (rootLayout)
    // contains the time merge include at slot 4.
    sIncludes.setIncludes(1, 
            new String[] {"item_my_game_top_merge"},
            new int[] {3},
            new int[] {R.layout.item_my_game_top_merge});
    sIncludes.setIncludes(2, 
            new String[] {"my_playing_game_time_merge"},
            new int[] {4},
            new int[] {R.layout.my_playing_game_time_merge});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_play_time_desc, 5);
    sViewsWithIds.put(R.id.middle_line, 6);
    sViewsWithIds.put(R.id.no_role_info_line, 7);
    sViewsWithIds.put(R.id.rv_role_server_info, 8);
    sViewsWithIds.put(R.id.click_read_all, 9);
    sViewsWithIds.put(R.id.no_role_layout, 10);
  }
  @NonNull
  public final androidx.cardview.widget.CardView card;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout innerLayout;

  public ItemMyGameInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ItemMyGameInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are two local fields, the nested bindings, which onFieldChange sees as fields 0 and 1.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (android.view.View) bindings[6]
        , (com.dalsalor.yiyuan.databinding.MyPlayingGameTimeMergeBinding) bindings[4]
        , (com.dalsalor.yiyuan.databinding.ItemMyGameTopMergeBinding) bindings[3]
        , (android.view.View) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            );
    this.rootLayout.setTag(null);
    this.card = (androidx.cardview.widget.CardView) bindings[0];
    this.card.setTag(null);
    this.innerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.innerLayout.setTag(null);
    // Registering the nested bindings links them to this binding, so the changes they report reach
    // onFieldChange.
    setContainedBinding(this.playingGameTimeMerge);
    setContainedBinding(this.myGameTopMerge);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x10 is enough because both masks tested in executeBindings include that
        // bit.
        mDirtyFlags = 0x10L;
    }
    myGameTopMerge.invalidateAll();
    playingGameTimeMerge.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either nested binding also counts, even when this binding's own flags are
    // clear.
    if (myGameTopMerge.hasPendingBindings()) {
        return true;
    }
    if (playingGameTimeMerge.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setTimeDescription(@Nullable String timeDescription) {
    this.mTimeDescription = timeDescription;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(121);
    super.requestRebind();
  }

  @Override
  public void setGameResult(@Nullable MyGameResult gameResult) {
    this.mGameResult = gameResult;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(215);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes the two ids that the setters notify; any other id returns false and changes nothing.
    if (215 == variableId) {
      setGameResult((MyGameResult) variable);
    }
    else if (121 == variableId) {
      setTimeDescription((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.myGameTopMerge.setLifecycleOwner(lifecycleOwner);
    this.playingGameTimeMerge.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the top merge and field 1 the time merge. Within each, only field id 0 sets
    // a dirty bit (0x1 or 0x2); any other field id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeMyGameTopMerge((com.dalsalor.yiyuan.databinding.ItemMyGameTopMergeBinding) object, fieldId);
      case 1 :
        return onChangePlayingGameTimeMerge((com.dalsalor.yiyuan.databinding.MyPlayingGameTimeMergeBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeMyGameTopMerge(com.dalsalor.yiyuan.databinding.ItemMyGameTopMergeBinding MyGameTopMerge, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChangePlayingGameTimeMerge(com.dalsalor.yiyuan.databinding.MyPlayingGameTimeMergeBinding PlayingGameTimeMerge, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Copying and clearing under the lock means a setter called during binding sets a fresh
        // bit for the next pass instead of having it lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.dalsalor.yiyuan.bean.game.MyGameResult gameResult = mGameResult;
    java.lang.String timeDescription = mTimeDescription;
    // Example: after setGameResult alone the flags are 0x4, so 0x4 & 0x14 pushes the result while
    // 0x4 & 0x18 is zero and the time is skipped. After invalidateAll the flags are 0x10 and both
    // tests pass.
    long dirtyFlagsLocal = dirtyFlags & 0x14L;
    if ((dirtyFlags & 0x18L) != 0) {
      playingGameTimeMerge.setTimeDescription(timeDescription);
    }
    if (dirtyFlagsLocal != 0) {
      myGameTopMerge.setGameResult(gameResult);
    }
    // The nested bindings run on every pass regardless of flags, after their new values have been
    // set.
    executeBindingsOn(myGameTopMerge);
    executeBindingsOn(playingGameTimeMerge);
  }
  /* dirty flag bits:
      0x1L: myGameTopMerge
      0x2L: playingGameTimeMerge
      0x4L: gameResult
      0x8L: timeDescription
      0x10L: invalidate all */
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setModel(@Nullable com.dalsalor.yiyuan.bean.game.MyGameResult Model) {
        this.mModel = Model;
        // Forwarding carries the model to the top merge; mModel and mGameResult then hold the same
        // value.
        setGameResult(Model);
    }

    @Override
    public void setGameTime(@Nullable java.lang.String GameTime) {
        this.mGameTime = GameTime;
        // Same pattern for time: mGameTime keeps the value, and setTimeDescription marks it dirty.
        setTimeDescription(GameTime);
    }
}
