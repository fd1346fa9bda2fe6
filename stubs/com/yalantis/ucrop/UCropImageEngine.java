// Stand-in for com.yalantis.ucrop.UCropImageEngine, which uCrop 2.2.0 (the served version) lacks:
// the image loader that the crop screen is given, one method for a preview into an ImageView and
// one for a bitmap of at most maxWidth x maxHeight handed back through a callback.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {

    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
    }
}
