/*
 * Connects JSON requests from an applet page to native picker dialogs: a single wheel, a time
 * picker, a date picker, a multi-column picker and a three-level region linkage picker. Each show
 * method parses the request string, treating null as "{}", and turns its values into LevelModel
 * lists or region trees. It then shows the dialog and reports confirm or cancel to the page
 * through invokeCallbackHandler with the caller's callbackId, and any exception while building
 * becomes a fail result. The multi-column dialog is kept in a shared weak reference so
 * updateMultiPickerView can replace a column while it is open. Region data is unpacked from a zip
 * in assets into the app's files directory and read from there.
 */
package com.syvonix.lib.applet.page.picker2

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiCancelString
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.picker.DateTimePickerDialog
import com.syvonix.lib.applet.page.picker.DatePickerDialog
import com.syvonix.lib.applet.page.picker.LinkagePickerDialog
import com.syvonix.lib.applet.page.picker.MultiplePickerDialog
import com.syvonix.lib.applet.page.picker.WheelPickerDialog
import com.syvonix.lib.applet.utils.ZipUtils
import com.google.gson.reflect.TypeToken
import com.growingio.android.sdk.autoburry.VdsAgent
import model.LevelModel
import pickermodel.RegionParent
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

object PickerHelper {

    /**
     * Holds only the most recent multi-column dialog: it is set in showMultiPickerView and cleared
     * on cancel or confirm. It is weak, so once the dialog is collected, updates find nothing and
     * do nothing.
     */
    private var multiPickerDialogRef: WeakReference<MultiplePickerDialog>? = null

    /**
     * Creates the picker directory under filesDir when it is missing; the result of mkdirs is not
     * checked, so a failure only shows up later as a failed file read or write.
     */
    private fun getPickerDir(context: Context): File {
        val targetDir = File(context.filesDir, "picker")
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        return targetDir
    }

    private fun getRegionFile(context: Context): File {
        val targetDir = getPickerDir(context)
        return File(targetDir, "fin_applet_region.txt")
    }

    private fun getRegionJsonFile(context: Context): File {
        val targetDir = getPickerDir(context)
        return File(targetDir, "fin_applet_region_json.txt")
    }

    // Extracts the bundled region data from assets unless both files are already present.
    private fun unpackPickerAssets(context: Context) {
        val targetDir = getPickerDir(context)
        val regionFile = getRegionFile(context)
        val regionJsonFile = getRegionJsonFile(context)
        // Extraction runs only when one of the two files is absent. Any survivor is deleted first
        // so both files come from the same archive, and the check repeats on every read, so a
        // deleted file is restored on the next call.
        if (!regionFile.exists() || !regionJsonFile.exists()) {
            if (regionFile.exists()) {
                regionFile.delete()
            }
            if (regionJsonFile.exists()) {
                regionJsonFile.delete()
            }
            val zipFile = File(targetDir, "picker.zip")
            if (zipFile.exists()) {
                zipFile.delete()
            }
            // ZipUtils.unzip works on file paths, so the asset is read fully into memory, written
            // to a temporary picker.zip, unpacked, and the zip is then removed. An asset or IO
            // failure propagates to the caller.
            val zipInput = context.assets.open("picker/picker.zip")
            val bytes = zipInput.readBytes()
            zipInput.close()
            zipFile.writeBytes(bytes)
            ZipUtils.unzip(zipFile.absolutePath, targetDir.absolutePath)
            zipFile.delete()
        }
    }

    /**
     * Returns the full text of the region file, unpacking the assets first if needed; IO errors
     * are not caught here.
     */
    fun readRegionText(context: Context): String {
        unpackPickerAssets(context)
        return getRegionFile(context).readText()
    }

    /**
     * Supplies the JSON that showRegionPickerView parses with Gson.
     */
    private fun readRegionJson(context: Context): String {
        unpackPickerAssets(context)
        return getRegionJsonFile(context).readText()
    }

