/*
 * Holds one player's box-score line for a baseball match, with batting counts, pitching counts and
 * position data in the same object. It also offers a Comparator that orders such lines by
 * pitchingOrder. Values are stored exactly as set: avg and era stay Strings and outsPitched is a
 * double, so no parsing, rounding or formatting happens here. Unset ints read 0 and unset Strings
 * read null, so a line filled only with batting data reads 0 for every pitching count.
 */
package co.normetec.domain.entities.timeVariant.matchBaseballRelated;

import java.io.Serializable;
import java.util.Comparator;

public class MatchStatBaseball implements Serializable {
    int playerNum;
    /**
     * outsPitched is the only double field, and setOutsPitched keeps the value exactly as passed.
     */
    double outsPitched;
    int pitcherStrikeOuts;
    int team;
    int pitchesThrown;
    /**
     * pitchingOrder is the sort key used by sortByPitchingOrder. An entry whose pitchingOrder was
     * never set holds 0 and therefore sorts ahead of every positive order.
     */
    int pitchingOrder;

    String playerName;

    int atBats;
    int runs;
    int hits;
    int rbis;
    int bbs;
    int batterStrikeOuts;
    /**
     * avg and era are Strings, so comparing or summing them needs parsing by the caller; this
     * class never converts them.
     */
    String avg;
    String era;
    int doubles;
    int triples;
    int homeruns;
    int basesStolen;
    int leftOnBase;
    int hitsAllowed;
    int runsAllowed;
    int homeRunsAllowed;
    int walksAllowed;
    int earnedRunsAllowed;
    /**
     * pos is an int and twoLetterPos a String, set separately, and nothing here keeps them
     * consistent. The same is true of player and playerNum.
     */
    int pos;
    int errors;
    int player;
    String twoLetterPos;
    int playerType;

    public int getPitchesThrown() {
        return pitchesThrown;
    }

    public void setPitchesThrown(int pitchesThrown) {
        this.pitchesThrown = pitchesThrown;
    }

    public int getPlayer() {
        return player;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public String getTwoLetterPos() {
        return twoLetterPos;
    }

    public void setTwoLetterPos(String twoLetterPos) {
        this.twoLetterPos = twoLetterPos;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    public int getAtBats() {
        return atBats;
    }

    public void setAtBats(int atBats) {
        this.atBats = atBats;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getRbis() {
        return rbis;
    }

    public void setRbis(int rbis) {
        this.rbis = rbis;
    }

    public int getBbs() {
        return bbs;
    }

    public void setBbs(int bbs) {
        this.bbs = bbs;
    }

    public int getBatterStrikeOuts() {
        return batterStrikeOuts;
    }

    public void setBatterStrikeOuts(int batterStrikeOuts) {
        this.batterStrikeOuts = batterStrikeOuts;
    }

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public int getDoubles() {
        return doubles;
    }

    public void setDoubles(int doubles) {
        this.doubles = doubles;
    }

    public int getTriples() {
        return triples;
    }

    public void setTriples(int triples) {
        this.triples = triples;
    }

    public int getHomeruns() {
        return homeruns;
    }

    public void setHomeruns(int homeruns) {
        this.homeruns = homeruns;
    }

    public int getBasesStolen() {
        return basesStolen;
    }

    public void setBasesStolen(int basesStolen) {
        this.basesStolen = basesStolen;
    }

    public int getLeftOnBase() {
        return leftOnBase;
    }

    public void setLeftOnBase(int leftOnBase) {
        this.leftOnBase = leftOnBase;
    }

    public int getErrors() {
        return errors;
    }

    public void setErrors(int errors) {
        this.errors = errors;
    }

    public double getOutsPitched() {
        return outsPitched;
    }

    public void setOutsPitched(double outsPitched) {
        this.outsPitched = outsPitched;
    }

    public int getHitsAllowed() {
        return hitsAllowed;
    }

    public void setHitsAllowed(int hitsAllowed) {
        this.hitsAllowed = hitsAllowed;
    }

    public int getRunsAllowed() {
        return runsAllowed;
    }

    public void setRunsAllowed(int runsAllowed) {
        this.runsAllowed = runsAllowed;
    }

    public int getHomeRunsAllowed() {
        return homeRunsAllowed;
    }

    public void setHomeRunsAllowed(int homeRunsAllowed) {
        this.homeRunsAllowed = homeRunsAllowed;
    }

    public int getPitcherStrikeOuts() {
        return pitcherStrikeOuts;
    }

    public void setPitcherStrikeOuts(int pitcherStrikeOuts) {
        this.pitcherStrikeOuts = pitcherStrikeOuts;
    }

    public int getWalksAllowed() {
        return walksAllowed;
    }

    public void setWalksAllowed(int walksAllowed) {
        this.walksAllowed = walksAllowed;
    }

    public int getEarnedRunsAllowed() {
        return earnedRunsAllowed;
    }

    public void setEarnedRunsAllowed(int earnedRunsAllowed) {
        this.earnedRunsAllowed = earnedRunsAllowed;
    }

    public String getEra() {
        return era;
    }

    public void setEra(String era) {
        this.era = era;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getPitchingOrder() {
        return pitchingOrder;
    }

    public void setPitchingOrder(int pitchingOrder) {
        this.pitchingOrder = pitchingOrder;
    }

    /**
     * Stateless ascending comparator on pitchingOrder, so one instance can be shared. For orders 3
     * and 1 it returns 1, placing 1 first. Equal orders return 0, and a stable sort such as
     * List.sort then keeps their earlier relative order. It reads the fields directly, so both
     * arguments must be non-null or a NullPointerException follows.
     */
    public static class sortByPitchingOrder implements Comparator<MatchStatBaseball> {

        @Override
        public int compare(MatchStatBaseball matchStatBaseball, MatchStatBaseball t1) {
            // The equality test comes first so that equal orders return 0 instead of falling into
            // the else branch and returning 1. Returning 1 there would break the Comparator rule
            // that compare(a, b) and compare(b, a) have opposite signs.
            if(matchStatBaseball.pitchingOrder == t1.pitchingOrder){
                return 0;
            }
            // Comparing with < rather than subtracting the two ints avoids overflow. For example,
            // Integer.MIN_VALUE minus 1 wraps to a positive result and would reverse the order.
            if(matchStatBaseball.pitchingOrder < t1.pitchingOrder){
                return -1;
            }else{
                return 1;
            }
        }

    }
}
