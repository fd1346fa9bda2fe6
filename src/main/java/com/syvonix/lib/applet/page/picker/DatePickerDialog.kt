/*
 * Shows year, month and day wheels fed from a LevelModel tree, with a provider that gives the
 * children of a wheel's selected item as the next list. initView runs after the base dialog has
 * set the layout: it wires cancel and orientation handling, loads the data, hides wheels according
 * to fields, sets the title, and finally moves each wheel to its starting label. Confirm passes
 * the three selected labels and dismisses; cancelling goes through the dialog's cancel listener.
 */
package com.syvonix.lib.applet.page.picker

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.externallib.wheel.LinkagePickerView
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.widget.OrientationListenLayout
import formatter.WheelTextFormatter
import model.LevelModel
import v8.WheelLinkedProvider

/**
 * Year / month / day picker: years hold their months, months their days (LevelModel children).
 * selected holds the labels to start on ("2020年", "5月", "3日"); fields "year" shows only the
 * year wheel, "month" year and month, anything else all three. The confirmed values are the
 * chosen labels.
 */
internal class DatePickerDialog(
    context: Context,
    private val levelModelList: List<LevelModel>,
    private val selected: Triple<String, String, String>,
    private val fields: String?,
    private val title: String?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((year: String, month: String, day: String) -> Unit)?
) : BasePickerDialog(context) {

    /**
     * Each read looks the view up again through findViewById, so these resolve only after the
     * layout has been set.
     */
    private val root: OrientationListenLayout get() = findViewById(R.id.root)
    private val llTitle: View get() = findViewById(R.id.llTitle)
    private val tvTitle: TextView get() = findViewById(R.id.tvTitle)
    private val btnCancel: View get() = findViewById(R.id.btnCancel)
    private val btnConfirm: View get() = findViewById(R.id.btnConfirm)
    private val lpv: LinkagePickerView get() = findViewById(R.id.lpv)

    /**
     * The layout must contain views with the ids root, llTitle, tvTitle, btnCancel, btnConfirm and
     * lpv.
     */
    override fun getLayoutId(): Int = R.layout.fin_applet_region_picker_dialog

    override fun initView() {
        // Cancel, back and a touch outside reach onCancel; confirm uses dismiss, so it never does.
        setOnCancelListener { onCancel?.invoke() }
        root.setOnOrientationChangedListener(this)

        lpv.setTextFormatter(WheelTextFormatter())
        lpv.setThreeLevelData(levelModelList, object : WheelLinkedProvider {
            // A selected item that is not a LevelModel, or has no children, yields an empty list.
            override fun getItems(index: WheelView): List<Any> =
                (index.selectedItem as? LevelModel)?.children.orEmpty()

            override fun getLinkedItems(selectedWheel: WheelView, linkedWheel: WheelView): List<Any> =
                (linkedWheel.selectedItem as? LevelModel)?.children.orEmpty()
        })
        lpv.setVisibleItems(7)
        lpv.setTextSize(18f)
        lpv.setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
        lpv.setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
        lpv.setDividerColorRes(R.color.fin_color_divider_picker_auto)
        // Any other fields value, null included, keeps all three wheels.
        when (fields) {
            "year" -> {
                lpv.linkage2WheelView.visibility = View.GONE
                lpv.linkage3WheelView.visibility = View.GONE
            }
            "month" -> lpv.linkage3WheelView.visibility = View.GONE
        }

        if (title.isNullOrEmpty()) {
            llTitle.visibility = View.GONE
        } else {
            tvTitle.text = title
            llTitle.visibility = View.VISIBLE
        }
        btnCancel.setOnClickListener { cancel() }
        btnConfirm.setOnClickListener {
            // Hidden wheels still report their labels; with fields "year" the month and day texts
            // are whatever those wheels hold.
            onConfirm?.invoke(
                lpv.linkage1WheelView.getItemText(lpv.linkage1WheelView.selectedPosition),
                lpv.linkage2WheelView.getItemText(lpv.linkage2WheelView.selectedPosition),
                lpv.linkage3WheelView.getItemText(lpv.linkage3WheelView.selectedPosition)
            )
            dismiss()
        }

        // Starting labels are applied only after the data and listeners are set, year first, then
        // month, then day.
        lpv.linkage1WheelView.setSelectedItem(selected.first, true)
        lpv.linkage2WheelView.setSelectedItem(selected.second, true)
        lpv.linkage3WheelView.setSelectedItem(selected.third, true)
    }
}
