// Stand-in for the NetEase IM SDK (com.netease.nimlib): observers of ordinary teams: changed or
// added teams, and teams this account is no longer in. register = false removes the observer.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public interface TeamServiceObserver {
    void observeTeamUpdate(Observer<List<Team>> observer, boolean register);

    void observeTeamRemove(Observer<Team> observer, boolean register);
}
