/*
 * A bottom sheet for choosing between single-choice and multiple-choice voting. Each Option
 * constant is wrapped in a picker item that shows its text. Done reads the selected item back and
 * reports its Option, while cancel reports a cancel. Either way the host activity is told only if
 * it implements the listener, and the sheet then dismisses itself.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogChoiceModePickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import top.defaults.view.PickerView

/**
 * 圈子投票单选/多选模式选择弹窗
 */
class VoteChoiceModePickerDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DialogChoiceModePickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment not cancelable, back presses and outside touches do not close the
        // sheet, so it closes only through the two buttons.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogChoiceModePickerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Items appear in enum declaration order, single choice first.
        binding.pickerView.setItems(Option.values().map {
            OptionItem(it)
        }) {
        }

        binding.doneView.setOnClickListener {
            // The selected item is fetched as OptionItem so that its wrapped Option can be
            // returned.
            val option = binding.pickerView.getSelectedItem(OptionItem::class.java).option
            listener?.onOptionSelected(option)
            this.dismiss()
        }

        binding.cancelView.setOnClickListener {
            listener?.onChoiceModePickerCancel()
            this.dismiss()
        }
    }

    /**
     * The listener is looked up on each access; the as? cast yields null when the activity does
     * not implement the interface, and the callback is then skipped. requireActivity throws if the
     * fragment is detached.
     */
    private val listener: ChoiceModePickerListener?
        get() = requireActivity() as? ChoiceModePickerListener

    private class OptionItem(val option: Option) : PickerView.PickerItem {
        override fun getText(): String {
            return option.text
        }

    }

    interface ChoiceModePickerListener {
        fun onChoiceModePickerCancel()
        fun onOptionSelected(option: Option)
    }

    enum class Option(val text: String) : Serializable {
        SingleChoice("单选"),
        MultipleChoice("多选")
    }
}
