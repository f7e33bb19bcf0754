/*
 * Holds baseball leader tables as 24 lists of StringValueLeagueLeaders, one for each pairing of AL
 * or NL with one of twelve stat keys: ERA, W, SO, SV, WHIP, OUTS, AVG, HR, RBI, SB, R and OPS.
 * Each list has one plain getter and one setter, and a separate int totalNumElements is kept
 * beside them. isEmpty asks DomainUtils about every list in turn. Nothing is computed when lists
 * are set: totalNumElements is stored independently and never derived from the list sizes.
 */
package co.normetec.domain.entities.timeInvariant;

import co.normetec.domain.entities.timeVariant.nonMatch.StringValueLeagueLeaders;
import co.normetec.domain.utils.DomainUtils;

import java.util.List;

public class BaseballLeaders {


    /**
     * A primitive int, so it defaults to 0 rather than null. It changes only through
     * setTotalNumElements or direct package access, and it is not recalculated when a list is
     * replaced. It can therefore differ from the combined size of the lists.
     */
    int totalNumElements;

    /**
     * Returns the stored list itself, not a copy. Adding to or clearing the returned list changes
     * this object's state and what isEmpty reports.
     */
    public List<StringValueLeagueLeaders> getStanding_player_AL_ERA() {
        return standing_player_AL_ERA;
    }

    /**
     * Keeps the caller's list reference as is, and null is accepted. A caller that keeps modifying
     * its own list after this call is also modifying this object.
     */
    public void setStanding_player_AL_ERA(List<StringValueLeagueLeaders> standing_player_AL_ERA) {
        this.standing_player_AL_ERA = standing_player_AL_ERA;
    }

    /**
     * These fields have no access modifier, so any class in the same package can read or replace
     * them directly, bypassing the setters. The AL and NL blocks hold the same twelve keys, but
     * OPS comes last in the AL block and first in the NL block. Declaration order has no effect on
     * behaviour.
     */
    List<StringValueLeagueLeaders> standing_player_AL_ERA;
    List<StringValueLeagueLeaders> standing_player_AL_W;
    List<StringValueLeagueLeaders> standing_player_AL_SO;
    List<StringValueLeagueLeaders> standing_player_AL_SV;
    List<StringValueLeagueLeaders> standing_player_AL_WHIP;
    List<StringValueLeagueLeaders> standing_player_AL_OUTS;
    List<StringValueLeagueLeaders> standing_player_AL_AVG;
    List<StringValueLeagueLeaders> standing_player_AL_HR;
    List<StringValueLeagueLeaders> standing_player_AL_RBI;
    List<StringValueLeagueLeaders> standing_player_AL_SB;
    List<StringValueLeagueLeaders> standing_player_AL_R;
    List<StringValueLeagueLeaders> standing_player_AL_OPS;
    List<StringValueLeagueLeaders> standing_player_NL_OPS;
    List<StringValueLeagueLeaders> standing_player_NL_ERA;
    List<StringValueLeagueLeaders> standing_player_NL_W;
    List<StringValueLeagueLeaders> standing_player_NL_SO;
    List<StringValueLeagueLeaders> standing_player_NL_SV;
    List<StringValueLeagueLeaders> standing_player_NL_WHIP;
    List<StringValueLeagueLeaders> standing_player_NL_OUTS;
    List<StringValueLeagueLeaders> standing_player_NL_AVG;
    List<StringValueLeagueLeaders> standing_player_NL_HR;
    List<StringValueLeagueLeaders> standing_player_NL_RBI;
    List<StringValueLeagueLeaders> standing_player_NL_SB;
    List<StringValueLeagueLeaders> standing_player_NL_R;


    /**
     * Accessor pairs follow neither the field order nor the AL/NL grouping, so find them by name
     * rather than by position. Every one of the 24 lists has exactly one getter and one setter,
     * and a new list needs its own pair.
     */
    public List<StringValueLeagueLeaders> getStanding_player_NL_AVG() {
        return standing_player_NL_AVG;
    }


    /**
     * Replacing an existing list drops the previous reference entirely. Nothing merges old and new
     * entries.
     */
    public void setStanding_player_NL_AVG(List<StringValueLeagueLeaders> standing_player_NL_AVG) {
        this.standing_player_NL_AVG = standing_player_NL_AVG;
    }


    public List<StringValueLeagueLeaders> getStanding_player_AL_OPS() {
        return standing_player_AL_OPS;
    }


    public void setStanding_player_AL_OPS(List<StringValueLeagueLeaders> standing_player_AL_OPS) {
        this.standing_player_AL_OPS = standing_player_AL_OPS;
    }


