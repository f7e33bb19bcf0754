/*
 * Holds six basketball leader lists of StringValueLeagueLeaders, keyed PPG, RPG, APG, BPG, SPG and
 * THREEP, each behind a plain getter and setter. A separate totalNumElements count sits beside
 * them. isEmpty checks the lists through DomainUtils, and nothing is derived or validated when
 * values are set.
 */
package co.normetec.domain.entities.timeInvariant;

import co.normetec.domain.entities.timeVariant.nonMatch.StringValueLeagueLeaders;
import co.normetec.domain.utils.DomainUtils;

import java.util.List;

public class BasketballLeaders {


    /**
     * Returns the stored list itself, so changes the caller makes to it change this object and
     * what isEmpty reports.
     */
    public List<StringValueLeagueLeaders> getStanding_player_PPG() {
        return standing_player_PPG;
    }


    /**
     * Keeps the passed reference without copying, and null is accepted.
     */
    public void setStanding_player_PPG(List<StringValueLeagueLeaders> standing_player_PPG) {
        this.standing_player_PPG = standing_player_PPG;
    }


    public List<StringValueLeagueLeaders> getStanding_player_RPG() {
        return standing_player_RPG;
    }


    public void setStanding_player_RPG(List<StringValueLeagueLeaders> standing_player_RPG) {
        this.standing_player_RPG = standing_player_RPG;
    }


    /**
     * These fields have no access modifier, so classes in the same package can replace them
     * directly without the setters. Accessor methods sit both before and after this block rather
     * than next to their fields.
     */
    List<StringValueLeagueLeaders> standing_player_RPG;
    List<StringValueLeagueLeaders> standing_player_APG;
    List<StringValueLeagueLeaders> standing_player_BPG;
    List<StringValueLeagueLeaders> standing_player_SPG;
    List<StringValueLeagueLeaders> standing_player_PPG;
    List<StringValueLeagueLeaders> standing_player_THREEP;


    public List<StringValueLeagueLeaders> getStanding_player_APG() {
        return standing_player_APG;
    }


    public void setStanding_player_APG(List<StringValueLeagueLeaders> standing_player_APG) {
        this.standing_player_APG = standing_player_APG;
    }


    public List<StringValueLeagueLeaders> getStanding_player_BPG() {
        return standing_player_BPG;
    }


    public void setStanding_player_BPG(List<StringValueLeagueLeaders> standing_player_BPG) {
        this.standing_player_BPG = standing_player_BPG;
    }


    public List<StringValueLeagueLeaders> getStanding_player_SPG() {
        return standing_player_SPG;
    }


    public void setStanding_player_SPG(List<StringValueLeagueLeaders> standing_player_SPG) {
        this.standing_player_SPG = standing_player_SPG;
    }


    public List<StringValueLeagueLeaders> getStanding_player_THREEP() {
        return standing_player_THREEP;
    }


    public void setStanding_player_THREEP(List<StringValueLeagueLeaders> standing_player_THREEP) {
        this.standing_player_THREEP = standing_player_THREEP;
    }


    /**
     * True only when each of PPG, RPG, APG, BPG, SPG and THREEP is null or empty. A new list field
     * needs its own check added here.
     * totalNumElements is not consulted.
     */
    public boolean isEmpty() {
        // The clauses run in the order PPG, APG, RPG, BPG, SPG, THREEP, not field order. The &&
        // chain stops at the first list that fails, so order affects only how many checks run.
        return DomainUtils.isNullOrEmptyList(standing_player_PPG) && DomainUtils.isNullOrEmptyList(standing_player_APG)
                && DomainUtils.isNullOrEmptyList(standing_player_RPG)
                && DomainUtils.isNullOrEmptyList(standing_player_BPG)
                && DomainUtils.isNullOrEmptyList(standing_player_SPG)
                && DomainUtils.isNullOrEmptyList(standing_player_THREEP);
    }

    public int getTotalNumElements() {
        return totalNumElements;
    }

    public void setTotalNumElements(int totalNumElements) {
        this.totalNumElements = totalNumElements;
    }
    /**
     * A primitive int that defaults to 0 and is declared after the methods that use it. It is
     * never recomputed from the list sizes.
     */
    int totalNumElements;

}
