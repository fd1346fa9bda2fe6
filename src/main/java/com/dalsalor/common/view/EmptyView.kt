/*
 * Empty-state view showing a single message, which is read at inflation and can be replaced
 * through setMessage. The other setters adjust the padding, text gravity and horizontal margins of
 * the inflated layout.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.databinding.ViewEmptyBinding

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ViewEmptyBinding

    private var message: String? = null

    init {
        binding = ViewEmptyBinding.inflate(LayoutInflater.from(context), this, true)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyView)

        // A missing attribute gives null, and setting null text leaves the message empty.
        message = ta.getString(2)
        binding.emptyText.text = message

        ta.recycle()
    }

    fun setMessage(message: String) {
        binding.emptyText.text = message
    }

    fun setPaddingTop(paddingTop: Int) {
        // Only the top padding is kept; the other three sides become 0.
        binding.container.setPadding(0, paddingTop, 0, 0)
    }

    fun setContentGravity(gravity: Int) {
        binding.emptyText.gravity = gravity
    }

    fun setContentHorMargin(margin: Int) {
        (binding.emptyText.layoutParams as LinearLayout.LayoutParams).run {
            // Start and end margins get the same value, and the top and bottom margins are left
            // unchanged.
            marginStart = margin
            marginEnd = margin
        }
    }
}
