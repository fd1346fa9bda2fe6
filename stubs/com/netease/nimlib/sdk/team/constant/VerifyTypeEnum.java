// Stand-in for the NetEase IM SDK (com.netease.nimlib): how a team admits people who ask to join.
package com.netease.nimlib.sdk.team.constant;

public enum VerifyTypeEnum {
    Free,
    Apply,
    Private
}
