package com.syvonix.lib.applet.modules.applet_scope.ui

import com.google.gson.annotations.SerializedName

/**
 * The documents of the applet store (getAppletStoreConfig): the address of its authorization
 * document for applets, shown from the scope dialog's link; null or blank when the store has none.
 */
data class StoreDoc(
    @SerializedName("finAppletDoc")
    val finAppletDoc: String? = null
)
