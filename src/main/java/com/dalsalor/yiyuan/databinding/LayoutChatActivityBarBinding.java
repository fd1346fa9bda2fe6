/*
 * Declares the typed view references of the chat activity bar layout and the static inflate
 * methods that build it. Each field is final and set once by the constructor from views the
 * subclass supplies. Inflation goes through the data binding library with this layout resource, so
 * the object returned is the binding class the library registers for that layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.main.web.NestedScrollableHost;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutChatActivityBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout expandLayout;

  @NonNull
  public final ImageView ivActiveRedPacket;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final NestedScrollableHost scrollHost;

  @NonNull
  public final AppCompatTextView tvCountBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass passes 0.
   */
  public LayoutChatActivityBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout expandLayout, ImageView ivActiveRedPacket, ImageView expandIcon,
      NestedScrollableHost scrollHost, AppCompatTextView tvCountBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandLayout = expandLayout;
    this.ivActiveRedPacket = ivActiveRedPacket;
    this.expandIcon = expandIcon;
    this.scrollHost = scrollHost;
    this.tvCountBar = tvCountBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LayoutChatActivityBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default DataBindingComponent, so both overloads end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChatActivityBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource chooses which concrete binding is built; component reaches that
    // binding's constructor as its bindingComponent.
    return ViewDataBinding.<LayoutChatActivityBarBinding>inflateInternal(inflater, R.layout.layout_chat_activity_bar, root, attachToRoot, component);
  }
}
