/*
 * Lists the two cloud types; SdkConfig.Builder picks CLOUD_TYPE_PHONE by default.
 */
package com.sq.sdk.cloudgame;

public enum CloudType {
    CLOUD_TYPE_APP,
    CLOUD_TYPE_PHONE,
}
