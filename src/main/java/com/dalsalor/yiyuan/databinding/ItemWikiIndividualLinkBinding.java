/*
 * Declares the state and the view for a wiki link row: one TextView plus three bindable values, an
 * icon string, a CharSequence text and a showDivider flag. Reads go straight to the protected
 * fields. Writes go through abstract setters, so a subclass decides whether a write triggers a
 * rebind. The static inflate and bind overloads all resolve to the item_wiki_individual_link
 * layout and use DataBindingUtil's default component when none is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;
import android.widget.TextView;

public abstract class ItemWikiIndividualLinkBinding extends ViewDataBinding {
  /**
   * Holds whatever setIcon last stored; getIcon returns it as is.
   */
  @Bindable
  protected String mIcon;

  /**
   * CharSequence rather than String, so styled text such as spans can be passed in.
   */
  @Bindable
  protected CharSequence mText;

  /**
   * Primitive boolean, false until a setter stores a value.
   */
  @Bindable
  protected boolean mShowDivider;

  @NonNull
  public final TextView link;

  /**
   * The link TextView is fixed at construction; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemWikiIndividualLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView link) {
    super(_bindingComponent, _root, _localFieldCount);
    this.link = link;
  }

  /**
   * Subclasses implement the setters and store each value in its protected field for the getters
   * to read.
   */
  public abstract void setIcon(@Nullable String icon);

  @Nullable
  public String getIcon() {
    return mIcon;
  }

  public abstract void setText(@Nullable CharSequence text);

  @Nullable
  public CharSequence getText() {
    return mText;
  }

  public abstract void setShowDivider(@Nullable boolean showDivider);

  @Nullable
  public boolean getShowDivider() {
    return mShowDivider;
  }

  @NonNull
  public static ItemWikiIndividualLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWikiIndividualLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root. When it is false, a non-null root
    // only supplies layout params.
    return ViewDataBinding.<ItemWikiIndividualLinkBinding>inflateInternal(inflater, R.layout.item_wiki_individual_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWikiIndividualLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWikiIndividualLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Standalone inflation with no parent.
    return ViewDataBinding.<ItemWikiIndividualLinkBinding>inflateInternal(inflater, R.layout.item_wiki_individual_link, null, false, component);
  }

  public static ItemWikiIndividualLinkBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWikiIndividualLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding for item_wiki_individual_link.
    return (ItemWikiIndividualLinkBinding)bind(component, view, R.layout.item_wiki_individual_link);
  }
}
