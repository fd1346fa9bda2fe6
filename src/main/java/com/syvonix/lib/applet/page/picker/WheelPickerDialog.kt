/*
 * Shows a dialog with a single wheel that picks one entry from levelModelList and reports its
 * index. initView loads and styles the wheel, shows or hides the title, wires the buttons and then
 * selects selectedPosition. Confirm sends the current position to onConfirm and dismisses. Cancel
 * ends in onCancel through the dialog's cancel listener.
 */
package com.syvonix.lib.applet.page.picker

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.R
import formatter.WheelTextFormatter
import android.widget.TextView
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.widget.OrientationListenLayout
import model.LevelModel

internal class WheelPickerDialog(
    context: Context,
    private val levelModelList: List<LevelModel>,
    private val selectedPosition: Int,
    private val title: String?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((index: Int) -> Unit)?
) : BasePickerDialog(context) {

    private val root: OrientationListenLayout get() = findViewById(R.id.root)
    private val llTitle: View get() = findViewById(R.id.llTitle)
    private val tvTitle: TextView get() = findViewById(R.id.tvTitle)
    private val btnCancel: View get() = findViewById(R.id.btnCancel)
    private val btnConfirm: View get() = findViewById(R.id.btnConfirm)
    private val wv: WheelView get() = findViewById(R.id.wv)

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_normal_picker_dialog
    }

    override fun initView() {
        // The cancel button reaches this listener through cancel(). Confirm calls dismiss(), which
        // does not run it.
        setOnCancelListener {
            onCancel?.invoke()
        }

        root.setOnOrientationChangedListener(this)

        wv.setAutoFitTextSize(true)
        wv.setTextFormatter(
            WheelTextFormatter()
        )
        wv.setData(levelModelList)
        wv.setTextSize(18f)
        wv.setCurved(true)
        wv.setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
        wv.setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
        wv.setVisibleItems(7)
        wv.setShowDivider(true)
        wv.setDividerColorRes(R.color.fin_color_divider_picker_auto)
        wv.setDividerHeight(0.5f)
        wv.setLineSpacing(17f)

        // A null or empty title hides the whole title row rather than showing a blank row.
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
            // The callback receives the position as an index into levelModelList, not the entry's
            // text. The caller maps the index back to an item.
            onConfirm?.invoke(wv.selectedPosition)
            dismiss()
        }

        // The starting position is applied after setData, so it refers to an item that is already
        // loaded.
        wv.setSelectedPosition(selectedPosition)
    }
}
