// Stand-in for the NetEase IM SDK (com.netease.nimlib): who may change a team's profile.
package com.netease.nimlib.sdk.team.constant;

public enum TeamUpdateModeEnum {
    Manager,
    All
}
