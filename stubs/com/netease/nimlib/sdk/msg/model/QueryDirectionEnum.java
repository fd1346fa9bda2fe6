// Stand-in for the NetEase IM SDK (com.netease.nimlib): which side of the anchor message a history
// query reads: QUERY_OLD the older messages, QUERY_NEW the newer ones.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}
