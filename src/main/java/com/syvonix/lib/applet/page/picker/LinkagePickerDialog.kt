/*
 * Shows a dialog with up to three linked region wheels and reports the chosen positions as
 * indices. initView loads levelModelList into three tiers through RegionDataAdapter and uses level
 * to choose how many wheels are visible. It then styles the wheels, wires the buttons and, at the
 * end, restores the starting positions from selectedItemPosition. Confirm sends all three wheel
 * positions to onConfirm and then dismisses. Cancelling with the button or by other means ends in
 * onCancel.
 */
package com.syvonix.lib.applet.page.picker

import adapter.RegionDataAdapter
import android.content.Context
import android.view.View
import com.syvonix.lib.applet.R
import formatter.RegionTextFormatter
import android.widget.TextView
import com.syvonix.lib.applet.externallib.wheel.LinkagePickerView
import com.syvonix.lib.applet.widget.OrientationListenLayout
import model.RegionLevelModel

internal class LinkagePickerDialog(
    context: Context,
    private val level: String,
    private val levelModelList: List<RegionLevelModel>,
    private val selectedItemPosition: Triple<Int, Int, Int>,
    private val title: String?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((index1: Int, index2: Int, index3: Int) -> Unit)?
) : BasePickerDialog(context) {

    private val root: OrientationListenLayout get() = findViewById(R.id.root)
    private val llTitle: View get() = findViewById(R.id.llTitle)
    private val tvTitle: TextView get() = findViewById(R.id.tvTitle)
    private val btnCancel: View get() = findViewById(R.id.btnCancel)
    private val btnConfirm: View get() = findViewById(R.id.btnConfirm)
    private val lpv: LinkagePickerView get() = findViewById(R.id.lpv)

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_region_picker_dialog
    }

    override fun initView() {
        // The cancel button calls cancel(), which leads here. Confirm uses dismiss(), which skips
        // this listener.
        setOnCancelListener {
            onCancel?.invoke()
        }

        root.setOnOrientationChangedListener(this)

        lpv.setAutoFitTextSize(true)
        lpv.setTextFormatter(
            RegionTextFormatter()
        )

        // The data is set before visibility and selection are changed, so the three wheels already
        // hold their tiers when the later steps use them.
        lpv.setThreeLevelData(levelModelList, RegionDataAdapter())
        lpv.setVisibleItems(7)

        // Show only the wheels needed for the requested level
        when(level) {
            "province" -> {
                lpv.linkage1WheelView.visibility = View.VISIBLE
                lpv.linkage2WheelView.visibility = View.GONE
                lpv.linkage3WheelView.visibility = View.GONE
            }
            "city" -> {
                lpv.linkage1WheelView.visibility = View.VISIBLE
                lpv.linkage2WheelView.visibility = View.VISIBLE
                lpv.linkage3WheelView.visibility = View.GONE
            }
            else -> {
                lpv.linkage1WheelView.visibility = View.VISIBLE
                lpv.linkage2WheelView.visibility = View.VISIBLE
                lpv.linkage3WheelView.visibility = View.VISIBLE
            }
        }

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
            // All three positions are sent even when level hides a wheel. For a "province" picker
            // the caller should read only index1, because the hidden wheels still report a
            // position.
            onConfirm?.invoke(lpv.linkage1WheelView.selectedPosition, lpv.linkage2WheelView.selectedPosition, lpv.linkage3WheelView.selectedPosition)
            dismiss()
        }

        // This runs last, after data and visibility are set. The three values are positions within
        // each tier and are not region values.
        lpv.setSelectedPositions(selectedItemPosition.first, selectedItemPosition.second, selectedItemPosition.third)
    }
}
