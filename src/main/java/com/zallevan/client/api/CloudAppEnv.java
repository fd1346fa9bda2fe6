package com.zallevan.client.api;

/**
 * Server environment of the cloud app service; the value picks the environment's hosts and app
 * ids in the string resources (e.g. access_url_pro_cluster).
 */
public enum CloudAppEnv {
    LOCAL("local"),
    PRO("pro"),
    PRO_CLUSTER("pro_cluster");

    private final String value;

    CloudAppEnv(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
