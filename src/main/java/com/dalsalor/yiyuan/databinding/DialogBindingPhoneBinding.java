/*
 * Gives typed access to the phone-binding dialog's root and four child views, which bind finds by
 * id. inflate builds the layout without attaching it, adds it to the parent if asked, then calls
 * bind, which fails at once and names the first id it could not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.sdk.R;

public final class DialogBindingPhoneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView gotoText;

    public DialogBindingPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
                                      @NonNull ImageView closeImage, @NonNull TextView titleText,
                                      @NonNull TextView gotoText) {
        this.root = rootView;
        this.contentText = contentText;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.gotoText = gotoText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params and adding is done separately below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(com.norteria.kapaiougdt00.R.layout.dialog_binding_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBindingPhoneBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block and skips the return; id still holds the id
        // that failed, and the throw below reports it.
        missingId:
        {
            // The ids are read from several R classes, including com.game.sdk, androidx.media and
            // the imported one; each lookup searches rootView's children for that id value.
            id = R.id.content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = com.norteria.kapaiougdt00.R.id.iv_close_dialog;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = androidx.media.R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = com.norteria.kapaiougdt00.R.id.tv_goto;
            TextView gotoText = ViewBindings.findChildViewById(rootView, id);
            if (gotoText == null) {
                break missingId;
            }

            // The root is cast directly, so a root that is not a LinearLayout raises
            // ClassCastException here.
            return new DialogBindingPhoneBinding((LinearLayout) rootView, contentText, closeImage,
                    titleText, gotoText);
        }
        // Converts the numeric id into its resource name for the message; a layout lacking
        // tv_goto, for example, reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
