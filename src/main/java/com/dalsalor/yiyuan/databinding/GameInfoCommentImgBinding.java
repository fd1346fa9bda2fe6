/*
 * Abstract data-binding base for a comment image block. It holds the card, the single image, the
 * image list and a second list as final view fields, together with bindable flags and text. The
 * visibility flags and the text are set through abstract setters that the implementation turns
 * into dirty bits and view updates. The four extra boolean properties keep a value readable
 * through their getters, and their setters are left to the implementation.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;

public abstract class GameInfoCommentImgBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read by the implementation's executeBindings to set the visibility of the layout view holding
   * the text.
   */
  @Bindable
  public boolean layoutVisible;

  @Bindable
  public String text;

  /**
   * Drives both the single image and, inverted, the recycler list, so exactly one of the two is
   * meant to show.
   */
  @Bindable
  public boolean imageVisible;

  @NonNull
  public final RecyclerView cardviewIvList;

  /**
   * Backing values for the getters below; they have no view of their own and are stored by the
   * implementation's setters.
   */
  @Bindable
  protected boolean mSingleImage;

  @Bindable
  protected boolean mShowMore;




  @Bindable
  protected boolean mIsSingleImage;

  @Bindable
  protected boolean mIsMoreThanThree;

  /**
   * Parameter order differs from field declaration order, and the implementation passes its
   * bindings slots in this order: card, list, image, second list.
   */
  public GameInfoCommentImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RecyclerView recyclerView, ImageView imageView, RecyclerView cardviewIvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.cardviewIvList = cardviewIvList;
  }

  public abstract void setLayoutVisible(boolean layoutVisible);

  public abstract void setText(@Nullable String text);

  public abstract void setImageVisible(boolean imageVisible);

  public abstract void setSingleImage(@Nullable boolean singleImage);

  @Nullable
  public boolean getSingleImage() {
    return mSingleImage;
  }

  public abstract void setShowMore(@Nullable boolean showMore);

  @Nullable
  public boolean getShowMore() {
    return mShowMore;
  }




  public abstract void setIsSingleImage(@Nullable boolean isSingleImage);

  @Nullable
  public boolean getIsSingleImage() {
    return mIsSingleImage;
  }

  public abstract void setIsMoreThanThree(@Nullable boolean isMoreThanThree);

  @Nullable
  public boolean getIsMoreThanThree() {
    return mIsMoreThanThree;
  }
}
