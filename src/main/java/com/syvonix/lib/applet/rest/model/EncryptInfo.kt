package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/**
 * A store answer sent encrypted (FinStoreConfig.encryptServerData): the cipher text of a
 * DecryptInfo. The store encrypts with a key that only the closed applet core can use, and the
 * core is not part of this app (see the finochat stand-in): nothing decrypts here, so
 * decryptInfo gives an empty result and callers report the decryption failure.
 */
data class EncryptInfo<T>(
    @SerializedName("encryptInfo")
    val encryptInfo: String?
) {

    /** The decrypted answer: the request's uuid echoed back and the payload. */
    data class DecryptInfo<T>(
        val uuid: String?,
        val data: T?
    )

    fun decryptInfo(sdkSecret: String?, clazz: Class<*>): DecryptInfo<T> = DecryptInfo(null, null)
}
