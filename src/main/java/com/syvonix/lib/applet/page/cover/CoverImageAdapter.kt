/*
 * Shows the image named by the cover's url in a GifImageView that fills the content area, and
 * reports the shown size back to the owning CoverImageView. onContentAttached must run first,
 * because setSize edits the layout params that addView creates. onParamsUpdated resolves the url
 * to a path and hands it to ImageLoader. The callback either animates GIF bytes or decodes a
 * bitmap, and makes all view changes inside runOnUi.
 */
package com.syvonix.lib.applet.page.cover

import android.content.Context
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import com.syvonix.lib.applet.gifview.GifImageView
import com.syvonix.lib.applet.main.FinAppContextProvider
import com.syvonix.lib.applet.modules.imageloader.FileCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.util.decodeBitmapFile as decodeFile
import com.syvonix.lib.applet.util.orZero
import com.syvonix.lib.applet.util.runOnUi
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.PathUtils
import java.io.File

// For GifImageView
class CoverImageAdapter(context: Context, private val coverImage: CoverImageView) : CoverAdapter(context, coverImage, coverImage) {

    private val imageView by lazy {
        GifImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    /**
     * This is resolved only for relative urls, and the cast throws if the context does not
     * implement FinAppContextProvider.
     */
    private val appConfig by lazy {
        (context as FinAppContextProvider).appContext.appConfig
    }

    override fun onContentAttached(contentView: FrameLayout) {
        contentView.addView(imageView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    override fun onParamsUpdated(coverParams: CoverParams) {
        // The url is read from iCover.coverParams; when it is null nothing is loaded and the
        // current image stays.
        val source = iCover.coverParams.url
        if (source != null) {
            // Network urls and local file paths are used as given; any other value is resolved
            // through appConfig into an absolute path within the applet's files.
            val imagePath = if (URLUtil.isNetworkUrl(source) || PathUtils.isLocalFile(source)) {
                source
            } else {
                appConfig.getLocalFileAbsolutePath(context, source)
            }
            ImageLoader.get(context).load(imagePath, true, object : FileCallback {
                override fun onLoadFailure() {
                    FLog.d("CoverImageAdapter", "onLoadFailure $imagePath")
                    context.runOnUi {
                        // On failure the view collapses to 0 by 0, drops any bitmap, stops a
                        // running GIF and reports 0, 0 to the listener.
                        setSize(0, 0)
                        imageView.setImageBitmap(null)
                        imageView.stopAnimation()
                        coverImage.notifySizeChanged(0, 0)
                    }
                }

                override fun onLoadSuccess(r: File) {
                    FLog.d("CoverImageAdapter", "onLoadSuccess $imagePath")
                    // The whole file is read once, and the same bytes serve both the GIF check and
                    // setGif.
                    val bytes = FileUtils.readBytes(r)
                    if (FileUtils.isGif(bytes)) {
                        context.runOnUi {
                            setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            imageView.setImageBitmap(null)
                            imageView.setGif(bytes)
                            imageView.startAnimation()
                            // Reports the GIF's own pixel size, not the view size.
                            coverImage.notifySizeChanged(imageView.getGifWidth(), imageView.getGifHeight())
                        }
                    } else {
                        // Decoding runs on the callback's thread, outside runOnUi; if it throws,
                        // the error is only printed and the view keeps its previous content, while
                        // a null bitmap reports 0, 0 through orZero.
                        try {
                            val bitmap = r.decodeFile(null)
                            context.runOnUi {
                                setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                imageView.stopAnimation()
                                imageView.setImageBitmap(bitmap)
                                coverImage.notifySizeChanged(bitmap?.width.orZero(), bitmap?.height.orZero())
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                }
            })
        }
    }

    private fun setSize(width: Int, height: Int) {
        imageView.layoutParams.apply {
            this.width = width
            this.height = height
        }
    }

}
