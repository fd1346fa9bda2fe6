// Stand-in for the NetEase IM SDK (com.netease.nimlib): whether an invited person must agree before joining.
package com.netease.nimlib.sdk.team.constant;

public enum TeamBeInviteModeEnum {
    NeedAuth,
    NoAuth
}
