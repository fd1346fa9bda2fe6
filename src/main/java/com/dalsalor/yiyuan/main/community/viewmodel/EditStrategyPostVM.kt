/*
 * Turns editor HTML into a Spanned whose image spans carry loaded, width-scaled drawables, and
 * uploads picked image files before building ImageSpans for the returned URLs. Both flows run in
 * viewModelScope, set loading to true at the start and back to false on every exit path. They
 * start all image loads in parallel on Dispatchers.IO through loadScaledDrawable and await them in
 * source order. Results reach observers through the htmlContent and imageSpans LiveData.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util3.MessageUtil
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.html.Html
import com.dalsalor.yiyuan.utils.PictureUtils
import com.dalsalor.yiyuan.utils.gif.GifWatermark
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class EditStrategyPostVM(application: Application) : AndroidViewModel(application) {
    companion object {}
    private val imageSpans: MutableLiveData<List<ImageSpan>> = MutableLiveData()
    internal val htmlContent: MutableLiveData<Spanned> = MutableLiveData()
    internal val loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the running upload so that the next uploadImg call can cancel it before starting its
     * own.
     */
    var uploadJob: Job? = null

    fun getImageSpans(): LiveData<List<ImageSpan>> {
        return imageSpans
    }

    fun getHtmlContent(): LiveData<Spanned> {
        return htmlContent
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    // Loads the image on the calling thread and scales it to fit maxWidth
    private fun loadScaledDrawable(
        url: String?,
        maxWidth: Int,
    ): Drawable? {
        // Glide's submit().get() blocks until the image is ready, so callers run this on
        // Dispatchers.IO; runCatching turns any load failure into null.
        if (url.isNullOrEmpty()) return null
        val drawable: Drawable? = runCatching {
            Glide.with(getApplication<Application>())
                .load(url)
                .submit()
                .get()
        }.getOrNull()
        if (drawable == null) return null
        val width = maxWidth.toFloat()
        // Images wider than two fifths of maxWidth are resized to exactly maxWidth, keeping their
        // aspect ratio; narrower ones keep their intrinsic size. Example: maxWidth 1000 gives a
        // threshold of 400, so an 800x400 image becomes 1000x500, while a 300x300 image stays
        // 300x300.
        val scaleBounds = if (drawable.intrinsicWidth > (2.0f * width / 5).toInt()) {
            val scaledHeight = (width / (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight)).toInt()
            Rect(0, 0, maxWidth, scaledHeight)
        } else {
            Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        drawable.bounds = scaleBounds
        // For a GIF, a bitmap snapshot goes to GifWatermark.draw with the scaled bounds; if either
        // step yields null, the GifDrawable itself is kept.
        val result: Drawable = if (drawable is GifDrawable) {
            val bitmap: Bitmap? = drawable.toBitmapOrNull()
            if (bitmap != null) {
                val drawBitmap = GifWatermark.draw(bitmap, drawable.bounds)
                if (drawBitmap != null) {
                    BitmapDrawable(BTApp.getContext().resources, drawBitmap)
                } else {
                    drawable
                }
            } else {
                drawable
            }
        } else {
            drawable
        }
        // The new BitmapDrawable starts without these bounds, and ImageSpan sizes the image from
        // them, so they are set again here.
        result.bounds = scaleBounds
        return result
    }

    fun parseHtml(html: String, maxWidth: Int) {
        // Resets loading if anything in the coroutine throws, so the indicator does not stay on.
        val handler = CoroutineExceptionHandler { _, throwable ->
            loading.value = false
            throwable.printStackTrace()
        }
        viewModelScope.launch(handler) {
            loading.value = true
            val spanned = Html.fromHtml(html)
            val spannableString = SpannableString.valueOf(spanned)
            val imageSpans = spannableString.getSpans(0, spannableString.length, ImageSpan::class.java)
            // Every load starts before any is awaited, so downloads overlap; the spans are then
            // replaced one at a time on the main thread.
            val deferreds = imageSpans.map { async(Dispatchers.IO) { loadScaledDrawable(it.source, maxWidth) } }
            imageSpans.forEachIndexed { index, imageSpan ->
                val drawable = deferreds[index].await()
                // A failed or empty load leaves the original span from Html.fromHtml in place.
                if (drawable == null) {
                    return@forEachIndexed
                }
                // The positions are read before removeSpan, because the span has no position once
                // it is removed.
                val start = spannableString.getSpanStart(imageSpan)
                val end = spannableString.getSpanEnd(imageSpan)
                spannableString.removeSpan(imageSpan)
                val newImageSpan = ImageSpan(drawable, imageSpan.source ?: "")
                spannableString.setSpan(newImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            htmlContent.value = spannableString
            loading.value = false
        }
    }

    /**
     * Any single file over its limit rejects the whole batch: 5 MiB for GIF files and 1 MiB for
     * all others.
     */
    private fun hasOversizedImage(filePaths: List<String>): Boolean {
        return filePaths.any { filePath ->
            val maxBytes = if (PictureUtils.isGifFile(filePath)) {
                5L * 1024 * 1024  // 5MB, 0x500000
            } else {
                1L * 1024 * 1024  // 1MB, 0x100000
            }
            File(filePath).length() > maxBytes
        }
    }

    fun uploadImg(paths: List<String>, maxWidth: Int) {
        // Stops an earlier upload still in flight so that its results cannot overwrite the newer
        // ones.
        uploadJob?.cancel()
        val handler = CoroutineExceptionHandler { _, throwable ->
            loading.value = false
            throwable.printStackTrace()
        }
        uploadJob = viewModelScope.launch(handler) {
            loading.value = true

            if (hasOversizedImage(paths)) {
                MessageUtil.showMessage("图片过大无法上传")
                loading.value = false
                return@launch
            }

            val phpCommunityApi2 = BTApp.getInstances().httpServerKt
            val requestBody = BasePresenter.buildFileBody(paths, 4)
            val uploadImageModel = phpCommunityApi2.uploadCommunityImage(requestBody)

            if (uploadImageModel.isFail()) {
                MessageUtil.showMessage(uploadImageModel.message)
                loading.value = false
                return@launch
            }

            // A missing or empty URL list ends the upload with no spans published.
            val imageUrls = uploadImageModel.dataList.takeIf { it.isNotEmpty() }
            if (imageUrls.isNullOrEmpty()) {
                loading.value = false
                return@launch
            }

            // This refers to the class field imageSpans, which is published at the end.
            val spanData = imageSpans
            val loadDeferreds = imageUrls.map { path ->
                async(Dispatchers.IO) { loadScaledDrawable(path, maxWidth) }
            }

            // Keeps URL order and drops images that failed to load, so the list can be shorter
            // than imageUrls. Example: with 3 URLs where the second fails, the result holds 2
            // spans, built from URLs 0 and 2.
            val spans = loadDeferreds
                .mapIndexedNotNull { index, deferred ->
                    deferred.await()?.let { drawable ->
                        ImageSpan(drawable, imageUrls[index])
                    }
                }
            spanData.value = spans
            loading.value = false
        }
    }
}
