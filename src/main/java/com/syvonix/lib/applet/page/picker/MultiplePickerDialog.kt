/*
 * Builds a bottom-sheet multi-column picker entirely in code: a 48dp header with cancel, title and
 * OK, and below it one equal-width WheelView per column. The wheels list, filled in onCreate in
 * column order, is what both the OK button and updateColumn index into, so updateColumn does
 * nothing before the dialog is created. Each wheel reports its column and new position through
 * onColumnChange, and the page's reply can replace a column's rows through updateColumn.
 */
package com.syvonix.lib.applet.page.picker

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.externallib.wheel.WheelView
import formatter.WheelTextFormatter
import model.LevelModel
import org.json.JSONArray

/**
 * Multi-column picker (showMultiPickerView): independent columns; turning a column reports
 * (column, row) so the page can send new data for another column (updateColumn). Confirm gives
 * the chosen row of every column.
 */
internal class MultiplePickerDialog(
    context: Context,
    private val columns: List<List<LevelModel>>,
    private val selected: List<Int>,
    private val title: String?,
    private val onColumnChange: ((column: Int, current: Int) -> Unit)?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((current: JSONArray) -> Unit)?
) : AppCompatDialog(context) {

    /**
     * Index equals column number; empty until onCreate runs.
     */
    private val wheels = ArrayList<WheelView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before the content view is set, so it comes
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val bar = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        fun button(text: String, onClick: () -> Unit) = TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            val pad = (16 * density).toInt()
            setPadding(pad, 0, pad, 0)
            setOnClickListener { onClick() }
        }
        bar.addView(button(context.getString(android.R.string.cancel)) { cancel() },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        bar.addView(TextView(context).apply {
            text = title.orEmpty()
            gravity = Gravity.CENTER
            textSize = 16f
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        bar.addView(button(context.getString(android.R.string.ok)) {
            // A wheel at position -1 reports 0; for example positions [2, -1] confirm as [2, 0].
            onConfirm?.invoke(JSONArray(wheels.map { it.selectedPosition.coerceAtLeast(0) }))
            dismiss()
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * density).toInt()))

        val row = LinearLayout(context)
        columns.forEachIndexed { column, data ->
            val wheel = WheelView(context)
            wheel.setTextFormatter(WheelTextFormatter())
            wheel.setTextSize(18f)
            wheel.setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
            wheel.setData(data)
            // A selected list shorter than columns starts the rest at row 0: three columns with
            // selected [1] start at 1, 0, 0.
            wheel.setSelectedPosition(selected.getOrElse(column) { 0 })
            // Captures this wheel's column index, so the callback names the column that moved.
            wheel.setOnItemSelectedListener { _, position -> onColumnChange?.invoke(column, position) }
            wheels.add(wheel)
            row.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(row)
        setContentView(root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // OK closes with dismiss, so onCancel is not called on confirm.
        setOnCancelListener { onCancel?.invoke() }
    }

    /** New rows for a column (updateMultiPickerView), starting on current. */
    fun updateColumn(column: Int, current: Int, data: List<LevelModel>) {
        // A column outside the wheels list, or a call before onCreate, is ignored.
        val wheel = wheels.getOrNull(column) ?: return
        wheel.setData(data)
        wheel.setSelectedPosition(current)
    }
}