    /**
     * Expects "array" (row labels), "current" (initial index, 0 when absent) and "headerText".
     * With no "array" it returns without calling the callback at all. Each element goes through
     * optString, so numbers become their text, for example [1,2] gives labels "1" and "2".
     */
    fun showPickerView(context: Context, jsonStr: String?, callbackId: String?, page: PageCore) {
        val json = jsonStr ?: "{}"
        try {
            val param = JSONObject(json)

            val array = param.optJSONArray("array") ?: return
            val current = param.optInt("current")
            val data = ArrayList<LevelModel>()
            for (i in 0 until array.length()) {
                data.add(LevelModel(array.optString(i)))
            }
            val headerText = param.optString("headerText")
            val dialog = WheelPickerDialog(context, data, current, headerText, {
                page.invokeCallbackHandler(callbackId, apiCancelString("showPickerView"))
            }, {
                // The confirm listener's value is returned under "index" alongside the ok fields
                // from apiOk.
                page.invokeCallbackHandler(callbackId, apiOk("showPickerView").apply {
                    put("index", it)
                }.toString())
            })
            dialog.show()
            VdsAgent.showDialog(dialog)
        } catch (e: Exception) {
            e.printStackTrace()
            page.invokeCallbackHandler(callbackId, apiFailString("showPickerView"))
        }
    }

    /**
     * Reads "range.start", "range.end" and "current" as hour:minute strings.
     * TimePickerHelper.validateTime gets the fallbacks "00:00", "23:59" and "00:00", and the
     * result is split on the colon.
     */
    fun showTimePickerView(
        context: Context,
        jsonStr: String?,
        callbackId: String?,
        page: PageCore
    ) {
        val json = jsonStr ?: "{}"
        try {
            val param = JSONObject(json)

            val range = param.optJSONObject("range")
            val start = range?.optString("start") ?: ""
            val end = range?.optString("end") ?: ""

            val current = param.optString("current") ?: ""
            val headerText = param.optString("headerText")
            val data = ArrayList<LevelModel>()
            // Indexes [0] and [1] and toInt assume two numeric parts. Anything else throws, and
            // the catch reports fail.
            val start2 = TimePickerHelper.validateTime(start, "00:00").split(":")
            val end2 = TimePickerHelper.validateTime(end, "23:59").split(":")
            val current2 = TimePickerHelper.validateTime(current, "00:00").split(":")
            data.addAll(
                TimePickerHelper.buildHoursAndMinutes(
                    context,
                    start2[0].toInt(),
                    start2[1].toInt(),
                    end2[0].toInt(),
                    end2[1].toInt()
                )
            )
            // The initial selection is matched against labels as the number plus the localized
            // unit, without zero padding, for example "9" plus the hour unit, so these labels must
            // match what buildHoursAndMinutes produces.
            val h = "${current2[0].toInt()}${context.getString(R.string.fin_time_picker_hour)}"
            val m = "${current2[1].toInt()}${context.getString(R.string.fin_time_picker_minute)}"
            val dialog =
                DateTimePickerDialog(context, data, Pair(h, m), headerText, {
                    page.invokeCallbackHandler(callbackId, apiCancelString("showDatePickerView"))
                }, {hour, minute ->
                    val result = apiOk("showDatePickerView")
                    // The chosen hour and minute are each passed through padTwoDigits and joined
                    // with a colon under "value".
                    result.put("value", "${TimePickerHelper.padTwoDigits(hour)}:${TimePickerHelper.padTwoDigits(minute)}")
                    page.invokeCallbackHandler(callbackId, result.toString())
                })
            dialog.show()
            VdsAgent.showDialog(dialog)
        } catch (e: Exception) {
            e.printStackTrace()
            page.invokeCallbackHandler(callbackId, apiFailString("showDatePickerView"))
        }
    }