    public List<StringValueLeagueLeaders> getStanding_player_NL_OPS() {
        return standing_player_NL_OPS;
    }


    public void setStanding_player_NL_OPS(List<StringValueLeagueLeaders> standing_player_NL_OPS) {
        this.standing_player_NL_OPS = standing_player_NL_OPS;
    }


    public List<StringValueLeagueLeaders> getStanding_player_NL_ERA() {
        return standing_player_NL_ERA;
    }


    public void setStanding_player_NL_ERA(List<StringValueLeagueLeaders> standing_player_NL_ERA) {
        this.standing_player_NL_ERA = standing_player_NL_ERA;
    }


    public List<StringValueLeagueLeaders> getStanding_player_AL_SV() {
        return standing_player_AL_SV;
    }


    public void setStanding_player_AL_SV(List<StringValueLeagueLeaders> standing_player_AL_SV) {
        this.standing_player_AL_SV = standing_player_AL_SV;
    }


    public List<StringValueLeagueLeaders> getStanding_player_AL_RBI() {
        return standing_player_AL_RBI;
    }


    public void setStanding_player_AL_RBI(List<StringValueLeagueLeaders> standing_player_AL_RBI) {
        this.standing_player_AL_RBI = standing_player_AL_RBI;
    }


    public List<StringValueLeagueLeaders> getStanding_player_NL_WHIP() {
        return standing_player_NL_WHIP;
    }


    public void setStanding_player_NL_WHIP(List<StringValueLeagueLeaders> standing_player_NL_WHIP) {
        this.standing_player_NL_WHIP = standing_player_NL_WHIP;
    }


    public List<StringValueLeagueLeaders> getStanding_player_AL_SB() {
        return standing_player_AL_SB;
    }


    public void setStanding_player_AL_SB(List<StringValueLeagueLeaders> standing_player_AL_SB) {
        this.standing_player_AL_SB = standing_player_AL_SB;
    }


    public List<StringValueLeagueLeaders> getStanding_player_AL_SO() {
        return standing_player_AL_SO;
    }


    public void setStanding_player_AL_SO(List<StringValueLeagueLeaders> standing_player_AL_SO) {
        this.standing_player_AL_SO = standing_player_AL_SO;
    }


    public List<StringValueLeagueLeaders> getStanding_player_AL_WHIP() {
        return standing_player_AL_WHIP;
    }


    public void setStanding_player_AL_WHIP(List<StringValueLeagueLeaders> standing_player_AL_WHIP) {
        this.standing_player_AL_WHIP = standing_player_AL_WHIP;
    }


    public List<StringValueLeagueLeaders> getStanding_player_AL_AVG() {
        return standing_player_AL_AVG;
    }


    public void setStanding_player_AL_AVG(List<StringValueLeagueLeaders> standing_player_AL_AVG) {
        this.standing_player_AL_AVG = standing_player_AL_AVG;
    }


    public List<StringValueLeagueLeaders> getStanding_player_AL_HR() {
        return standing_player_AL_HR;
    }


    public void setStanding_player_AL_HR(List<StringValueLeagueLeaders> standing_player_AL_HR) {
        this.standing_player_AL_HR = standing_player_AL_HR;
    }


    public List<StringValueLeagueLeaders> getStanding_player_NL_SO() {
        return standing_player_NL_SO;
    }


    public void setStanding_player_NL_SO(List<StringValueLeagueLeaders> standing_player_NL_SO) {
        this.standing_player_NL_SO = standing_player_NL_SO;
    }


    public List<StringValueLeagueLeaders> getStanding_player_NL_SB() {
        return standing_player_NL_SB;
    }


    public void setStanding_player_NL_SB(List<StringValueLeagueLeaders> standing_player_NL_SB) {
        this.standing_player_NL_SB = standing_player_NL_SB;
    }


    public List<StringValueLeagueLeaders> getStanding_player_NL_OUTS() {
        return standing_player_NL_OUTS;
    }


    public void setStanding_player_NL_OUTS(List<StringValueLeagueLeaders> standing_player_NL_OUTS) {
        this.standing_player_NL_OUTS = standing_player_NL_OUTS;
    }


    public List<StringValueLeagueLeaders> getStanding_player_NL_W() {
        return standing_player_NL_W;
    }


    public void setStanding_player_NL_W(List<StringValueLeagueLeaders> standing_player_NL_W) {
        this.standing_player_NL_W = standing_player_NL_W;
    }


    public List<StringValueLeagueLeaders> getStanding_player_NL_SV() {
        return standing_player_NL_SV;
    }


    public void setStanding_player_NL_SV(List<StringValueLeagueLeaders> standing_player_NL_SV) {
        this.standing_player_NL_SV = standing_player_NL_SV;
    }


