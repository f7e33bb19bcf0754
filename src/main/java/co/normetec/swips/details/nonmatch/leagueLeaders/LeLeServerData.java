/*
 * Holds league leader data as received from the server: the league id, leader category, sport code
 * and one leaders object per sport. It only stores values and returns them through getters;
 * nothing here checks that the leaders object matching the sport is set.
 */
package co.normetec.swips.details.nonmatch.leagueLeaders;

import co.normetec.domain.entities.timeInvariant.BaseballLeaders;
import co.normetec.domain.entities.timeInvariant.BasketballLeaders;
import co.normetec.domain.entities.timeInvariant.FootballLeaders;

public class LeLeServerData {
    int leagueId;
    int leCategory;
    int sport;
    FootballLeaders footballLeaders;
    BaseballLeaders baseballLeaders;
    BasketballLeaders basketballLeaders;

    /**
     * The arguments come in the order football, basketball, baseball, which differs from the field
     * order above; callers must follow the parameter order.
     */
    public LeLeServerData(int leagueId, int leCategory, int sport, FootballLeaders footballLeaders, BasketballLeaders basketballLeaders, BaseballLeaders baseballLeaders) {
        this.leagueId = leagueId;
        this.leCategory = leCategory;
        this.sport = sport;
        this.footballLeaders = footballLeaders;
        this.baseballLeaders = baseballLeaders;
        this.basketballLeaders = basketballLeaders;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public int getLeCategory() {
        return leCategory;
    }

    public int getSport() {
        return sport;
    }

    public FootballLeaders getFootballLeaders() {
        return footballLeaders;
    }

    public BaseballLeaders getBaseballLeaders() {
        return baseballLeaders;
    }

    public BasketballLeaders getBasketballLeaders() {
        return basketballLeaders;
    }
}
