/*
 * Shows a dialog with two linked wheels for choosing an hour and a minute, and returns the choice
 * through callbacks. initView fills the wheels from levelModelList through DateTimeDataAdapter,
 * styles them, wires the buttons and, as its last step, selects the starting values parsed from
 * selectedItem. Confirm sends the two labels to onConfirm with their unit suffixes removed, then
 * dismisses. Cancel goes through the dialog's cancel path, which ends in onCancel.
 */
package com.syvonix.lib.applet.page.picker

import ia.DateTimeDataAdapter
import android.content.Context
import android.view.View
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.page.components.picker.util.PickerUtils
import formatter.TimeTextFormatter
import android.widget.TextView
import com.syvonix.lib.applet.externallib.wheel.LinkagePickerView
import com.syvonix.lib.applet.widget.OrientationListenLayout
import model.LevelModel

internal class DateTimePickerDialog(
    context: Context,
    private val levelModelList: List<LevelModel>,
    private val selectedItem: Pair<String, String>,
    private val title: String?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((hour: String, minute: String) -> Unit)?
) : BasePickerDialog(context) {

    /**
     * Each getter below calls findViewById on every access and keeps no reference, so these views
     * resolve only once the dialog's content view holds the layout from getLayoutId.
     */
    private val root: OrientationListenLayout get() = findViewById(R.id.root)
    private val llTitle: View get() = findViewById(R.id.llTitle)
    private val tvTitle: TextView get() = findViewById(R.id.tvTitle)
    private val btnCancel: View get() = findViewById(R.id.btnCancel)
    private val btnConfirm: View get() = findViewById(R.id.btnConfirm)
    private val lpv: LinkagePickerView get() = findViewById(R.id.lpv)

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_datetime_picker_dialog
    }

    override fun initView() {
        // Android's cancel() runs this listener, but dismiss() does not, so closing through
        // confirm never reaches onCancel.
        setOnCancelListener {
            onCancel?.invoke()
        }

        root.setOnOrientationChangedListener(this)

        lpv.setAutoFitTextSize(true)
        lpv.setTextFormatter(TimeTextFormatter())
        lpv.setTwoLevelData(
            levelModelList,
            DateTimeDataAdapter()
        )
        lpv.setVisibleItems(7)
        lpv.setTextSize(18f)
        lpv.setCurved(true)
        lpv.setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
        lpv.setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
        lpv.setShowDivider(true)
        lpv.setDividerColorRes(R.color.fin_color_divider_picker_auto)
        lpv.setDividerHeight(0.5f)
        lpv.setLineSpacing(17f)

        if (title.isNullOrEmpty()) {
            llTitle.visibility = View.GONE
        } else {
            tvTitle.text = title
            llTitle.visibility = View.VISIBLE
        }

        btnCancel.setOnClickListener {
            cancel()
        }

        btnConfirm.setOnClickListener {
            // If a wheel has no selection, its value falls back to "00". The cast to LevelModel?
            // lets null through but throws if the wheel holds some other type.
            val hour = (lpv.linkage1SelectedItem as LevelModel?)?.getText() ?: "00"
            val minute = (lpv.linkage2SelectedItem as LevelModel?)?.getText() ?: "00"
            // Strip the unit suffixes from the selected labels
            onConfirm?.invoke(hour.replace(context.getString(R.string.fin_time_picker_hour), ""), minute.replace(context.getString(R.string.fin_time_picker_minute), ""))
            dismiss()
        }

        // The starting values are applied after the data is set, so the wheels already hold the
        // list when the first value (hour) and the second value (minute) are matched against it.
        lpv.setSelectedItems(
            PickerUtils.parseValue(selectedItem.first),
            PickerUtils.parseValue(selectedItem.second),
            true
        )
    }
}
