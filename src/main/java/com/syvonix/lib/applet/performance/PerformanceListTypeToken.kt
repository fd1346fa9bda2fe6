package com.syvonix.lib.applet.performance

import com.syvonix.lib.applet.sdk.model.Performance
import com.google.gson.reflect.TypeToken

/**
 * Captures the generic List<Performance> type for Gson list deserialization.
 */
internal class PerformanceListTypeToken : TypeToken<List<Performance>>()
