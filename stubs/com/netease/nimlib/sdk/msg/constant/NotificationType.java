// Stand-in for the NetEase IM SDK (com.netease.nimlib): what a team notification message reports
// (NotificationAttachment.getType()); super teams have their own set.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    InviteMember,
    PassTeamApply,
    AddTeamManager,
    KickMember,
    TransferOwner,
    AcceptInvite,
    RemoveTeamManager,
    DismissTeam,
    LeaveTeam,
    MuteTeamMember,
    UpdateTeam,
    SuperTeamInviteMember,
    SuperTeamPassApply,
    SuperTeamAddManager,
    SuperTeamKickMember,
    SuperTeamTransferOwner,
    SuperTeamAcceptInvite,
    SuperTeamRemoveManager,
    SuperTeamDismiss,
    SuperTeamLeave,
    SuperTeamMuteMember,
    SuperTeamUpdate
}
