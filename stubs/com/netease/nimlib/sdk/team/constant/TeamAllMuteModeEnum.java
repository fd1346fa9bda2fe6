// Stand-in for the NetEase IM SDK (com.netease.nimlib): whether a whole team is muted, and who is.
package com.netease.nimlib.sdk.team.constant;

public enum TeamAllMuteModeEnum {
    Cancel,
    MuteNormal,
    MuteALL
}
