/*
 * Holds the single text view of a wiki tag item and inflates item_personal_wiki_tag; no variable
 * is declared, so callers set the text on tagText themselves.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemPersonalWikiTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagText;

  public ItemPersonalWikiTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagText) {
    // Stores the view passed by the subclass; the final field never changes afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  /**
   * Uses the default binding component; with attachToParent false the parent only provides layout
   * parameters.
   */
  @NonNull
  public static ItemPersonalWikiTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalWikiTagBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalWikiTagBinding>inflateInternal(inflater, R.layout.item_personal_wiki_tag, parent, attachToParent, component);
  }
}
