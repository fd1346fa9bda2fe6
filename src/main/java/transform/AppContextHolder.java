/*
 * A Glide transformation that center-crops a bitmap to the requested size and then rounds its
 * corners with an 8 dp radius, taking bitmaps from Glide's pool. The radius in px is fixed at
 * construction. equals, hashCode and the disk cache key all include it, so results with different
 * radii are cached apart.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 首页卡片封面的图片变换：居中裁剪后切 8dp 圆角
 */
public class AppContextHolder extends BitmapTransformation {
    private static final String ID = "transform.AppContextHolder";
    private final int radius;

    public AppContextHolder(Context context) {
        // Example: at density 2.625, 8 * 2.625 = 21, so the corners are 21 px; the cast cuts off
        // any fraction.
        radius = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AppContextHolder && ((AppContextHolder) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
