// Stand-in for the NetEase IM SDK (com.netease.nimlib): which of a team's messages notify this account.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
    All,
    Manager,
    Mute
}
