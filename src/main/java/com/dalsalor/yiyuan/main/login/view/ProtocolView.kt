/*
 * Hosts the service and privacy agreement layout, using the agree icon's selected flag as the
 * user's consent state, which selectStatus reads. Each time the view is attached to a window, the
 * icon is pre-selected if InitDataManager reports that consent was already given. The two
 * agreement links open pages in WebActivity, and tapping the agree row flips the consent state.
 */
package com.dalsalor.yiyuan.main.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dalsalor.yiyuan.base.onSingleTanClick
import com.dalsalor.yiyuan.databinding.LayoutServicePrivacyProtocolBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.InitDataManager
import z1.UrlConstants

class ProtocolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val selectStatus
        get() = binding.ivAgree.isSelected

    /**
     * Inflation attaches the layout to this view, so the first access to binding adds it as a
     * child.
     */
    val binding by lazy { LayoutServicePrivacyProtocolBinding.inflate(LayoutInflater.from(context), this, true) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, which re-registers the listeners and can re-select the icon after
        // the user cleared it.
        setupViews()
    }

    fun setupViews() {
        binding.run {
            if(InitDataManager.isLawAgreed()){
                ivAgree.isSelected = true
            }
            tvServiceProtocol.onSingleTanClick {
                WebActivity.jump(context, "https://share.app.example/protocol/services")
                resolveCallback()
            }
            tvPrivacyProtocol.onSingleTanClick{
                WebActivity.jump(context, UrlConstants.PRIVACY_PROTOCOL)
                resolveCallback()
            }
            rlAgree.setOnClickListener {
                // Flips the current state, so each tap alternates between agreed and not agreed.
                ivAgree.isSelected = !selectStatus
            }
        }
    }

    // No callback is attached to this view.
    private fun resolveCallback(): ProtocolCallback? = null


    interface ProtocolCallback
}
