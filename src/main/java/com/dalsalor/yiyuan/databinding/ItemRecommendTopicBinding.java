/*
 * Holds a CardView and returns it as the root that ViewBinding requires.
 */
package com.dalsalor.yiyuan.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemRecommendTopicBinding implements ViewBinding {
  @NonNull
  public CardView rootView;


  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
