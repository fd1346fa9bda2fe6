/*
 * Binds a reply text item's two child views without data binding. inflate attaches the
 * nim_replay_text_item layout into the given parent, and bind then looks up an icon image and a
 * content text view by id inside that parent. bind fails fast with a NullPointerException that
 * names the first id it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public final class NimReplayTextItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundImageView iconImage;

  @NonNull
  public final TextView contentText;

  public NimReplayTextItemBinding(@NonNull View rootView, @NonNull RoundImageView iconImage,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NimReplayTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Kept despite @NonNull because the annotation is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent
    // itself, and getRoot later returns parent rather than the layout's top view.
    inflater.inflate(R.layout.nim_replay_text_item, parent);
    return bind(parent);
  }

  @NonNull
  public static NimReplayTextItemBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, and a failed lookup breaks out with id still naming it.
    // For example, a missing icon reports normal_msg_icon even when tv_content is missing too.
    missingId: {
      id = R.id.normal_msg_icon;
      RoundImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new NimReplayTextItemBinding(rootView, iconImage, contentText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
