/*
 * Turns bracketed tags such as "[ok]" in chat text into inline ImageSpans. Every replacer scans
 * with the same regex, looks each tag up in EmojiTagManager and spans the tag's range, leaving
 * unknown tags as plain text. replaceEmojiTags also maps tags to files on disk, decodes and scales
 * them through a bitmap cache shared by all callers, and for missing files shows a placeholder
 * while downloading in the activity's lifecycle scope. The downloaded image is applied only if the
 * TextView still shows the same text. findEmojiRangeAt finds the tag around a cursor position.
 */
package com.dalsalor.yiyuan.main.chat.model.emoji

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.widget.TextView

import androidx.collection.LruCache

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.EmojiDownloader
import com.dalsalor.yiyuan.utils.extension.ActivityScopeProvider
import com.dalsalor.yiyuan.utils.extension.ResExpFun.getDrawableById
import com.norteria.kapaiougdt00.R

import java.io.File
import java.io.FileInputStream
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object EmojiReplaceUtil {

    /**
     * Holds at most 1024 bitmaps keyed by file path, because the default sizeOf counts each entry
     * as 1.
     */
    private val bitmapCache = object : LruCache<String, Bitmap>(1024) {
        override fun entryRemoved(
            evicted: Boolean,
            key: String,
            oldValue: Bitmap,
            newValue: Bitmap?
        ) {
            // When a put replaces a key with the same bitmap instance, that bitmap stays alive;
            // any other removed bitmap is recycled to free its memory.
            if (oldValue != newValue) {
                oldValue.recycle()
            }
        }
    }

    private fun getEmojiPattern(): String {
        // Matches "[", then 1 to 20 characters that are not "[", then "]". In "a[[ok]" the match
        // is "[ok]" at 2..6, because the first "[" is followed by "[". Since "]" is allowed
        // inside, "[a]b]" matches whole.
        return "\\[[^\\[]{1,20}\\]"
    }


    fun applyEmojiSpans(targetValue: SpannableString): SpannableString {
        val value = if (TextUtils.isEmpty(targetValue)) SpannableString("") else targetValue
        // Copying keeps the caller's object free of the new spans.
        val result = SpannableString(value)

        val pattern = getEmojiPattern()
        val matcher = Pattern.compile(pattern).matcher(value)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val tag = value.subSequence(start, end).toString()

            // Tags without a drawable keep their text.
            val drawable = EmojiTagManager.instance.getEmojiDrawableByLabel(tag) ?: continue
            result.setSpan(createImageSpan(drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }

    fun createImageSpan(
        drawable: Drawable,
        align: Int = ImageSpan.ALIGN_BOTTOM,
        scale: Float = 0.35f
    ): ImageSpan {
        // The bounds set the rendered size; for example, a 120x120 drawable at scale 0.35 draws as
        // 42x42.
        drawable.setBounds(
            0,
            0,
            (drawable.intrinsicWidth * scale).toInt(),
            (drawable.intrinsicHeight * scale).toInt()
        )
        return ImageSpan(drawable, align)
    }


    private fun decodeBitmapFile(context: Context, filePath: String): Bitmap? {
        var isStream: FileInputStream? = null
        try {
            val r = context.resources
            val resourceOptions = BitmapFactory.Options()
            // Declaring the file as 240 dpi makes the decoder rescale it to the screen density,
            // e.g. twice as large on a 480 dpi screen.
            resourceOptions.inDensity = DisplayMetrics.DENSITY_HIGH
            resourceOptions.inScreenDensity = r.displayMetrics.densityDpi
            resourceOptions.inTargetDensity = r.displayMetrics.densityDpi
            isStream = FileInputStream(filePath)

            BitmapFactory.decodeStream(isStream, Rect(), resourceOptions)?.let {
                val newBitmap = scaleBitmap(it)
                // The scaled bitmap is cached, so a later loadEmojiDrawable for this path skips
                // decoding.
                bitmapCache.put(filePath, newBitmap)
                return newBitmap
            } ?: return null
        } catch (e: Exception) {
            // Any failure falls through to return null; finally still closes the stream.
            e.printStackTrace()
        } finally {
            isStream?.close()
        }
        return null

    }

    /**
     * 缩放图片
     */
    private fun scaleBitmap(bitmap: Bitmap): Bitmap {
        return try {
            val width = bitmap.width
            val height = bitmap.height
            val matrix = Matrix()
            // Width and height are scaled to 45dp independently. On a 2x screen, a 90x60 bitmap
            // gets factors 1.0 and 1.5 and ends up 90x90.
            val newWidth = DimensionUtils.intDpToPxWithContext(45, BTApp.getContext()).toFloat()
            val scaleWidth = newWidth / width
            val scaleHeight = newWidth / height
            val scale = arrayOf(scaleWidth, scaleHeight)
            matrix.postScale(scale[0], scale[1])
            Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        } catch (exception: Exception) {
            // On failure the unscaled bitmap is used.
            bitmap
        }
    }

    /**
     * 替换表情占位符为真正的表情图片
     */
    fun replaceEmojiInView(
        view: TextView,
        targetValue: SpannableString
    ): SpannableString {
        // Uses a slightly larger scale than the 0.35 default.
        return replaceEmojiTags(view, targetValue, ImageSpan.ALIGN_BOTTOM,0.4f)
    }

    /**
     * 替换表情并设置内容
     */
    fun replaceEmojiTags(
        view: TextView,
        targetValue: SpannableString,
        align: Int = ImageSpan.ALIGN_BOTTOM,
        scale:Float = 0.35f
    ): SpannableString {
        val value = if (TextUtils.isEmpty(targetValue)) SpannableString("") else targetValue
        val result = SpannableString(value)

        val pattern = getEmojiPattern()
        val matcher = Pattern.compile(pattern).matcher(value)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val tag = value.subSequence(start, end).toString()

            // Local labels are searched first, then remote ones; no match leaves the tag as text.
            val emojiDetail = EmojiTagManager.instance.findEmojiByLabel(tag)
                ?: EmojiTagManager.instance.findRemoteByLabel(tag) ?: continue

            val file = File(
                EmojiDownloader.getInstance().getEmojiFilePath(emojiDetail.emojiCommonName)
            )

            if (file.exists()) {
                val drawable = loadEmojiDrawable(view.context, file.absolutePath)
                if (drawable != null) {
                    result.setSpan(createImageSpan(drawable,align, scale), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                // 先显示占位图标，再下载表情
                getPlaceholderSpan()?.let {
                    result.setSpan(it, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                loadEmojiByUrl(emojiDetail.emojiCommonUrl, emojiDetail, view, result, start, end)
            }
        }

        // The text must be set here, because loadEmojiByUrl later compares the view's text against
        // result before updating it.
        view.text = result
        return result
    }

    fun spanEmojiTags(displayText: Spanned): Spanned {
        val pattern = getEmojiPattern()
        // Matching on the plain string keeps offsets valid for displayText, since the characters
        // are identical.
        val matcher = Pattern.compile(pattern).matcher(displayText.toString())
        // valueOf returns the same object when displayText is already a SpannableString, so spans
        // may land on the caller's instance.
        val ssb = SpannableString.valueOf(displayText)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val tag = displayText.subSequence(start, end).toString()
            val drawable = EmojiTagManager.instance.getEmojiDrawableByLabel(tag) ?: continue
            ssb.setSpan(createImageSpan(drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ssb
    }

    fun findEmojiRangeAt(message: String, position: Int): Pair<Int, Int>? {
        // The position must index a character inside message.
        if (message.isEmpty() || message.length <= position) return null

        val pattern = Pattern.compile(getEmojiPattern())
        val matcher = pattern.matcher(message)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()

            // Matches come in ascending order, so a match that starts after the position means no
            // later match can contain it.
            if (start > position) return null

            // Both ends are inclusive. In "hi[ok]", position 2 or 5 gives (2, 6).
            if (start <= position && position <= end) {
                return start to end
            }
        }

        return null
    }

    /**
     * 占位小图标
     */
    private fun getPlaceholderSpan(): ImageSpan? {
        // If the resource cannot be loaded, no placeholder is shown.
        val drawable = R.drawable.ic_loading_placeholder.getDrawableById()
        return drawable?.let {
            createImageSpan(it)
        }
    }

    /**
     * A cache hit wraps the cached bitmap in a new drawable; a miss decodes the file, which also
     * fills the cache.
     */
    fun loadEmojiDrawable(context: Context, filePath: String): Drawable? {
        // 使用缓存避免重复解码
        return bitmapCache[filePath]?.let { bitmap ->
            BitmapDrawable(context.resources, bitmap)
        } ?: run {
            val bitmap = decodeBitmapFile(context, filePath)
            BitmapDrawable(context.resources, bitmap)
        }
    }

    fun applyEmojiSpansInRange(display: Editable, range: Int, lengthAfter: Int) {
        // range is where the new text starts and lengthAfter is its length. Only tags lying wholly
        // inside that text get spans: inserting "[ok]" at 3 matches 0..4 and spans 3..7.
        if(lengthAfter <=0 || display.length < range+lengthAfter) return
        val removeText = display.subSequence(range, range+lengthAfter)

        val pattern = getEmojiPattern()
        val matcher = Pattern.compile(pattern).matcher(removeText)

        while (matcher.find()) {
            val start = range + matcher.start()
            val end = range + matcher.end()
            val tag = display.subSequence(start, end).toString()

            val drawable = EmojiTagManager.instance.getEmojiDrawableByLabel(tag) ?: continue
            display.setSpan(createImageSpan(drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    }

    /**
     * Same scan and lookup as applyEmojiSpans.
     */
    fun applyEmojiDrawables(context: Context, targetValue: SpannableString): SpannableString? {
        val value = if (TextUtils.isEmpty(targetValue)) SpannableString("") else targetValue
        val result = SpannableString(value)

        val pattern = getEmojiPattern()
        val matcher = Pattern.compile(pattern).matcher(value)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val tag = value.subSequence(start, end).toString()

            val drawable = EmojiTagManager.instance.getEmojiDrawableByLabel(tag) ?: continue
            result.setSpan(createImageSpan(drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }

    private fun loadEmojiByUrl(url: String,bean: OnLineEmojiDetailBean,
                               view: TextView, result: SpannableString,
                               start: Int, end: Int) {
        val activity = view.context
        // Without a lifecycle scope nothing is downloaded and the placeholder stays.
        val scope = ActivityScopeProvider.getLifecycleScope(activity)
        scope?.launch {
            // Only the download runs on the IO dispatcher; decoding and span updates continue in
            // the scope's own context.
            val file = withContext(Dispatchers.IO) {
                EmojiTagManager.instance.downloadEmojiFile(activity, url, bean)
            }

            file?.absolutePath?.let { path ->
                val targetDrawable = loadEmojiDrawable(activity, path)
                // The span is skipped if the scope was cancelled or the view has since been given
                // different text, so a stale result is never written into another message.
                if(targetDrawable !=null && isActive && view.text?.toString() == result.toString()) {
                    val span = createImageSpan(targetDrawable)
                    // The image span is added over the same range, and the text is reassigned so
                    // the view redraws it.
                    result.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    view.text = result
                }
            }
        }
    }

}
