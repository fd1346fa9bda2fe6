package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.kapaiougdt00.R;

/**
 * View binding for item_game_type_tag, whose root view is itself the tag TextView, so rootView and
 * tagLabel always hold the same object.
 */
public final class ItemGameTypeTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tagLabel;

  public ItemGameTypeTagBinding(@NonNull TextView rootView, @NonNull TextView tagLabel) {
    this.rootView = rootView;
    this.tagLabel = tagLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTypeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply, then adds the view by hand;
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_game_type_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTypeTagBinding bind(@NonNull View rootView) {
    // Explicit check so a null view fails here with a named message rather than inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the tag text view
    TextView tagLabel = (TextView) rootView;

    return new ItemGameTypeTagBinding((TextView) rootView, tagLabel);
  }
}
