/*
 * A bottom sheet that picks a vote date between now and ten years ahead. Confirm builds a Calendar
 * from the picker and passes it to the host activity, while cancel reports a cancel. The activity
 * is reached only if it implements the listener, and the sheet then dismisses itself.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogVoteDatePickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

/**
 * 圈子投票日期选择弹窗
 */
class VoteDatePickerDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DialogVoteDatePickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet is not cancelable, so it can be closed only with the confirm or cancel button.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogVoteDatePickerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both limits are computed once when the view is created, so the earliest date is the
        // moment the sheet opens.
        val firstDate = Calendar.getInstance()
        val lastDate = Calendar.getInstance().also {
            it.add(Calendar.YEAR, 10)
        }
        binding.datePicker.minDate = firstDate.timeInMillis
        binding.datePicker.maxDate = lastDate.timeInMillis

        binding.confirmView.setOnClickListener {
            listener?.onDateSelected(selectedDate())
            this.dismiss()
        }

        binding.cancelView.setOnClickListener {
            listener?.onDatePickerCancel()
            this.dismiss()
        }
    }

    /** The picked day, at the current time of day. */
    private fun selectedDate(): Calendar = Calendar.getInstance().also {
        // DatePicker's month is zero-based like Calendar's, so it is passed through unchanged.
        it.set(binding.datePicker.year, binding.datePicker.month, binding.datePicker.dayOfMonth)
    }

    /**
     * The listener is resolved from the activity on each call; when the activity does not
     * implement the interface, the cast gives null and no callback fires.
     */
    private val listener: DatePickerListener?
        get() = requireActivity() as? DatePickerListener

    interface DatePickerListener {
        fun onDatePickerCancel()
        fun onDateSelected(date: Calendar)
    }
}
