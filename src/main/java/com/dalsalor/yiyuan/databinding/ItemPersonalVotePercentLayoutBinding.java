/*
 * Exposes a card view as a view binding root; getRoot returns whatever rootCard holds, null until
 * assigned.
 */
package com.dalsalor.yiyuan.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemPersonalVotePercentLayoutBinding implements ViewBinding {
  @NonNull
  public CardView rootCard;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }
}
