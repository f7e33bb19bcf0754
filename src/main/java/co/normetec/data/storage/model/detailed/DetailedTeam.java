/*
 * Holds one TeamWeb value, replaced by setTeam and returned as stored by getTeam.
 */
package co.normetec.data.storage.model.detailed;

import co.normetec.data.retrofit.model.TeamWeb;

public class DetailedTeam {
    TeamWeb team;

    public TeamWeb getTeam() {
        return team;
    }

    public void setTeam(TeamWeb web) {
        team = web;
    }
}
