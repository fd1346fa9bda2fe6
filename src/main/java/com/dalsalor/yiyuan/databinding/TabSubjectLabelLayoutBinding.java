/*
 * Declares the binding for a topic label tab: one text view, a selected flag, and the label whose
 * name it shows. The setters are left to the Impl subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.norteria.kapaiougdt00.R;

public abstract class TabSubjectLabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  /**
   * Read by the subclass to pick the tab's background and text color; null counts as not selected.
   */
  @Bindable
  public Boolean mSelected;

  @Bindable
  public GameTopicBean.DataBeanX.SubjectLabel mSubjectLabel;

  public TabSubjectLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setSubjectLabel(
      @Nullable GameTopicBean.DataBeanX.SubjectLabel subjectLabel);

  @Nullable
  public GameTopicBean.DataBeanX.SubjectLabel getSubjectLabel() {
    return mSubjectLabel;
  }

  /**
   * Inflates with the default binding component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static TabSubjectLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabSubjectLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.tab_subject_label_layout and returns the binding created
    // for it, cast to this type.
    return ViewDataBinding.<TabSubjectLabelLayoutBinding>inflateInternal(inflater, R.layout.tab_subject_label_layout, root, attachToRoot, component);
  }
}
