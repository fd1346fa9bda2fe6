/*
 * Binds a layout whose root is a RelativeLayout, holding an EditText, a LinearLayout, four
 * TextViews and four plain Views found by id. inflate builds the tree from layout_phone_code and
 * calls bind. bind checks the ten views in a fixed order and either returns the filled object or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

/**
 * The fields are final and set only by the constructor, so one binding object always refers to one
 * view tree.
 */
public final class LayoutPhoneCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView codeText1;

  @NonNull
  public final TextView codeText2;

  @NonNull
  public final TextView codeText3;

  @NonNull
  public final TextView codeText4;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  public LayoutPhoneCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText codeEdit,
      @NonNull LinearLayout codeLayout, @NonNull TextView codeText1, @NonNull TextView codeText2,
      @NonNull TextView codeText3, @NonNull TextView codeText4, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.codeLayout = codeLayout;
    this.codeText1 = codeText1;
    this.codeText2 = codeText2;
    this.codeText3 = codeText3;
    this.codeText4 = codeText4;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.layout_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneCodeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return, and id keeps the last id tried. For
    // example, if tv_code3 is absent, the first four lookups succeed, id ends as R.id.tv_code3,
    // and the message names it.
    missingId: {
      id = R.id.et_code;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      TextView codeText1 = ViewBindings.findChildViewById(rootView, id);
      if (codeText1 == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      TextView codeText2 = ViewBindings.findChildViewById(rootView, id);
      if (codeText2 == null) {
        break missingId;
      }

      id = R.id.tv_code3;
      TextView codeText3 = ViewBindings.findChildViewById(rootView, id);
      if (codeText3 == null) {
        break missingId;
      }

      id = R.id.tv_code4;
      TextView codeText4 = ViewBindings.findChildViewById(rootView, id);
      if (codeText4 == null) {
        break missingId;
      }

      // v1 through v4 fill divider1 through divider4 in order. Since all four are plain Views,
      // swapping the ids would mismatch the fields without any error.
      id = R.id.v1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind accepts only a tree whose top view is that
      // type.
      return new LayoutPhoneCodeBinding((RelativeLayout) rootView, codeEdit, codeLayout, codeText1,
          codeText2, codeText3, codeText4, divider1, divider2, divider3, divider4);
    }
    // Reached only after a break, and the name is resolved through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
