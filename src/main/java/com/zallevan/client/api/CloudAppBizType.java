package com.zallevan.client.api;

/**
 * Business type sent with a launch ("bizType").
 */
public enum CloudAppBizType {
    NORMAL(0);

    private final int value;

    CloudAppBizType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
