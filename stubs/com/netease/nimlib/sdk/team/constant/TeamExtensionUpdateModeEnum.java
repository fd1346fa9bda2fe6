// Stand-in for the NetEase IM SDK (com.netease.nimlib): who may change a team's extension.
package com.netease.nimlib.sdk.team.constant;

public enum TeamExtensionUpdateModeEnum {
    Manager,
    All
}
