/*
 * Answers true only when fileType is exactly "png", case-sensitive.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

internal class PngCheck(private val fileType: String) : () -> Boolean {

    override fun invoke(): Boolean {
        return fileType == "png"
    }

}
