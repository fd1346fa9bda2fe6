package com.syvonix.lib.applet.legality

/**
 * Legality description of url
 */
enum class UrlLegality {

    /**
     * Url is legal
     */
    LEGAL,

    /**
     * Url is illegal because it is in url blacklist
     */
    ILLEGAL_IN_BLACKLIST,

    /**
     * Url is illegal because it is not in url domain list
     */
    ILLEGAL_NOT_IN_DOMAIN_LIST;

    /**
     * Each check compares with a single constant, so only one of the three is true for any value.
     */
    fun isIllegalInBlacklist(): Boolean {
        return this == ILLEGAL_IN_BLACKLIST
    }

    fun isLegal(): Boolean {
        return this == LEGAL
    }

    fun isIllegalNotInDomainList(): Boolean {
        return this == ILLEGAL_NOT_IN_DOMAIN_LIST
    }
}
