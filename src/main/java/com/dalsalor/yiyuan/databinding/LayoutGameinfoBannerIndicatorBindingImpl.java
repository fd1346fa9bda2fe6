/*
 * Binds one banner indicator: the bean's title becomes the text of the single inner TextView, and
 * its selected flag picks the white or the color_80FFFFFF colour resource. setIndicator stores the
 * bean and flags a rebind; executeBindings reads the bean once per pass and updates both
 * properties together.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class LayoutGameinfoBannerIndicatorBindingImpl extends LayoutGameinfoBannerIndicatorBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final android.widget.TextView mboundView1;

  public long mDirtyFlags = -1L;

  public LayoutGameinfoBannerIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the RelativeLayout root passed up as rootLayout, 1 is the title TextView; no
    // views are id-only.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public LayoutGameinfoBannerIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.RelativeLayout) bindings[0]
      );
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (24 == variableId) {
      setIndicator((com.dalsalor.yiyuan.bean.game.GameInfoIndicatorBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIndicator(@Nullable com.dalsalor.yiyuan.bean.game.GameInfoIndicatorBean Indicator) {
    // Every call, even with the same bean, sets 0x1 and requests a rebind; the bean's own fields
    // are not observed, so a change made in place needs another setIndicator or invalidateAll.
    this.mIndicator = Indicator;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null bean these defaults apply: null text and the unselected colour.
    java.lang.String indicatorTitle = null;
    boolean indicatorSelected = false;
    int indicatorSelectedMboundView1AndroidColorColor80FFFFFFMboundView1AndroidColorWhite = 0;
    com.dalsalor.yiyuan.bean.game.GameInfoIndicatorBean indicator = mIndicator;

    // Either flag, 0x1 from setIndicator or 0x2 from invalidateAll, recomputes both values.
    if ((dirtyFlags & 0x3L) != 0) {



        if (indicator != null) {
          // read indicator.title
          indicatorTitle = indicator.getTitle();
          // read indicator.selected
          indicatorSelected = indicator.getSelected();
        }
        // Example: selected true resolves R.color.white against mboundView1; false, including a
        // null bean, resolves R.color.color_80FFFFFF.
        if((dirtyFlags & 0x3L) != 0) {
          if(indicatorSelected) {
                  dirtyFlags |= 0x8L;
          }
          else {
                  dirtyFlags |= 0x4L;
          }
        }


        // read indicator.selected ? @color/white : @color/color_80FFFFFF
        indicatorSelectedMboundView1AndroidColorColor80FFFFFFMboundView1AndroidColorWhite = getColorFromResource(mboundView1, indicatorSelected ? R.color.white : R.color.color_80FFFFFF);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Colour and text are both set on every pass, even if only one changed.
      this.mboundView1.setTextColor(indicatorSelectedMboundView1AndroidColorColor80FFFFFFMboundView1AndroidColorWhite);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, indicatorTitle);
    }
  }
}
