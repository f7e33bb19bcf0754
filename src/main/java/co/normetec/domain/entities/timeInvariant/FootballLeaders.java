/*
 * Holds football leader lists of StringValueLeagueLeaders for goals and assists, plus two display
 * flags and a totalNumElements count. All of these have plain accessors, and isEmpty looks only at
 * the two lists.
 */
package co.normetec.domain.entities.timeInvariant;

import co.normetec.domain.entities.timeVariant.nonMatch.StringValueLeagueLeaders;
import co.normetec.domain.utils.DomainUtils;

import java.util.List;

public class FootballLeaders {


    /**
     * A primitive int that defaults to 0. It is never derived from the two list sizes.
     */
    int totalNumElements;

    /**
     * Both flags default to false and are independent of each other. No code here sets one from
     * the other or changes the lists because of them.
     */
    boolean showTextOnly;
    boolean showGoalsOnly;
    List<StringValueLeagueLeaders> standing_player_goal;
    List<StringValueLeagueLeaders> standing_player_assist;


    public List<StringValueLeagueLeaders> getStanding_player_goal() {
        return standing_player_goal;
    }


    public void setStanding_player_goal(List<StringValueLeagueLeaders> standing_player_goal) {
        this.standing_player_goal = standing_player_goal;
    }


    public List<StringValueLeagueLeaders> getStanding_player_assist() {
        return standing_player_assist;
    }


    public void setStanding_player_assist(List<StringValueLeagueLeaders> standing_player_assist) {
        this.standing_player_assist = standing_player_assist;
    }

    public boolean isEmpty() {

        // True only when both the goal list and the assist list pass
        // DomainUtils.isNullOrEmptyList. The flags and totalNumElements are not consulted.
        return DomainUtils.isNullOrEmptyList(standing_player_goal) && DomainUtils.isNullOrEmptyList(standing_player_assist);
    }

    public int getTotalNumElements() {
        return totalNumElements;
    }

    public void setTotalNumElements(int totalNumElements) {
        this.totalNumElements = totalNumElements;
    }


    public boolean isShowTextOnly() {
        return showTextOnly;
    }


    public void setShowTextOnly(boolean showTextOnly) {
        this.showTextOnly = showTextOnly;
    }


    public boolean isShowGoalsOnly() {
        return showGoalsOnly;
    }



    public void setShowGoalsOnly(boolean showGoalsOnly) {
        this.showGoalsOnly = showGoalsOnly;
    }
}
