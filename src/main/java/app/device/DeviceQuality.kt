/*
 * Picks an image quality value: 100 when the ROM name is "blackberry" and its model contains
 * "bbf100", otherwise 300.
 */
package app.device

import device.rom.RomDetector
import java.util.Locale

object DeviceQuality {
    fun getPreferredQuality(): Int {
        return if (isLowEndBlackberry()) 100 else 300
    }

    fun isLowEndBlackberry(): Boolean {
        val info = RomDetector.romInfo
        return info.name == "blackberry" && info.model?.lowercase(Locale.ROOT)?.contains("bbf100") == true
    }
}
