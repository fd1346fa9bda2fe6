/*
 * Mutable holder that RomDetector.romInfo fills with the vendor name, UI version, model, SDK level
 * and release string. androidVersion stays 0 until it is set, and toString prints all five fields,
 * with unset strings shown as "null".
 */
package device.rom

class RomInfo {
    var name: String? = null
    var uiVersion: String? = null
    var model: String? = null
    var androidVersion: Int = 0
    var androidVersionName: String? = null

    override fun toString(): String {
        return "RomInfo{" +
                "name=" + this.name +
                ", uiVersion=" + this.uiVersion +
                ", model=" + this.model +
                ", androidVersion=" + this.androidVersion +
                ", androidVersionName=" + this.androidVersionName +
                '}'
    }
}