    /**
     * Reads "range.start", "range.end" and "current" as year-month-day strings, "fields" for how
     * much of the date to return, and "headerText".
     */
    fun showDatePickerView(
        context: Context,
        jsonStr: String?,
        callbackId: String?,
        page: PageCore
    ) {
        val json = jsonStr ?: "{}"
        try {
            val param = JSONObject(json)

            val range = param.optJSONObject("range")
            val start = range?.optString("start") ?: ""
            val end = range?.optString("end") ?: ""

            val current = param.optString("current") ?: ""
            val fields = param.optString("fields") ?: ""
            val headerText = param.optString("headerText")
            val data = ArrayList<LevelModel>()
            val start2 = DatePickerHelper.validateDate(start, "1900-01-01").split("-")
            val end2 = DatePickerHelper.validateDate(end, "2100-12-31").split("-")
            // The default current date is today in yyyy-MM-dd, formatted with a fixed locale so
            // the later split on "-" and toInt see the expected pattern.
            val current2 = DatePickerHelper.validateDate(
                current,
                SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
            ).split("-")
            // getOrNull covers validated strings with fewer than three parts. If a start splits
            // into ["2020","05"], the day falls back to 1, giving 2020, 5, 1.
            val startYear = if (start2.getOrNull(0) == null) 1900 else start2[0].toInt()
            val startMonth = if (start2.getOrNull(1) == null) 1 else start2[1].toInt()
            val startDay = if (start2.getOrNull(2) == null) 1 else start2[2].toInt()
            val endYear = if (end2.getOrNull(0) == null) 2100 else end2[0].toInt()
            val endMonth = if (end2.getOrNull(1) == null) 12 else end2[1].toInt()
            val endDay = if (end2.getOrNull(2) == null) 31 else end2[2].toInt()
            data.addAll(
                DatePickerHelper.buildYears(
                    context,
                    startYear,
                    startMonth,
                    startDay,
                    endYear,
                    endMonth,
                    endDay
                )
            )
            // The initial selection is matched as labels: number plus localized unit. toInt drops
            // zero padding, so "05" becomes "5" followed by the month unit, and these must agree
            // with the labels buildYears produces.
            val year = if (current2.getOrNull(0) == null) 1900 else current2[0].toInt()
            val month = if (current2.getOrNull(1) == null) 1 else current2[1].toInt()
            val day = if (current2.getOrNull(2) == null) 1 else current2[2].toInt()
            val dateA = "${year}${context.getString(R.string.fin_time_picker_year)}"
            val dateB = "${month}${context.getString(R.string.fin_time_picker_month)}"
            val dateC = "${day}${context.getString(R.string.fin_time_picker_day)}"
            val dialog =
                DatePickerDialog(context, data, Triple(dateA, dateB, dateC), fields, headerText, {
                    page.invokeCallbackHandler(callbackId, apiCancelString("showDatePickerView"))
                }, { year, month, day ->
                    val result = apiOk("showDatePickerView")
                    // "year" returns only the year and "month" returns year-month. Any other
                    // value, including an empty or absent "fields", returns year-month-day, with
                    // each part passed through localizeDate.
                    val value: String = when (fields) {
                        "year" -> {
                            DatePickerHelper.localizeDate(year)
                        }
                        "month" -> {
                            """${DatePickerHelper.localizeDate(year)}-${DatePickerHelper.localizeDate(month)}"""
                        }
                        else -> {
                            """${DatePickerHelper.localizeDate(year)}-${DatePickerHelper.localizeDate(month)}-${DatePickerHelper.localizeDate(day)}"""
                        }
                    }
                    result.put("value", value)
                    page.invokeCallbackHandler(callbackId, result.toString())
                })
            dialog.show()
            VdsAgent.showDialog(dialog)
        } catch (e: Exception) {
            e.printStackTrace()
            page.invokeCallbackHandler(callbackId, apiFailString("showDatePickerView"))
        }
    }

    /**
     * Works only while a multi-column dialog is referenced. If none is open or "array" is missing,
     * it returns without a callback. "column" and "current" default to 0, and the given column's
     * rows are replaced through updateColumn before ok is reported.
     */
    fun updateMultiPickerView(
        context: Context,
        jsonStr: String?,
        callbackId: String?,
        page: PageCore
    ) {
        val json = jsonStr ?: "{}"
        try {
            val dialog = multiPickerDialogRef?.get() ?: return
            val param = JSONObject(json)

            val array = param.optJSONArray("array") ?: return
            val column = param.optInt("column")
            val current = param.optInt("current")
            val newData = ArrayList<LevelModel>()
            for (i in 0 until array.length()) {
                newData.add(LevelModel(array.optString(i)))
            }
            dialog.updateColumn(column, current, newData)
            page.invokeCallbackHandler(callbackId, apiOkString("updateMultiPickerView"))
        } catch (e: Exception) {
            e.printStackTrace()
            page.invokeCallbackHandler(callbackId, apiFailString("updateMultiPickerView"))
        }
    }

