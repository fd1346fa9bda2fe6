// Stand-in for the NetEase IM SDK (com.netease.nimlib): observers of super teams: changed or added
// teams, and teams this account is no longer in. register = false removes the observer.
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.Observer;

import java.util.List;

public interface SuperTeamServiceObserver {
    void observeTeamUpdate(Observer<List<SuperTeam>> observer, boolean register);

    void observeTeamRemove(Observer<SuperTeam> observer, boolean register);
}
