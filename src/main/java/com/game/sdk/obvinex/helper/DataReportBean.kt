/*
 * Payload that GGSMDHelper.reportData serializes to JSON; every field defaults to zero or empty.
 */
package com.game.sdk.obvinex.helper

data class DataReportBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var deskTopResults: String = "",
    var subAccount: String = ""
)
