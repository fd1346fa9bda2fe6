package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.main.community.view.SyncCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.kapaiougdt00.R;

/**
 * Data-binding base for act_edit_post; it declares no bindable variables, only view fields filled
 * from the layout.
 */
public abstract class ActEditPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final SyncCheckBox syncCheckBox;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout topicLayout;

  @NonNull
  public final LinearLayout visibilityLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final LinearLayout voteLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ViewPager2 mediaPager;

  /**
   * Arguments are positional and must follow the field order the generated implementation passes;
   * swapping two of the same type would compile but bind the wrong view.
   */
  public ActEditPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, FrameLayout imageContainer, TextView titleText,
      ShapeableImageView avatarImage, RecyclerView imageList, SyncCheckBox syncCheckBox,
      TextView submitText, TextView deleteText, TextView saveText, LinearLayout tagLayout,
      ConstraintLayout toolbarLayout, LinearLayout locationLayout, LinearLayout topicLayout,
      LinearLayout visibilityLayout, LinearLayout privacyLayout, LinearLayout linkLayout,
      LinearLayout voteLayout, View divider1, View divider2, View divider3, View divider4,
      ViewPager2 mediaPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.imageContainer = imageContainer;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.imageList = imageList;
    this.syncCheckBox = syncCheckBox;
    this.submitText = submitText;
    this.deleteText = deleteText;
    this.saveText = saveText;
    this.tagLayout = tagLayout;
    this.toolbarLayout = toolbarLayout;
    this.locationLayout = locationLayout;
    this.topicLayout = topicLayout;
    this.visibilityLayout = visibilityLayout;
    this.privacyLayout = privacyLayout;
    this.linkLayout = linkLayout;
    this.voteLayout = voteLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.mediaPager = mediaPager;
  }

  @NonNull
  public static ActEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so adapters match other default inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the other bindings here, this honors attachToRoot and root directly, adding the view
    // to root when requested.
    return ViewDataBinding.<ActEditPostBinding>inflateInternal(inflater, R.layout.act_edit_post, root, attachToRoot, component);
  }
}
