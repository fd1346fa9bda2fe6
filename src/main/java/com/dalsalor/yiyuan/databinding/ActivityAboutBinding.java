/*
 * Exposes fourteen id-bearing views of activity_about as final fields next to the LinearLayout
 * root, including a TitleLayout and a plain View under right_icon. inflate turns the layout into a
 * view tree and passes it to bind. bind resolves each id below the root in a fixed order, then
 * calls the constructor. One id comes from the com.game.sdk R class rather than the app's own, yet
 * it is searched in the same tree. If any id is absent, bind throws NullPointerException naming
 * it, so no binding exists with an unset field.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fwxy;

  /**
   * Plain View under an id from the com.game.sdk R class, so a view of any class with that id
   * matches.
   */
  @NonNull
  public final View rightIcon;

  /**
   * The element under title_layout must be a TitleLayout or a subclass of it, because the lookup
   * result is cast on assignment.
   */
  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvExempt;

  @NonNull
  public final TextView tvRecordInfo;

  @NonNull
  public final TextView updatenew;

  @NonNull
  public final TextView ver;

  @NonNull
  public final TextView yszc;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView serviceAgreementText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView exemptText;

  @NonNull
  public final TextView updateNewText;

  @NonNull
  public final TextView recordText;

  /**
   * Stores the fifteen views as given, without checks; only bind guarantees that they are all
   * present.
   */
  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView fwxy,
      @NonNull View rightIcon, @NonNull TitleLayout titleLayout, @NonNull TextView tvExempt,
      @NonNull TextView tvRecordInfo, @NonNull TextView updatenew, @NonNull TextView ver,
      @NonNull TextView yszc, @NonNull TextView versionText, @NonNull TextView serviceAgreementText, @NonNull TextView privacyText, @NonNull TextView exemptText, @NonNull TextView updateNewText, @NonNull TextView recordText) {
    this.rootView = rootView;
    this.fwxy = fwxy;
    this.rightIcon = rightIcon;
    this.titleLayout = titleLayout;
    this.tvExempt = tvExempt;
    this.tvRecordInfo = tvRecordInfo;
    this.updatenew = updatenew;
    this.ver = ver;
    this.yszc = yszc;
    this.versionText = versionText;
    this.serviceAgreementText = serviceAgreementText;
    this.privacyText = privacyText;
    this.exemptText = exemptText;
    this.updateNewText = updateNewText;
    this.recordText = recordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the new root is returned for bind. The parent, if given,
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains every id below. Lookups stop at the first absent
   * one, and that id is the one reported.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fwxy;
      TextView fwxy = ViewBindings.findChildViewById(rootView, id);
      if (fwxy == null) {
        break missingId;
      }

      // Uses com.game.sdk.R.id.right_icon rather than R.id. findChildViewById matches on the
      // integer alone, so the layout's element must carry exactly this constant's value.
      id = com.game.sdk.R.id.right_icon;
      View rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_exempt;
      TextView tvExempt = ViewBindings.findChildViewById(rootView, id);
      if (tvExempt == null) {
        break missingId;
      }

      id = R.id.tv_record_info;
      TextView tvRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordInfo == null) {
        break missingId;
      }

      id = R.id.updatenew;
      TextView updatenew = ViewBindings.findChildViewById(rootView, id);
      if (updatenew == null) {
        break missingId;
      }

      id = R.id.ver;
      TextView ver = ViewBindings.findChildViewById(rootView, id);
      if (ver == null) {
        break missingId;
      }

      id = R.id.yszc;
      TextView yszc = ViewBindings.findChildViewById(rootView, id);
      if (yszc == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.service_agreement_text;
      TextView serviceAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreementText == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.exempt_text;
      TextView exemptText = ViewBindings.findChildViewById(rootView, id);
      if (exemptText == null) {
        break missingId;
      }

      id = R.id.update_new_text;
      TextView updateNewText = ViewBindings.findChildViewById(rootView, id);
      if (updateNewText == null) {
        break missingId;
      }

      id = R.id.record_text;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have succeeded. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, fwxy, rightIcon, titleLayout,
          tvExempt, tvRecordInfo, updatenew, ver, yszc, versionText, serviceAgreementText, privacyText, exemptText, updateNewText, recordText);
    }
    // id is the constant of the failed lookup. For example, it is R.id.ver when fwxy through
    // updatenew were found but ver was not, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
