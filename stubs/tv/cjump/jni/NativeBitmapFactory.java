// Stand-in for DanmakuFlameMaster's NativeBitmapFactory (tv.cjump.jni): bitmaps for the danmaku
// cache. The native allocator is not rebuilt; bitmaps come from the Java heap.
package tv.cjump.jni;

import android.graphics.Bitmap;

public final class NativeBitmapFactory {

    private NativeBitmapFactory() {
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
