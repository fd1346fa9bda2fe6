/*
 * Writes a region of a canvas bitmap to a new image file in tempDir and returns it. The region is
 * cropped, scaled, and then compressed as PNG or JPEG.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Bitmap
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.ProgressUpdater
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min

internal class TempFileWriter(private val canvasBmp: Bitmap,
                     private val xInPx: Int,
                     private val yInPx: Int,
                     private val widthInPx: Int,
                     private val heightInPx: Int,
                     private val destWidthInPx: Int,
                     private val destHeightInPx: Int,
                     private val tempDir: File,
                     private val fileType: String,
                     private val isPng: PngCheck,
                     private val qualityInt: Int) : (ProgressUpdater) -> File {

    override fun invoke(it: ProgressUpdater): File {
        // Crop the requested region, clamped to the bitmap bounds
        val cropBmp = Bitmap.createBitmap(
                canvasBmp,
                xInPx,
                yInPx,
                min(widthInPx, canvasBmp.width - xInPx),
                min(heightInPx, canvasBmp.height - yInPx),
                null, true)
        // The clamped crop is stretched to the destination size. For example, a 100-pixel-wide
        // bitmap with x 80 and width 50 gives a 20-pixel crop, which is then scaled to
        // destWidthInPx.
        val destBmp = Bitmap.createScaledBitmap(cropBmp, destWidthInPx, destHeightInPx, true)

        FileUtils.ensureDirectory(tempDir)
        val targetFile = File(tempDir, "tmp_${System.currentTimeMillis()}.$fileType")

        // Any fileType other than "png" gets JPEG.
        val format = if (isPng()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG

        val fos = FileOutputStream(targetFile)
        destBmp.compress(format, qualityInt, fos)
        fos.flush()
        fos.close()

        // canvasBmp is recycled too, so callers must not use it after invoke.
        canvasBmp.recycle()
        cropBmp.recycle()
        destBmp.recycle()

        return targetFile
    }

}
