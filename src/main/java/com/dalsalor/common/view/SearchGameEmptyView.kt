/*
 * Shows an empty-state message whose text, highlight text, colors and optional trailing image come
 * from XML attributes read once at construction. When highlight text is set, the message is built
 * as a clickable span. The image, if shown, is appended as a clickable span too. Both call
 * whatever listener setClickListener has stored at the moment of the click. The other setters
 * change the message view's margins, gravity or plain text after construction.
 */
package com.dalsalor.common.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.databinding.LayoutSearchGameEmptyBinding
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.SpanExt

class SearchGameEmptyView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    /**
     * Inflates the layout and attaches it to this view, so tvEmpty exists before init runs.
     */
    private val binding: LayoutSearchGameEmptyBinding = LayoutSearchGameEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    private var text: String? = null

    private var highLightText: String? = null

    /**
     * Read by the span callbacks only when clicked, so a listener set after construction still
     * takes effect.
     */
    private var onClick: (() -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EmptyView)
        text = typedArray.getString(R.styleable.EmptyView_ev_message)
        highLightText = typedArray.getString(R.styleable.EmptyView_ev_highlight_message)
        val showImage = typedArray.getBoolean(R.styleable.EmptyView_ev_show_image, false)
        val textColorRId = typedArray.getResourceId(R.styleable.EmptyView_ev_text_color, 0)
        val hightLightColorRid = typedArray.getResourceId(R.styleable.EmptyView_ev_highlight_color, 0)
        // A resource id of 0 means the color attribute was absent, so the default colors apply.
        if (StringUtils.isNotEmpty(highLightText)) {
            var color = ResExpFun.getColorById(R.color.color_FF5E5F66)
            var highColor = ResExpFun.getColorById(R.color.appColor)
            if (textColorRId != 0) {
                color = ResExpFun.getColorById(textColorRId)
            }
            if (hightLightColorRid != 0){
                highColor = ResExpFun.getColorById(hightLightColorRid)
            }
            binding.tvEmpty.text = SpanExt.createTextClickSpan(text?:"", color, highLightText?:"", highColor){
                onClick?.invoke()
            }
        }else{
            // Without highlight text the message is plain, and the text itself has no click
            // handler.
            binding.tvEmpty.text = text
        }

        if (showImage) {
            // append keeps the existing text and adds the image span after it.
            binding.tvEmpty.append(
                SpanExt.createImageClickSpan(
                    context,
                    R.drawable.goto_write_new_game_info
                ){
                    onClick?.invoke()
                }
            )
        }
        // Needed so the clickable spans receive taps.
        binding.tvEmpty.movementMethod = LinkMovementMethod.getInstance()

        // Transparent, so tapping a span shows no highlight background.
        binding.tvEmpty.highlightColor = resources.getColor(android.R.color.transparent)

        typedArray.recycle()
    }

    fun setClickListener(listener: () -> Unit) {
        onClick = listener
    }

    /**
     * The cast requires tvEmpty's params to be LinearLayout.LayoutParams; they are changed in
     * place.
     */
    fun setContentHorMargin(margin: Int) {
        (binding.tvEmpty.layoutParams as LayoutParams).apply {
            marginStart = margin
            marginEnd = margin
        }
    }

    fun setContentGravity(gravity: Int){
        binding.tvEmpty.gravity = gravity
    }

    /**
     * Replaces the whole text, so the clickable span and the image set up in init are lost.
     */
    fun setMessage(message: String){
        binding.tvEmpty.text = message
    }
}
