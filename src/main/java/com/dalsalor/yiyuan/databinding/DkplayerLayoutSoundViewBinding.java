/*
 * Binds the sound layout: a RelativeLayout root holding one ImageView found under iv_sound.
 * inflate creates the tree and passes it to bind. bind throws, naming iv_sound, if that image is
 * absent, and throws ClassCastException if the root is not a RelativeLayout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class DkplayerLayoutSoundViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView soundImage;

  public DkplayerLayoutSoundViewBinding(@NonNull RelativeLayout root,
      @NonNull ImageView soundImage) {
    this.root = root;
    this.soundImage = soundImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DkplayerLayoutSoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and only when asked, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dkplayer_layout_sound_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutSoundViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_sound;
      ImageView soundImage = ViewBindings.findChildViewById(rootView, id);
      if (soundImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the image has been found, so a missing image
      // is reported first.
      return new DkplayerLayoutSoundViewBinding((RelativeLayout) rootView, soundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
