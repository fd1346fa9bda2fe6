/*
 * Turns an OpenServerBean into visibility and text on the open-server dialog and keeps an included
 * title binding in step. Setters record what changed as bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits, reads the bean's empty
 * check, remark and data list, and pushes the results to the views. invalidateAll and
 * hasPendingBindings also reach the included tvReport binding, so a full refresh or a pending
 * check covers both.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.OpenData;
import com.dalsalor.yiyuan.bean.details.OpenServerBean;
import com.norteria.kapaiougdt00.R;

import java.util.List;

public class DialogGameInfoOpenServiceBindingImpl extends DialogGameInfoOpenServiceBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are eleven binding slots. Slot 1 contains the included title layout, whose binding
    // lands in slot 6 and becomes tvReport.
    sIncludes = new IncludedLayouts(11);
    sIncludes.setIncludes(1, 
            new String[] {"item_title_dialog_bottom"},
            new int[] {6},
            new int[] {R.layout.item_title_dialog_bottom});
    // Views found only by id take slots 7 to 10, and the constructor never clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleLayout, 7);
    sViewsWithIds.put(R.id.empty, 8);
    sViewsWithIds.put(R.id.v_scroll_view, 9);
    sViewsWithIds.put(R.id.list, 10);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final RelativeLayout titleContainer;
  @NonNull
  public final TextView openDataText;

  public DialogGameInfoOpenServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills an 11-slot array indexed as in the static tables; the
    // other constructor then unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public DialogGameInfoOpenServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields; onFieldChange treats local field 0 as
    // tvReport.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBinding) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (com.dalsalor.common.view.ObservableScrollView) bindings[9]
        );
    // Tags are cleared on views reached through binding slots 0 to 5; views found only by id are
    // left as they are.
    this.openDataTitleText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleContainer = (RelativeLayout) bindings[1];
    this.titleContainer.setTag(null);
    this.openDataText = (TextView) bindings[4];
    this.openDataText.setTag(null);
    this.noOpenRemarkLayout.setTag(null);
    // This makes tvReport a child of this binding, so executeBindings drives its rebind through
    // executeBindingsOn.
    setContainedBinding(this.tvReport);
    this.noOpenRemarkText.setTag(null);
    setRootTag(root);
    // Starting with a full refresh makes the first executeBindings apply every expression, even if
    // no bean is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit and replaces any earlier bits. Because executeBindings tests
        // the mask 0x6, this bit alone updates every view.
        mDirtyFlags = 0x4L;
    }
    tvReport.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the included binding also counts, so a caller waiting on this method
    // sees the whole dialog settled.
    if (tvReport.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 23 is accepted. A value that is not an OpenServerBean fails the cast with
    // ClassCastException, and any other id returns false without touching state.
    if (23 == variableId) {
      setOpenServer((com.dalsalor.yiyuan.bean.details.OpenServerBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOpenServer(@Nullable com.dalsalor.yiyuan.bean.details.OpenServerBean OpenServer) {
    this.mOpenServer = OpenServer;
    synchronized(this) {
      // Bit 0x2 marks the bean as changed; the OR keeps bits from other calls that have not been
      // bound yet.
      mDirtyFlags |= 0x2L;
    }
    // Property listeners are told that id 23 changed, the same id that setVariable matches.
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is passed on so the included binding observes the same lifecycle.
    tvReport.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBinding((com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTitleBinding(com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBinding TitleBinding, int fieldId) {
    // Only a whole-object change (fieldId 0) is flagged. Bit 0x1 matches no mask in
    // executeBindings, so the rebind it causes only reruns tvReport through executeBindingsOn.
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
      // Flags are copied and zeroed in one locked step, so a setter that runs during binding sets
      // fresh bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OpenServerBean openServer = mOpenServer;
    String openServerNoOpenRemark = null;
    boolean openServerDataListSizeGt0 = false;
    boolean openDataTextViewVisibility = false;
    boolean noOpenRemarkLayoutVisibility = false;

    // The mask 0x6 covers a new bean (0x2) and a full refresh (0x4). With a null bean the empty
    // check stays false, so openDataText shows, while openDataTitleText and the remark layout hide
    // and the remark text is set to null.
    if ((dirtyFlags & 0x6L) != 0) {
      boolean openServerOpenDataIsEmpty = false;
      List<OpenData> openServerDataList = null;
      if (openServer != null) {
        openServerOpenDataIsEmpty = openServer.openDataIsEmpty();
        openServerNoOpenRemark = openServer.getNoOpenRemark();
        openServerDataList = openServer.getDataList();
      }
      openDataTextViewVisibility = !openServerOpenDataIsEmpty;
      boolean noOpenRemarkEmpty = TextUtils.isEmpty(openServerNoOpenRemark);
      // A null list counts as size 0. For example, a list of 3 entries makes openDataTitleText
      // visible, and an empty or null list hides it.
      int openServerDataListSize = openServerDataList != null ? openServerDataList.size() : 0;
      noOpenRemarkLayoutVisibility = !noOpenRemarkEmpty;
      openServerDataListSizeGt0 = openServerDataListSize > 0;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapters.setVisible(this.openDataTitleText, openServerDataListSizeGt0);
      BindingAdapters.setVisible(this.openDataText, openDataTextViewVisibility);
      BindingAdapters.setVisible(this.noOpenRemarkLayout, noOpenRemarkLayoutVisibility);
      // The remark text is written even when its layout is hidden, so no text from an earlier bean
      // is left behind.
      TextViewBindingAdapter.setText(this.noOpenRemarkText, openServerNoOpenRemark);
    }
    // This runs on every pass, whichever bits were set, so the included title binding applies its
    // own pending changes each time.
    executeBindingsOn(tvReport);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tvReport
      flag 1 (0x2L): openServer
      flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public void setBean(@Nullable java.lang.Object Bean) {
        // mBean keeps the raw value for getBean before the cast passes it on. Null passes the
        // cast, but any value that is not an OpenServerBean throws ClassCastException after mBean
        // has already been assigned.
        this.mBean = Bean;
        setOpenServer((com.dalsalor.yiyuan.bean.details.OpenServerBean) Bean);
    }
}
