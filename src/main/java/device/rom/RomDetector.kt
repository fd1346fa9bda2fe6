/*
 * Works out the device's ROM vendor name and UI version by matching the lowercased build brand and
 * manufacturer against keyword lists, then reading a vendor-specific system property. The romInfo
 * getter drives everything. It reads brand and getManufacturer, then walks the lists in a fixed
 * order through matchesBrand. For the first nine lists it passes a property key to getRomVersion.
 * getRomVersion goes through getProperty, which tries the getprop command, then build.prop under
 * the system root, then reflection on SystemProperties below Android P. An empty or "unknown"
 * value falls back to the lowercased display id, and finally to "unknown".
 */
package device.rom

import android.os.Build
import android.os.Environment
import android.text.TextUtils

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Properties

/**
 * Holds no mutable state of its own, so every romInfo access recomputes from scratch and may start
 * a new getprop process for each lookup.
 */
object RomDetector {
    /**
     * Keywords must be lowercase, because they are matched against lowercased brand and
     * manufacturer values; entry 0 of each list is the name romInfo reports on a match.
     */
    val HUAWEI_BRANDS = arrayOf("huawei")
    val VIVO_BRANDS = arrayOf("vivo")
    val XIAOMI_BRANDS = arrayOf("xiaomi")
    val OPPO_BRANDS = arrayOf("oppo")
    /**
     * Several keywords can map to one reported name: a brand containing "letv" still yields name
     * "leeco", since romInfo always reports index 0.
     */
    val LETV_BRANDS = arrayOf("leeco", "letv")
    /**
     * Matching is by substring, so a keyword like "360" matches any brand or manufacturer string
     * that merely contains those digits, provided no earlier list matched first.
     */
    val QIHOO_BRANDS = arrayOf("360", "qiku")
    val ZTE_BRANDS = arrayOf("zte")
    val ONEPLUS_BRANDS = arrayOf("oneplus")
    val NUBIA_BRANDS = arrayOf("nubia")
    val COOLPAD_BRANDS = arrayOf("coolpad", "yulong")
    val LG_BRANDS = arrayOf("lg", "lge")
    val GOOGLE_BRANDS = arrayOf("google")
    val SAMSUNG_BRANDS = arrayOf("samsung")
    val MEIZU_BRANDS = arrayOf("meizu")
    val LENOVO_BRANDS = arrayOf("lenovo")
    val SMARTISAN_BRANDS = arrayOf("smartisan")
    val HTC_BRANDS = arrayOf("htc")
    val SONY_BRANDS = arrayOf("sony")
    val GIONEE_BRANDS = arrayOf("gionee", "amigo")
    val MOTOROLA_BRANDS = arrayOf("motorola")
    val BLACKBERRY_BRANDS = arrayOf("blackberry")
    /**
     * Returns true as soon as any keyword is a substring of either the brand or the manufacturer;
     * an empty keyword array gives false. String.contains is case-sensitive, so callers must pass
     * lowercased values, as romInfo does.
     */
    fun matchesBrand(brand: String, manufacturer: String, brands: Array<String>): Boolean {
        for (name in brands) {
            if (brand.contains(name) || manufacturer.contains(name)) {
                return true
            }
        }
        return false
    }

    /**
     * Opens and parses the whole build.prop file as a Java Properties file on every call. A key
     * that is not present yields "", and any exception while opening or parsing also yields "", so
     * callers cannot tell a missing key from an unreadable file.
     */
    fun readBuildProp(key: String): String {
        try {
            val properties = Properties()
            properties.load(FileInputStream(File(Environment.getRootDirectory(), "build.prop")))
            return properties.getProperty(key, "")
        } catch (unused: Exception) {
            return ""
        }
    }

    /**
     * Never returns an empty string. With key "ebc.version" holding "3.1", it returns "3.1"
     * unchanged, not lowercased. With an empty key, or a property that is empty or literally
     * "unknown", it returns the lowercased Build.DISPLAY. If that is empty as well, it returns
     * "unknown".
     */
    fun getRomVersion(key: String): String {
        var version = if (!TextUtils.isEmpty(key)) getProperty(key) else ""
        if (TextUtils.isEmpty(version) || version == "unknown") {
            try {
                // If reading Build.DISPLAY throws, the catch leaves version as it was (empty or
                // "unknown"), which the return line then turns into "unknown".
                version = Build.DISPLAY
                if (!TextUtils.isEmpty(version)) {
                    version = version.lowercase()
                }
            } catch (unused: Throwable) {
            }
        }
        return if (!TextUtils.isEmpty(version)) version else "unknown"
    }

