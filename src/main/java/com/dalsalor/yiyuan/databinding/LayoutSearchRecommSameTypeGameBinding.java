package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base type for a layout that includes the hot-same body and the no-more footer as nested
 * bindings; the Impl class fills in the setters.
 */
public abstract class LayoutSearchRecommSameTypeGameBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSearchHotSameBodyBinding hotSameBody;

  @NonNull
  public final LayoutNoMoreSearchBottomBinding noMoreBottom;

  @NonNull
  public final LinearLayout recommSameEmptyLayout;

  @NonNull
  public final RecyclerView recommSameTypeRecyclerView;

  @NonNull
  public final TextView tvNoSearchGame;

  /**
   * These three flags are written only by the abstract setters below, which also schedule a
   * rebind.
   */
  @Bindable
  public boolean mHasHotSame;

  @Bindable
  public boolean mShowEmpty;

  @Bindable
  public boolean mShowLoading;

  /**
   * The included bindings are passed in already built; the Impl class takes them from the bindings
   * array.
   */
  public LayoutSearchRecommSameTypeGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSearchHotSameBodyBinding hotSameBody,
      LayoutNoMoreSearchBottomBinding noMoreBottom, LinearLayout recommSameEmptyLayout,
      RecyclerView recommSameTypeRecyclerView, TextView tvNoSearchGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotSameBody = hotSameBody;
    this.noMoreBottom = noMoreBottom;
    this.recommSameEmptyLayout = recommSameEmptyLayout;
    this.recommSameTypeRecyclerView = recommSameTypeRecyclerView;
    this.tvNoSearchGame = tvNoSearchGame;
  }

  public abstract void setHasHotSame(boolean hasHotSame);

  public abstract void setShowEmpty(boolean showEmpty);

  public abstract void setShowLoading(boolean showLoading);
}
