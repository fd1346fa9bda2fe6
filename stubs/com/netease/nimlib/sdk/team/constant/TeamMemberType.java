// Stand-in for the NetEase IM SDK (com.netease.nimlib): a member's role in a team; getValue() is the
// number the app's server data uses for it.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal(0),
    Owner(1),
    Manager(2);

    private final int value;

    TeamMemberType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
