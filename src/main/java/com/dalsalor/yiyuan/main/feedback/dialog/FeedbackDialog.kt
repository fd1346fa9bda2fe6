/*
 * Shows a full-screen feedback dialog whose layout holds one panel for each DialogType. Submitting
 * non-empty input asks FeedbackViewModel to post it, and the view model then switches its dialog
 * type and publishes the reply. The observers here react by showing only the matching panel and
 * hiding the keyboard once the input panel is gone. They also report success to the parent
 * fragment manager and fill in the result and voucher texts.
 */
package com.dalsalor.yiyuan.main.feedback.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.dalsalor.yiyuan.databinding.ActFeedbackBinding
import com.dalsalor.yiyuan.main.feedback.DialogType
import com.dalsalor.yiyuan.main.feedback.viewmodel.FeedbackViewModel

class FeedbackDialog : DialogFragment() {
    private lateinit var _binding: ActFeedbackBinding
    private val binding: ActFeedbackBinding
        get() = _binding

    private val viewModel by viewModels<FeedbackViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActFeedbackBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent background and MATCH_PARENT size make the dialog fill the window, and
        // ADJUST_RESIZE lets the layout shrink when the keyboard opens.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable())
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Empty input returns early, so no request is sent, but whitespace-only text still passes.
        binding.submitButton.setOnClickListener {
            val content = binding.feedbackInput
                .text
                .toString()
                .takeIf { it.isNotEmpty() }
                ?: return@setOnClickListener
            viewModel.postFeedBack(content)
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.dismissButton.setOnClickListener {
            dismiss()
        }

        // Every DialogType id must exist in this layout, because the findViewById result is used
        // without a null check.
        viewModel.dialogTypeData.observe(this) { type ->
            // Show only the panel matching the current dialog type
            DialogType.values().forEach { t ->
                val v = binding.root.findViewById<View>(t.id)
                v.isVisible = type == t
            }
            // The initial FEEDBACK value focuses the input, and either result panel hides the IME
            // through the window insets controller.
            if (type == DialogType.FEEDBACK) {
                binding.feedbackInput.requestFocus()
            } else {
                dialog?.window?.apply {
                    val controller = WindowCompat.getInsetsController(this, decorView)
                    controller?.hide(WindowInsetsCompat.Type.ime())
                }
            }
        }
        // Each delivered reply tells the parent, under req_key_result, that feedback succeeded,
        // then fills the panel texts.
        viewModel.feedbackResultData.observe(this) {
            parentFragmentManager.setFragmentResult(
                "req_key_result",
                bundleOf("key_result" to true)
            )

            binding.voucherValue.text = it.voucherValue

            binding.voucherUnit.text = "元"

            binding.voucherDesc.text = it.voucherDesc
            binding.voucherValidity.text = it.voucherValidity

            // The same suggestion text is written to two separate views.
            binding.suggestDesc.text = it.suggestDesc
            binding.suggestDescText.text = it.suggestDesc
        }
    }

    companion object
}
