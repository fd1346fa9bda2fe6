/*
 * Reads device identity values from android.os.Build and caches them in one shared instance. Each
 * getter reads its Build field only while its cached string is reported empty by
 * StringUtils.isEmpty, stores the result, and returns the cached value on later calls. If Build
 * yields an empty value, every call reads Build again.
 */
package com.dalsalor.yiyuan.utils.cloud

import android.os.Build
import com.dalsalor.yiyuan.utils.StringUtils

class TelriBexInfoUtils {

    /**
     * Every cache field starts as an empty string, which the getters treat as "not yet read".
     */
    private var product: String = ""
    private var manufacturer: String = ""
    private var brand: String = ""
    private var model: String = ""
    private var board: String = ""
    private var fingerprint: String = ""
    private var device: String = ""
    private var serial: String = ""

    fun getProduct(): String {
        if (StringUtils.isEmpty(product)) {
            product =Build.PRODUCT
        }
        return product
    }

    fun getManufacturer(): String {
        if (StringUtils.isEmpty(manufacturer)) {
            manufacturer = Build.MANUFACTURER
        }
        return manufacturer
    }

    fun getBrand(): String {
        if (StringUtils.isEmpty(brand)){
            brand =Build.BRAND
        }
        return brand
    }

    fun getModel(): String {
        if (StringUtils.isEmpty(model)){
            model =Build.MODEL
        }
        return model
    }

    fun getBoard():String{
        if (StringUtils.isEmpty(board)){
            board =Build.BOARD
        }
        return board
    }
    fun getFingerprint(): String {
        if (StringUtils.isEmpty(fingerprint)) {
            fingerprint = Build.FINGERPRINT
        }
        return fingerprint
    }

    fun getDevice():String {
        if (StringUtils.isEmpty(device) ) {
            device = Build.DEVICE
        }
        return device
    }
    fun getSerial():String {
        if (StringUtils.isEmpty(serial)) {
            serial = Build.SERIAL
        }
        return serial
    }

    companion object {
        /**
         * SYNCHRONIZED means that concurrent first accesses create only one object. The getters
         * themselves are unsynchronized, so two threads may both read the same constant Build
         * field.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TelriBexInfoUtils() }
        /**
         * Delegates to `instanceLazy`, so the object is built on the first read of `instance`.
         */
        val instance by instanceLazy
    }
}
