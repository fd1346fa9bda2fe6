/*
 * Empty-state view with a message and a login button. The message comes from the EmptyView
 * styleable attribute at index 2 and can be replaced with setMessage. A button tap is ignored if
 * it comes within 800 ms of the last accepted tap; otherwise it calls
 * AppSessionHelper.checkLoginOrJump and then the callback set through setOnLoginClickCallBack. The
 * other setters only change the text, padding, gravity and margins of the inflated layout.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.databinding.ViewEmptyLoginBinding
import com.dalsalor.yiyuan.utils.AppSessionHelper

class EmptyLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ViewEmptyLoginBinding

    private var message: String? = null

    private var loginClickCallback: (() -> Unit)? = null

    init {
        binding = ViewEmptyLoginBinding.inflate(LayoutInflater.from(context), this, true)

        // The typed array is recycled at the end of init, after the message has been read and the
        // click listener set.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyView)

        message = ta.getString(2)
        binding.emptyText.text = message

        binding.tvLogin.setOnClickListener { view ->
            val currentTimeMillis = System.currentTimeMillis()
            // 800ms 内的重复点击不处理
            if (currentTimeMillis - view.getLastClickTime() > 800L || view is Checkable) {
                view.setLastClickTime(currentTimeMillis)
                AppSessionHelper.checkLoginOrJump(context)
                loginClickCallback?.invoke()
            }
        }

        ta.recycle()
    }

    /**
     * 设置是否显示登录按钮
     */
    fun setLoginVisible(isVisible: Boolean) {
        binding.tvLogin.isVisible = isVisible
    }

    fun setMessage(message: String) {
        binding.emptyText.text = message
    }

    fun setOnLoginClickCallBack(callBack: () -> Unit) {
        loginClickCallback = callBack
    }

    fun setPaddingTop(paddingTop: Int) {
        // Replaces all four paddings of the container, so left, right and bottom become 0.
        binding.container.setPadding(0, paddingTop, 0, 0)
    }

    fun setContentGravity(gravity: Int) {
        binding.emptyText.gravity = gravity
    }

    fun setContentHorMargin(margin: Int) {
        (binding.emptyText.layoutParams as LinearLayout.LayoutParams).run {
            marginStart = margin
            marginEnd = margin
        }
    }
}
