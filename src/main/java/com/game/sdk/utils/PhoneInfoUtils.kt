/*
 * Exposes device build properties, each read once from Build and then cached in a private string.
 * Every getter checks its cache with Utils.isEmpty and reads Build only when the cache is empty. A
 * Build value that is itself empty is therefore read again on each access. The caches are not
 * synchronized, so two threads may both read Build at first access.
 */
package com.game.sdk.utils

import android.os.Build

class PhoneInfoUtils {
    companion object {
        /**
         * SYNCHRONIZED guarantees one instance even when several threads first touch INSTANCE at
         * once.
         */
        val INSTANCE: PhoneInfoUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PhoneInfoUtils()
        }
    }

    private var buildModel = ""
    /**
     * For example, the first read stores Build.MODEL in buildModel, and later reads return that
     * stored string.
     */
    val MODE: String
        get() {
            if (Utils.isEmpty(buildModel)) {
                buildModel = Build.MODEL
            }
            return buildModel
        }

    private var buildBrand = ""
    val brand: String
        get() {
            if (Utils.isEmpty(buildBrand)) {
                buildBrand = Build.BRAND
            }
            return buildBrand
        }

    private var buildBoard = ""
    val board: String
        get() {
            if (Utils.isEmpty(buildBoard)) {
                buildBoard = Build.BOARD
            }
            return buildBoard
        }

    private var buildFingerpring = ""
    val fingerpring: String
        get() {
            if (Utils.isEmpty(buildFingerpring)) {
                buildFingerpring = Build.FINGERPRINT
            }
            return buildFingerpring
        }


    private var buildSerial = ""
    val serial: String
        get() {
            // Build.SERIAL is cached like the other fields, so whatever value it gives on first
            // read is kept.
            if (Utils.isEmpty(buildSerial)) {
                buildSerial = Build.SERIAL
            }
            return buildSerial
        }

    private var buildManufacturer = ""
    val manufacturer: String
        get() {
            if (Utils.isEmpty(buildManufacturer)) {
                buildManufacturer = Build.MANUFACTURER
            }
            return buildManufacturer
        }

    private var buildProduct = ""
    val product: String
        get() {
            if (Utils.isEmpty(buildProduct)) {
                buildProduct = Build.PRODUCT
            }
            return buildProduct
        }


    private var buildDevice = ""
    val device: String
        get() {
            if (Utils.isEmpty(buildDevice)) {
                buildDevice = Build.DEVICE
            }
            return buildDevice
        }

}
