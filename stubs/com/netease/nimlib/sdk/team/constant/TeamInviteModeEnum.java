// Stand-in for the NetEase IM SDK (com.netease.nimlib): who may invite people into a team.
package com.netease.nimlib.sdk.team.constant;

public enum TeamInviteModeEnum {
    Manager,
    All
}