    public List<StringValueLeagueLeaders> getStanding_player_NL_RBI() {
        return standing_player_NL_RBI;
    }


    public void setStanding_player_NL_RBI(List<StringValueLeagueLeaders> standing_player_NL_RBI) {
        this.standing_player_NL_RBI = standing_player_NL_RBI;
    }


    public List<StringValueLeagueLeaders> getStanding_player_NL_R() {
        return standing_player_NL_R;
    }


    public void setStanding_player_NL_R(List<StringValueLeagueLeaders> standing_player_NL_R) {
        this.standing_player_NL_R = standing_player_NL_R;
    }


    public List<StringValueLeagueLeaders> getStanding_player_AL_W() {
        return standing_player_AL_W;
    }


    public void setStanding_player_AL_W(List<StringValueLeagueLeaders> standing_player_AL_W) {
        this.standing_player_AL_W = standing_player_AL_W;
    }


    public List<StringValueLeagueLeaders> getStanding_player_AL_R() {
        return standing_player_AL_R;
    }


    public void setStanding_player_AL_R(List<StringValueLeagueLeaders> standing_player_AL_R) {
        this.standing_player_AL_R = standing_player_AL_R;
    }


    public List<StringValueLeagueLeaders> getStanding_player_AL_OUTS() {
        return standing_player_AL_OUTS;
    }


    public void setStanding_player_AL_OUTS(List<StringValueLeagueLeaders> standing_player_AL_OUTS) {
        this.standing_player_AL_OUTS = standing_player_AL_OUTS;
    }


    public List<StringValueLeagueLeaders> getStanding_player_NL_HR() {
        return standing_player_NL_HR;
    }


    public void setStanding_player_NL_HR(List<StringValueLeagueLeaders> standing_player_NL_HR) {
        this.standing_player_NL_HR = standing_player_NL_HR;
    }


    /**
     * Returns whatever was last stored, or 0 if it was never set. The value says nothing about
     * whether any list actually holds entries.
     */
    public int getTotalNumElements() {
        return totalNumElements;
    }

    /**
     * No check is made against negative values or against the real list sizes. Setting 5 while all
     * lists are empty is accepted as is.
     */
    public void setTotalNumElements(int totalNumElements) {
        this.totalNumElements = totalNumElements;
    }


    /**
     * True only when all 24 lists pass DomainUtils.isNullOrEmptyList. A single non-empty list, for
     * example only standing_player_NL_HR with one entry, makes it false. The && chain stops at the
     * first list that fails, so the order of clauses changes only how many checks run.
     * totalNumElements is not consulted, so it can be 10 while this returns true. A new list field
     * must get its own clause here, or it is ignored.
     */
    public boolean isEmpty() {
        return DomainUtils.isNullOrEmptyList(standing_player_AL_ERA)
                && DomainUtils.isNullOrEmptyList(standing_player_AL_W)
                && DomainUtils.isNullOrEmptyList(standing_player_AL_SO)
                && DomainUtils.isNullOrEmptyList(standing_player_AL_SV)
                && DomainUtils.isNullOrEmptyList(standing_player_AL_WHIP)
                && DomainUtils.isNullOrEmptyList(standing_player_AL_OUTS)
                && DomainUtils.isNullOrEmptyList(standing_player_AL_AVG)
                && DomainUtils.isNullOrEmptyList(standing_player_AL_HR)
                && DomainUtils.isNullOrEmptyList(standing_player_AL_RBI)
                && DomainUtils.isNullOrEmptyList(standing_player_AL_SB)
                && DomainUtils.isNullOrEmptyList(standing_player_AL_R)
                && DomainUtils.isNullOrEmptyList(standing_player_AL_OPS)
                && DomainUtils.isNullOrEmptyList(standing_player_NL_ERA)
                && DomainUtils.isNullOrEmptyList(standing_player_NL_W)
                && DomainUtils.isNullOrEmptyList(standing_player_NL_SO)
                && DomainUtils.isNullOrEmptyList(standing_player_NL_SV)
                && DomainUtils.isNullOrEmptyList(standing_player_NL_WHIP)
                && DomainUtils.isNullOrEmptyList(standing_player_NL_OUTS)
                && DomainUtils.isNullOrEmptyList(standing_player_NL_AVG)
                && DomainUtils.isNullOrEmptyList(standing_player_NL_HR)
                && DomainUtils.isNullOrEmptyList(standing_player_NL_RBI)
                && DomainUtils.isNullOrEmptyList(standing_player_NL_SB)
                && DomainUtils.isNullOrEmptyList(standing_player_NL_R)
                && DomainUtils.isNullOrEmptyList(standing_player_NL_OPS);
    }
}
