/*
 * A Glide bitmap transformation that rotates each image by a fixed angle. The angle is folded into
 * the disk cache key, so results rotated by different angles are cached separately.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Matrix

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * 图片旋转
 */
class RotateTransformation(private val rotationAngle: Float) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotationAngle)
        // Rotates the whole source bitmap with filtering and ignores the pool and the target size.
        // For example, a 90-degree turn of a 200x100 image yields a 100x200 bitmap.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The angle's four float bytes follow the identifier bytes, so only transformations with
        // equal angles produce the same key.
        val radiusData = ByteBuffer.allocate(4).putFloat(rotationAngle).array()
        messageDigest.update(radiusData)
    }

    companion object {
        /**
         * Constant identifier bytes that start every cache key digest.
         */
        private val ID_BYTES =
            "com.dalsalor.yiyuan.utils.image.transformation.RotateTransformation".toByteArray(Charsets.UTF_8)
    }
}