    /**
     * "array" is a list of columns, each a list of labels; a non-array entry becomes an empty
     * column. "current" must also be present, or the method returns without a callback.
     */
    fun showMultiPickerView(context: Context, jsonStr: String?, callbackId: String?, page: PageCore) {
        val json = jsonStr ?: "{}"
        try {
            val param = JSONObject(json)

            val array = param.optJSONArray("array") ?: return
            val currentArray = param.optJSONArray("current") ?: return
            val data = ArrayList<ArrayList<LevelModel>>()
            for (i in 0 until array.length()) {
                val it = array.optJSONArray(i) ?: JSONArray()
                val columnData = ArrayList<LevelModel>()
                for (j in 0 until it.length()) {
                    columnData.add(LevelModel(it.optString(j)))
                }
                data.add(columnData)
            }
            // Only the first five entries of "current" are read, and any missing entry becomes 0,
            // so selectPos always has five values.
            val selectPos = arrayListOf(currentArray.optInt(0), currentArray.optInt(1), currentArray.optInt(2), currentArray.optInt(3), currentArray.optInt(4))
            val headerText = param.optString("headerText")
            // A column change is not a callback. It is sent to the page as an
            // onMultiPickerViewChange event carrying the column and its new index, and it may fire
            // many times before confirm or cancel.
            val dialog = MultiplePickerDialog(context, data, selectPos, headerText, { column, current ->
                val result = apiOk("onMultiPickerViewChange")
                result.put("column", column)
                result.put("current", current)
                page.notifySubscribeHandler("onMultiPickerViewChange", result.toString())
            }, {
                // Clearing the reference on cancel or confirm makes later updateMultiPickerView
                // calls no-ops.
                multiPickerDialogRef = null
                page.invokeCallbackHandler(callbackId, apiCancelString("showMultiPickerView"))
            }, {
                multiPickerDialogRef = null
                val result = apiOk("showMultiPickerView")
                result.put("current", it)
                page.invokeCallbackHandler(callbackId, result.toString())
            })
            // The local dialog variable still holds a strong reference here, so get() returns the
            // dialog just created.
            multiPickerDialogRef = WeakReference(dialog)
            val dialogFromRef = multiPickerDialogRef?.get()
            if (dialogFromRef != null) {
                dialogFromRef.show()
                VdsAgent.showDialog(dialogFromRef)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            page.invokeCallbackHandler(callbackId, apiFailString("showMultiPickerView"))
        }
    }

    /**
     * Reads "array" (the page's own first column is checked for an extra label), "current" (three
     * level indices, 0 when absent), "level" and "headerText"; the tree itself comes from the
     * unpacked region JSON.
     */
    fun showRegionPickerView(
        context: Context,
        jsonStr: String?,
        callbackId: String?,
        page: PageCore
    ) {
        val json = jsonStr ?: "{}"
        // Like the other pickers, malformed JSON or a failing region read reports fail to the
        // caller.
        try {
        val param = JSONObject(json)
        val array = param.optJSONArray("array") ?: return
        val currentArray = param.optJSONArray("current") ?: return
        val level = param.optString("level") ?: "region"
        val regionJSON = readRegionJson(context)
        val type = object : TypeToken<List<RegionParent>>() {}.type
        // Gson builds each RegionParent with its children and their leaves from the region file; a
        // parse error is caught and reported as fail.
        val data: List<RegionParent> = gSon.fromJson(regionJSON, type)
        // A first column longer than the region list carries an extra leading label,
        // which is inserted at the front of every level.
        var customLabel = ""
        // The label is taken only when the page's first column has more entries than the region
        // list has parents. For example, 35 entries against 34 parents means the first entry is
        // treated as the custom label.
        if ((array.optJSONArray(0)?.length() ?: 0) > data.size) {
            customLabel = array.optJSONArray(0)?.optString(0) ?: ""
        }
        // One leaf, one child and one parent all share the label. Each existing child gets the
        // shared leaf at index 0 before the shared child is put at the front of its parent, so the
        // shared child keeps just its one leaf. The new parent is added last, so the loop never
        // touches it.
        if (customLabel.isNotEmpty()) {
            val parent = RegionParent(customLabel, ArrayList())
            val child = RegionParent.RegionChild(customLabel, ArrayList())
            val leaf = RegionParent.RegionChild.RegionLeaf(customLabel)
            child.children.add(leaf)
            parent.children.add(child)
            data.forEach {
                it.children.forEach {
                    it.children.add(0, leaf)
                }
                it.children.add(0, child)
            }
            (data as MutableList).add(0, parent)
        }
        val dialog =
            LinkagePickerDialog(
                context,
                level,
                data,
                Triple(
                    currentArray.optInt(0),
                    currentArray.optInt(1),
                    currentArray.optInt(2)
                ),
                param.optString("headerText"),
                {
                    page.invokeCallbackHandler(
                        callbackId,
                        apiCancelString("showMultiPickerView")
                    )
                },
                {first, second, third ->
                    val result = apiOk("showMultiPickerView")
                    // The three indices passed to the confirm listener are returned as a JSON
                    // array under "current".
                    result.put("current", JSONArray().put(first).put(second).put(third))
                    page.invokeCallbackHandler(callbackId, result.toString())
                })
        dialog.show()
        VdsAgent.showDialog(dialog)
        } catch (e: Exception) {
            e.printStackTrace()
            page.invokeCallbackHandler(callbackId, apiFailString("showMultiPickerView"))
        }
    }
}
