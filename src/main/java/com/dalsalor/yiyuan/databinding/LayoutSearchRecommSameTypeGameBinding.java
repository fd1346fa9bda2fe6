/*
 * Declares the views and bindable flags of the search recommendation layout's binding and leaves
 * the setters to the implementation class, which marks dirty bits and rebinds. Two included
 * sub-layout bindings sit beside the empty-state layout, the list and the tip text.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutSearchRecommSameTypeGameBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSearchResultSectionBinding resultSection;

  @NonNull
  public final LayoutNoMoreSearchBottomBinding footerView;

  @NonNull
  public final LinearLayout recommSameEmptyLayout;

  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final TextView tipsText;

  /**
   * The subclass setters write this field and also notify observers; writing the public field
   * directly skips both the notification and the rebind.
   */
  @Bindable
  public boolean mIsHotMode;

  @Bindable
  public boolean mHotEmpty;

  @Bindable
  public boolean mIsShowRecommend;

  /**
   * _localFieldCount sizes the table of observed fields; the implementation passes 2, one for each
   * included binding.
   */
  public LayoutSearchRecommSameTypeGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSearchResultSectionBinding resultSection,
      LayoutNoMoreSearchBottomBinding footerView, LinearLayout recommSameEmptyLayout,
      RecyclerView hotList, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultSection = resultSection;
    this.footerView = footerView;
    this.recommSameEmptyLayout = recommSameEmptyLayout;
    this.hotList = hotList;
    this.tipsText = tipsText;
  }

  public abstract void setIsHotMode(boolean isHotMode);

  public boolean getIsHotMode() {
    return mIsHotMode;
  }

  public abstract void setHotEmpty(boolean hotEmpty);

  public abstract void setIsShowRecommend(boolean isShowRecommend);

  public boolean getIsShowRecommend() {
    return mIsShowRecommend;
  }
}
