/*
 * Holds typed references to the views of the activity_verifyid layout, so callers read fields
 * instead of looking views up by id. Both inflate overloads inflate the layout and pass its root
 * to bind, and callers with an already inflated root can call bind directly. bind looks up eleven
 * child views in a fixed order and requires the root to be a LinearLayout. If any view is absent
 * it throws instead of returning a partly filled binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.CommitTextView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public final class ActivityVerifyidBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llVerified;

  @NonNull
  public final LinearLayout llVerifyTip;

  @NonNull
  public final EditText name;

  @NonNull
  public final CommitTextView ok;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TitleLayout title;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVerifyRequest;

  /**
   * Stores the views without checks; bind is the path that proves each one non-null before calling
   * this.
   */
  public ActivityVerifyidBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llVerified,
      @NonNull LinearLayout llVerifyTip, @NonNull EditText name, @NonNull CommitTextView ok,
      @NonNull TextView tips, @NonNull TitleLayout title, @NonNull TextView tvCode,
      @NonNull TextView tvName, @NonNull TextView tvVerifyRequest) {
    this.rootView = rootView;
    this.code = code;
    this.llCode = llCode;
    this.llVerified = llVerified;
    this.llVerifyTip = llVerifyTip;
    this.name = name;
    this.ok = ok;
    this.tips = tips;
    this.title = title;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvVerifyRequest = tvVerifyRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root while
    // still returning the layout's own root, which bind needs; attaching is then done by hand, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_verifyid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyidBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after any break it names the first view
    // that was not found.
    int id;
    // Lookups stop at the first null, so when several views are missing only the earliest one in
    // this order is reported.
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_verified;
      LinearLayout llVerified = ViewBindings.findChildViewById(rootView, id);
      if (llVerified == null) {
        break missingId;
      }

      id = R.id.ll_verify_tip;
      LinearLayout llVerifyTip = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyTip == null) {
        break missingId;
      }

      // This id, and the one used for title, come from other packages' R classes; the inflated
      // tree still needs a view carrying that id.
      id = com.game.sdk.R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ok;
      CommitTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TitleLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_verify_request;
      TextView tvVerifyRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyRequest == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root element is not a LinearLayout.
      return new ActivityVerifyidBinding((LinearLayout) rootView, code, llCode, llVerified,
          llVerifyTip, name, ok, tips, title, tvCode, tvName, tvVerifyRequest);
    }
    // Converts the numeric id into its resource name so the message shows, for example, tv_name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
