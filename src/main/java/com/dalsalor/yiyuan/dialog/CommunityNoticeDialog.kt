/*
 * Shows a community notice in a full-screen DialogFragment and passes button taps and dismissal to
 * optional callbacks. The secondary constructor stores the notice in the arguments bundle under
 * "key_data", and onViewCreated reads it back to fill the title and content. Callbacks live only
 * in fields set through the setters, and each button dismisses the dialog before running its
 * callback.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.databinding.DialogCommunityNoticeBinding
import com.dalsalor.yiyuan.utils.DimensionUtils

class CommunityNoticeDialog() : DialogFragment() {

    companion object

    /**
     * The JvmName keeps the generated setter from clashing in JVM signature with the explicit
     * setActivityCallback below.
     */
    @set:JvmName("setActivityCallbackValue")
    private var activityCallback: (Activity.() -> Unit)? = null

    private var confirmCallback : (() -> Unit)? = null

    private var dismissCallback : (() -> Unit)? = null

    fun setActivityCallback(callback: (Activity.() -> Unit)?) {
        activityCallback = callback
    }

    fun setConfirmCallback(callback: (() -> Unit)?) {
        confirmCallback = callback
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    /**
     * The notice goes into arguments, not a field, so it survives fragment recreation.
     */
    constructor(data: EnterChartBean.DataList.CommunityNotice) : this() {
        val bundle = Bundle()
        bundle.putParcelable("key_data", data)
        arguments = bundle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogCommunityNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every dismissal, including the ones started by either button.
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing notice or binding returns early, which leaves the views empty and the buttons
        // without listeners.
        val data = arguments?.getParcelable<EnterChartBean.DataList.CommunityNotice>("key_data") ?: return
        val binding = DataBindingUtil.getBinding<DialogCommunityNoticeBinding>(view) ?: return
        val dialog = dialog

        if (dialog != null) {
            // Stretches the window to full screen and lets it draw behind a transparent status
            // bar. The empty ColorDrawable is transparent, so only the layout's own background
            // shows.
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                window.attributes = params
                window.statusBarColor = Color.TRANSPARENT
                window.setBackgroundDrawable(ColorDrawable())
            }
        }

        binding.setTitle(data.title)
        binding.setContent(data.content)
        // 文本区域高度最多 220dp
        OneShotPreDrawListener.add(binding.root) {
            val maxHeight = DimensionUtils.dpToPx(requireContext(), 220)
            val tvHeight = binding.svText.height

            val layoutParams = binding.svText.layoutParams
            layoutParams.height = tvHeight.coerceAtMost(maxHeight)
            binding.svText.layoutParams = layoutParams
        }
        binding.activityButton.setOnClickListener {
            dismiss()

            activityCallback?.invoke(requireActivity())
        }
        binding.confirmButton.setOnClickListener {
            dismiss()

            confirmCallback?.invoke()
        }
    }

}
