/*
 * Exposes two synchronous game APIs, keyed by event name in a map built once per module.
 * "loadFontSync" resolves a font path inside the applet's sources and returns the family name that
 * GameManager reports for that file. "getTextLineHeight" returns a line height in pixels, computed
 * from the font style, weight, size and family. Both answer with the JSON string built by apiOk or
 * apiFailString.
 */
package com.syvonix.lib.applet.api.game

import android.graphics.Paint
import android.graphics.Typeface
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.main.FinAppHomeActivity
import handlers.ApiHandler
import handlers.InvokeHandler
import org.json.JSONObject

class FontModule(activity: FinAppHomeActivity) : BaseGameModule(activity) {

    override fun getHandlers(): Map<String, InvokeHandler> {
        return handlers
    }

    private val handlers: Map<String, InvokeHandler> = mapOf(
            "loadFontSync" to createLoadFontSyncHandler(),
            "getTextLineHeight" to createMeasureTextHandler()
    )

    fun createLoadFontSyncHandler(): ApiHandler {
        return object : ApiHandler() {
            override fun handleSync(event: String, data: JSONObject): String {
                val path = data.optString("path")
                // A missing "path" key gives an empty string from optString, so it lands in the
                // failure branch below.
                if (!path.isNullOrEmpty()) {
                    val fontFile = activity.mAppConfig.getMiniAppSourcePendingFile(activity, path)
                    return if (fontFile.exists()) {
                        // The family name goes back under "data" in the success object.
                        val fontFamily = gameManager.getFontFamilyName(fontFile)
                        apiOk(event).put("data", fontFamily).toString()
                    } else {
                        apiFailString(event, "Font file not exists")
                    }
                } else {
                    return apiFailString(event, "path not found")
                }
            }
        }
    }

    fun createMeasureTextHandler(): MeasureTextHandler {
        return MeasureTextHandler()
    }

    /**
     * Each handler keeps one Paint and reuses it on every call, so handleSync resets it first to
     * drop the previous call's typeface and size.
     */
    class MeasureTextHandler : ApiHandler() {

        val paint = Paint()

        override fun handleSync(event: String, data: JSONObject): String? {
            val fontStyle = data.optString("fontStyle", "normal")
            val fontWeight = data.optString("fontWeight", "normal")
            val fontSize = data.optDouble("fontSize", 16.0)
            val fontFamily = data.optString("fontFamily")
            val text = data.optString("text")
            paint.reset()
            // Only the exact strings "italic" and "bold" count. For example, fontWeight "700" with
            // fontStyle "italic" maps to Typeface.ITALIC, and when both match the result is
            // BOLD_ITALIC.
            val italic = fontStyle == "italic"
            val bold = fontWeight == "bold"
            val fontStyleValue = if (italic && bold) {
                Typeface.BOLD_ITALIC
            } else if (italic) {
                Typeface.ITALIC
            } else if (bold) {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            }
            paint.typeface = Typeface.create(fontFamily, fontStyleValue)
            paint.measureText(text)
            paint.textSize = fontSize.toFloat()
            // The height is bottom minus top of the integer font metrics at the requested size,
            // sent as a string.
            return apiOk(event)
                    .put("data", (paint.fontMetricsInt.bottom - paint.fontMetricsInt.top).toString())
                    .toString()
        }
    }

    companion object {}
}
