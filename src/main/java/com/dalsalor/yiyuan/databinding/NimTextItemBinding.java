/*
 * Binds the single content text view of a plain text item. inflate attaches nim_text_item into the
 * parent, and bind finds tv_content there, throwing a NullPointerException that names the id when
 * it is absent. getRoot returns the view that bind was given, which after inflate is the parent
 * itself.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class NimTextItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView contentText;

  public NimTextItemBinding(@NonNull View rootView, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NimTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Kept despite @NonNull because the annotation is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.nim_text_item, parent);
    return bind(parent);
  }

  @NonNull
  public static NimTextItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip the constructor and fall through to the error
    // with id still set.
    missingId: {
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new NimTextItemBinding(rootView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
