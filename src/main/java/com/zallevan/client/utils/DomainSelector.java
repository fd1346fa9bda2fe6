package com.zallevan.client.utils;

import com.zallevan.client.api.CloudAppEnv;

/**
 * The API domain to use instead of the resource default: the setting "app.cloud.<env>" (e.g.
 * app.cloud.pro_cluster), read once; empty means the resource domain.
 */
public final class DomainSelector {

    private DomainSelector() {
    }

    public static String getAvailableDomain(CloudAppEnv env, String defaultDomain) {
        return System.getProperty("app.cloud." + env.getValue(), "");
    }
}
