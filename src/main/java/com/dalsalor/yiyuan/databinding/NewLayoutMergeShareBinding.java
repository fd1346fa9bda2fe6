/*
 * Declares the views of R.layout.new_layout_merge_share: five platform rows, a followed row, a
 * download row, a RecyclerView, a divider and a cancel text. It also declares the bindable follow
 * state, ShareInfoResult and click listener that drive those views. inflate always builds the
 * layout with no parent and without attaching. NewLayoutMergeShareBindingImpl implements the
 * setters and routes platform-row clicks to mClickListener.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog;
import com.norteria.kapaiougdt00.R;

public abstract class NewLayoutMergeShareBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llFollowed;

  @NonNull
  public final LinearLayout llPlatform1;

  @NonNull
  public final LinearLayout llPlatform2;

  @NonNull
  public final LinearLayout llPlatform3;

  @NonNull
  public final LinearLayout llPlatform4;

  @NonNull
  public final LinearLayout llPlatform5;

  /**
   * The subclass reads this at click time, not during binding, so a replacement takes effect on
   * the next click; null makes row clicks do nothing.
   */
  @Bindable
  public NewGameShareMergeDialog.ShareClickListener mClickListener;

  /**
   * Boxed, so it may be null; the subclass unboxes it with safeUnbox, which treats null as false.
   */
  @Bindable
  public Boolean mFollowed;

  /**
   * Supplies threeStatus and hasGroupShare for the visibility bindings; null yields status 0 and
   * false.
   */
  @Bindable
  public ShareInfoResult mShareInfo;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as Object. The subclass's setShareClickListener stores it, then casts it and passes it
   * to setClickListener, so this field and mClickListener end up holding the same object.
   */
  @Bindable
  protected Object mShareClickListener;

  public NewLayoutMergeShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout llPlatform1, LinearLayout llDownload, LinearLayout llFollowed,
      LinearLayout llPlatform4, LinearLayout llPlatform5, LinearLayout llPlatform2,
      LinearLayout llPlatform3, RecyclerView rvShare, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.llPlatform1 = llPlatform1;
    this.llDownload = llDownload;
    this.llFollowed = llFollowed;
    this.llPlatform4 = llPlatform4;
    this.llPlatform5 = llPlatform5;
    this.llPlatform2 = llPlatform2;
    this.llPlatform3 = llPlatform3;
    this.rvShare = rvShare;
    this.tvCancel = tvCancel;
  }

  public abstract void setClickListener(@Nullable NewGameShareMergeDialog.ShareClickListener clickListener);

  public abstract void setFollowed(@Nullable Boolean followed);

  public abstract void setShareInfo(@Nullable ShareInfoResult shareInfo);

  @Nullable
  public ShareInfoResult getShareInfo() {
    return mShareInfo;
  }

  public abstract void setShareClickListener(@Nullable Object shareClickListener);

  @Nullable
  public Object getShareClickListener() {
    return mShareClickListener;
  }

  @NonNull
  public static NewLayoutMergeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewLayoutMergeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<NewLayoutMergeShareBinding>inflateInternal(inflater, R.layout.new_layout_merge_share, null, false, component);
  }
}
