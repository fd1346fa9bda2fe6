/*
 * Declares the data binding for one image cell in a sub-comment image list: a rounded image for
 * the picture and a delete icon. Three bindable values feed it: a string passed to the image, a
 * Boolean flag and a callback from CommentImgAdapter. A subclass implements the setters and the
 * rebinding, and the inflate methods create it from item_sub_comment_add_img.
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

import com.norteria.kapaiougdt00.R;
import com.dalsalor.yiyuan.main.game.adapter.CommentImgAdapter;

public abstract class ItemSubCommentAddImgBinding extends ViewDataBinding {

    @NonNull
    public final com.dalsalor.common.view.RoundImageView addImage;
    @NonNull
    public final ImageView deleteImage;

    public ItemSubCommentAddImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalsalor.common.view.RoundImageView addImage
        , ImageView deleteImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImage = addImage;
        this.deleteImage = deleteImage;
    }

    public abstract void setShowDelete(@Nullable Boolean showDelete);

    public abstract void setCommentContent(@Nullable String commentContent);

    /**
     * Used as the image location for addImage when bindings run.
     */
    @Bindable
    public String commentContent;
    /**
     * A Boolean object, so it may be null; the subclass unboxes null as false.
     */
    @Bindable
    public Boolean showDelete;
    /**
     * Stored for getImgCallback; the subclass does not read it when it rebinds.
     */
    @Bindable
    public com.dalsalor.yiyuan.main.game.adapter.CommentImgAdapter.ImgActionCallback imgCallback;

    public abstract void setImgCallback(@Nullable CommentImgAdapter.ImgActionCallback imgCallback);

    @Nullable
    public CommentImgAdapter.ImgActionCallback getImgCallback() {
      return imgCallback;
    }

    @NonNull
    public static ItemSubCommentAddImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSubCommentAddImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSubCommentAddImgBinding>inflateInternal(inflater, R.layout.item_sub_comment_add_img, root, attachToRoot, component);
    }
}
