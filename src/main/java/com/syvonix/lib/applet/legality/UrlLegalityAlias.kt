package com.syvonix.lib.applet.legality

/** UrlLegality under the name the domain checker uses. */
typealias b_2 = UrlLegality
