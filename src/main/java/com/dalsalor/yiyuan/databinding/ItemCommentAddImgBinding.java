/*
 * Declares the data-binding base for a comment image slot that shows a picture, an add icon and a
 * placeholder icon. It has three bindable inputs: an image URL, an add-visible flag and an action
 * callback. Subclasses implement the setters, so each change is recorded and rebound, while the
 * getters here just return the stored fields. Inflation goes through the data binding library's
 * inflater with this slot's layout id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.main.game.adapter.CommentImgAdapter;
import com.norteria.kapaiougdt00.R;

public abstract class ItemCommentAddImgBinding extends ViewDataBinding
{
    @Bindable
    public CommentImgAdapter.ImgActionCallback mCallback;
    @NonNull
    public final RoundImageView pictureImage;
    @NonNull
    public final ImageView addIcon;
    @NonNull
    public final ImageView placeholderIcon;
    @Bindable
    public String mImageUrl;
    @Bindable
    public Boolean mAddVisible;

    public abstract void setAddVisible(@Nullable Boolean addVisible);

    @Nullable
    public Boolean getAddVisible() {
        return mAddVisible;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * The subclass locates the views and passes them in picture, add icon, placeholder order.
     */
    public ItemCommentAddImgBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView pictureImage, ImageView addIcon, ImageView placeholderIcon)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureImage = pictureImage;
        this.addIcon = addIcon;
        this.placeholderIcon = placeholderIcon;
    }

    public abstract void setAdapter(@Nullable CommentImgAdapter.ImgActionCallback adapter);

    /**
     * Returns mCallback, the field that the concrete setAdapter writes.
     */
    @Nullable
    public CommentImgAdapter.ImgActionCallback getAdapter() {
      return mCallback;
    }

    @NonNull
    public static ItemCommentAddImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Uses the default binding component and delegates to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentAddImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // Inflates this slot's layout through the library and casts the result to this base type.
        return (ItemCommentAddImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comment_add_img, root, attachToRoot, component);
    }
}
