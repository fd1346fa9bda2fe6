/*
 * A FrameLayout that inflates a layout with one image view and shows either a remote image loaded
 * by Glide or a fallback drawable. XML attributes can give an image URL and a default drawable. At
 * construction a non-empty URL wins, and the default drawable is set only when there is no URL.
 * setResImage and setUrlImage let callers replace the image later.
 */
package com.dalsalor.yiyuan.main.home.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes

import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.databinding.QualityGameAlbelLayoutBinding
import com.bumptech.glide.Glide

class QualityGameLabel @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attr, defStyleAttr) {

    val binding: QualityGameAlbelLayoutBinding
    private var imageUrl: String? = null
    private var defaultDrawable: Drawable? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = QualityGameAlbelLayoutBinding.inflate(inflater, this, true)

        if (attr != null) {
            val typedArray = context.obtainStyledAttributes(attr, R.styleable.QualityGameLabel)

            typedArray.getDrawable(R.styleable.QualityGameLabel_default_img)?.let {
                this.defaultDrawable = it
            }
            typedArray.getString(R.styleable.QualityGameLabel_image_url)?.let {
                this.imageUrl = it
            }
            // Both attribute values are copied into fields before the typed array is recycled.
            typedArray.recycle()
        }

        // When a URL is present, defaultDrawable is not set on the image view at all, not even as
        // a placeholder.
        if (!imageUrl.isNullOrEmpty()) {
            setUrlImage(imageUrl)
        } else {
            defaultDrawable?.let {
                binding.ivLabel.setImageDrawable(it)
            }
        }
    }

    fun setResImage(@DrawableRes param: Int) {
        binding.ivLabel.setImageResource(param)
    }

    /**
     * Null and empty strings are ignored and leave the current image unchanged; any other string
     * is loaded into ivLabel through Glide.with(this).
     */
    fun setUrlImage(url: String?) {
        url?.let {
            val filLenUrl = it.ifEmpty { null }
            filLenUrl?.let {
                Glide.with(this).load(it).into(binding.ivLabel)
            }
        }
    }
}
