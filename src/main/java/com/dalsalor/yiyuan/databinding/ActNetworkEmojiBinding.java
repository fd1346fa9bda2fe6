/*
 * Binds the network emoji layout into one holder of its root ConstraintLayout and four required
 * children: a close ImageView, a LinearLayout, a TabLayout and a ViewPager. Both inflate overloads
 * inflate the layout unattached and pass the root to bind, which may also be called on any view
 * already inflated from that layout. bind either returns a binding with every field set or throws,
 * so no caller sees a partly filled instance.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.kapaiougdt00.R;

public final class ActNetworkEmojiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout networkEmojiLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager emojiViewPager;

  public ActNetworkEmojiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull LinearLayout networkEmojiLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager emojiViewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.networkEmojiLayout = networkEmojiLayout;
    this.tabLayout = tabLayout;
    this.emojiViewPager = emojiViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNetworkEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNetworkEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root itself; the parent,
    // if requested, receives it on the next line.
    View root = inflater.inflate(R.layout.act_network_emoji, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNetworkEmojiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view: if both the close button and
      // the pager are missing, the exception names only the close button's id.
      id = R.id.iv_close_network_emoji;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_network_emoji;
      LinearLayout networkEmojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkEmojiLayout == null) {
        break missingId;
      }

      id = R.id.tab_network_emoji;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_emoji_network;
      ViewPager emojiViewPager = ViewBindings.findChildViewById(rootView, id);
      if (emojiViewPager == null) {
        break missingId;
      }

      return new ActNetworkEmojiBinding((ConstraintLayout) rootView, closeButton,
          networkEmojiLayout, tabLayout, emojiViewPager);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
