/*
 * Keeps favourite Team, League and Player lists in package-private fields with no accessors, so
 * only same-package code reads them.
 */
package co.normetec.domain.entities;

import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;

import java.util.List;

public class User {
    List<Team> favoriteTeams;
    List<League> favoriteLeagues;
    List<Player> favoritePlayers;
}