    /**
     * Lowercased so that matchesBrand's case-sensitive contains check works. An empty value, or
     * any Throwable while reading it, gives "unknown", which matches none of the keyword lists.
     */
    fun getManufacturer(): String {
        try {
            var value =
                Build.MANUFACTURER

            if (!TextUtils.isEmpty(value)) {
                return value.lowercase()
            }
        } catch (unused: Throwable) {
        }
        return "unknown"
    }

    /**
     * Same rules as getManufacturer, applied to Build.BRAND: lowercased, with "unknown" when empty
     * or unreadable.
     */
    val brand: String
        get() {
            try {
                val value =
                    Build.BRAND

                if (!TextUtils.isEmpty(value)) {
                    return value.lowercase()
                }
            } catch (unused: Throwable) {
            }
            return "unknown"
        }

    /**
     * Runs "getprop <key>" as a new process on every call and returns only the first line of its
     * output, or "" when there is none. An IOException gives "". Any other Throwable closes the
     * reader and is rethrown, so it propagates through getProperty and getRomVersion to the
     * romInfo caller.
     */
    fun readSystemProp(key: String): String {
        var bufferedReader: BufferedReader? = null
        return try {
            bufferedReader = BufferedReader(
                InputStreamReader(
                    Runtime.getRuntime()
                        .exec("getprop $key").inputStream
                ), 1024
            )
            // Only the first line is kept; anything the command prints after it is ignored.
            val readLine = bufferedReader.readLine()
            if (readLine != null) {
                try {
                    bufferedReader.close()
                } catch (e: IOException) {
                }
                return readLine
            }
            try {
                bufferedReader.close()
            } catch (e2: IOException) {
            }
            ""
        } catch (e3: IOException) {

            if (bufferedReader != null) {
                try {
                    bufferedReader.close()
                } catch (e4: IOException) {
                }
            }
            ""
        } catch (th: Throwable) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close()
                } catch (e5: IOException) {
                }
            }
            // Rethrown after closing so that non-I/O failures are not turned into an empty result.
            throw th
        }
    }

    /**
     * Builds a fresh RomInfo on every access. Lists are tested in source order and the first match
     * wins, so a device whose brand hits one list and whose manufacturer hits a later one gets the
     * earlier name. The first nine branches set uiVersion from a vendor property and return at
     * once; every other branch only sets name and falls through to the shared display-id fallback
     * at the end.
     */
    val romInfo: RomInfo
        get() {
            val romInfo = RomInfo()
            val brand = this.brand
            val manufacturer = getManufacturer()
            // SDK level, release string and model are recorded for every device before any vendor
            // matching happens.
            romInfo.androidVersion = android.os.Build.VERSION.SDK_INT
            romInfo.androidVersionName = android.os.Build.VERSION.RELEASE
            romInfo.model = android.os.Build.MODEL
            // Brands with a known ROM version property return early; the rest fall back to the display id
            if (matchesBrand(
                    brand,
                    manufacturer,
                    HUAWEI_BRANDS
                )
            ) {
                val manufacturerName = HUAWEI_BRANDS[0]
                val romVersion = getRomVersion("ro.build.version.emui")
                // Keeps only the second underscore-separated part: "abc_9.1.0" gives "9.1.0", and
                // "x_9.1_y" gives "9.1". A value without an underscore, including the "unknown"
                // fallback, is stored whole.
                val split = romVersion!!.split("_".toRegex()).toTypedArray()
                if (split.size > 1) {
                    var version = split[1]
                    romInfo.uiVersion = version!!
                } else {
                    romInfo.uiVersion = romVersion
                }
                romInfo.name = manufacturerName
                return romInfo
            } else if (matchesBrand(brand, manufacturer, VIVO_BRANDS)) {
                val manufacturerName2 = VIVO_BRANDS[0]
                val romVersion2 =
                    getRomVersion("ro.vivo.os.build.display.id")
                romInfo.uiVersion = romVersion2!!
                romInfo.name = manufacturerName2
                return romInfo
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    XIAOMI_BRANDS
                )
            ) {
                val manufacturerName3 = XIAOMI_BRANDS[0]
                var romVersion3 =
                    getRomVersion("ro.build.version.incremental")
                romInfo.uiVersion = romVersion3!!
                romInfo.name = manufacturerName3
                return romInfo
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    OPPO_BRANDS
                )
            ) {
                val manufacturerName4 = OPPO_BRANDS[0]
                var romVersion4 =
                    getRomVersion("ro.build.version.opporom")
                romInfo.uiVersion = romVersion4!!
                romInfo.name = manufacturerName4
                return romInfo
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    LETV_BRANDS
                )
            ) {
                val manufacturerName5 = LETV_BRANDS[0]
                var romVersion5 = getRomVersion("ro.letv.release.version")
                romInfo.uiVersion = romVersion5!!
                romInfo.name = manufacturerName5
                return romInfo
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    QIHOO_BRANDS
                )
            ) {
                val manufacturerName6 = QIHOO_BRANDS[0]
                var romVersion6 = getRomVersion("ro.build.uiversion")
                romInfo.uiVersion = romVersion6!!
                romInfo.name = manufacturerName6
                return romInfo
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    ZTE_BRANDS
                )
            ) {
                val manufacturerName7 = ZTE_BRANDS[0]
                var romVersion7 = getRomVersion("ro.build.MiFavor_version")
                romInfo.uiVersion = romVersion7!!
                romInfo.name = manufacturerName7
                return romInfo
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    ONEPLUS_BRANDS
                )
            ) {
                val manufacturerName8 = ONEPLUS_BRANDS[0]
                val romVersion8 = getRomVersion("ro.rom.version")
                romInfo.uiVersion = romVersion8!!
                romInfo.name = manufacturerName8
                return romInfo
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    NUBIA_BRANDS
                )
            ) {
                val manufacturerName9 = NUBIA_BRANDS[0]
                val romVersion9 = getRomVersion("ro.build.rom.id")
                romInfo.uiVersion = romVersion9!!
                romInfo.name = manufacturerName9
                return romInfo
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    COOLPAD_BRANDS
                )
            ) {
                // From here on, a match sets only the name; uiVersion is filled in after the
                // chain.
                romInfo.name = COOLPAD_BRANDS[0]
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    LG_BRANDS
                )
            ) {
                romInfo.name = LG_BRANDS[0]
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    GOOGLE_BRANDS
                )
            ) {
                romInfo.name = GOOGLE_BRANDS[0]
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    SAMSUNG_BRANDS
                )
            ) {
                romInfo.name = SAMSUNG_BRANDS[0]
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    MEIZU_BRANDS
                )
            ) {
                romInfo.name = MEIZU_BRANDS[0]
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    LENOVO_BRANDS
                )
            ) {
                romInfo.name = LENOVO_BRANDS[0]
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    SMARTISAN_BRANDS
                )
            ) {
                romInfo.name = SMARTISAN_BRANDS[0]
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    HTC_BRANDS
                )
            ) {
                romInfo.name = HTC_BRANDS[0]
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    SONY_BRANDS
                )
            ) {
                romInfo.name = SONY_BRANDS[0]
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    GIONEE_BRANDS
                )
            ) {
                romInfo.name = GIONEE_BRANDS[0]
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    MOTOROLA_BRANDS
                )
            ) {
                romInfo.name = MOTOROLA_BRANDS[0]
            } else if (matchesBrand(
                    brand,
                    manufacturer,
                    BLACKBERRY_BRANDS
                )
            ) {
                romInfo.name = BLACKBERRY_BRANDS[0]
            } else {
                // Unmatched devices report the lowercased manufacturer itself, or "unknown" when
                // it was empty.
                romInfo.name = manufacturer
            }
            // The empty key skips the property lookup, so uiVersion becomes the lowercased display
            // id, or "unknown".
            romInfo.uiVersion = getRomVersion("")
            return romInfo
        }

    /**
     * Calls the static SystemProperties.get(key, default) with default "" through reflection.
     * Because the method is static, the receiver passed to invoke is ignored. Any exception, such
     * as the class or method not being found, yields "".
     */
    fun getPropReflect(key: String): String {
        return try {
            val cls = Class.forName("android.os.SystemProperties")
            cls.getMethod("get", *arrayOf<Class<*>>(String::class.java, String::class.java))
                .invoke(cls, key, "") as String
        } catch (unused: Exception) {
            ""
        }
    }

    /**
     * Tries its sources in order and returns the first non-empty value: the getprop process, then
     * build.prop, then reflection, but only below API 28. From API 28 up, the last branch returns
     * readBuildProp's empty result, so an unset key on API 30 gives "". getRomVersion then
     * replaces that with the display id.
     */
    fun getProperty(key: String): String {
        val readSystemProp = readSystemProp(key)
        if (!TextUtils.isEmpty(readSystemProp)) {
            return readSystemProp
        }
        val readBuildProp = readBuildProp(key)
        return if (!TextUtils.isEmpty(readBuildProp)) {
            readBuildProp
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            getPropReflect(key)
        } else {
            readBuildProp
        }
    }
}
